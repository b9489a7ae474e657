/*
 * Holds one row of an order list as public fields, plus a nested product-line type whose instances
 * can point back to their row, and a nested timestamps type. Two flags, isOpen and select_order,
 * start false. isOpen is both a public field and reachable through isOpen() and setOpen(), while
 * select_order is private and reachable only through its accessors. The few accessors copy values
 * straight in or out with no checks. Several fields use numeric types here where the detail models
 * use strings, and orderStatus is a String where they use an int.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class OrdersManagmentListNew {

	public String orderId;
	public String userName;
	public String storename;
	public String platformDiscountAmount;
	public String sellerDiscountAmount;
	public String orderStatus;
	public String discountAmount;
	public String freight;
	public String totalPrice;
	/**
	 * An int here but a String in the detail models. An unassigned value reads as 0.
	 */
	public int orderProductNumber;
	public String rebates;
	public String sourceId;
	public String bought;
	public String goodId;
	public String secondsNumber; //秒杀个数
	public String secondsId;
	public String ticketId;
	public String ticketName;
	public String logisticinfo;
	public String date;
	/**
	 * Declared long here but String in the detail models, so copying between them needs parsing or
	 * formatting.
	 */
	public long channelId;
	public String beginHotlist;
	public String endHotlist;
	public String isNeedInvoice;
	public String fullCoupon;
	public String purchaseId;
	public String sourceHaveImportGoods;
	/**
	 * A double here, unlike the private String of the same name in OrdersManagmentLDetailsNew.
	 */
	public double sourceOrderPayMent;
	public String sourceOrderFreight;
	public int sourceOrderProductNum;
	public String sourceOrderDuties;
	public String orderPresell;
	public String orderNumber;
	public String orderTime;
	public String deliveryTime;
	public String accountTime;

	public List<OrderProductlistBean> orderProductlist;

	/**
	 * The public field and the accessor pair below share one storage slot, so a write through
	 * either is seen by the other.
	 */
	public boolean isOpen = false;

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	// 判断是否选中
	private boolean select_order = false;

	public boolean isSelect_order() {
		return select_order;
	}

	public void setSelect_order(boolean select_order) {
		this.select_order = select_order;
	}
	public OrderTimesBean orderTimes;
	/**
	 * Wildcard list: elements read back as Object and need a cast.
	 */
	public List<?> orderComment;
	public String commentDate;
	public String payorderId;

	public String getOrderPresell() {
		return orderPresell;
	}

	public void setOrderPresell(String orderPresell) {
		this.orderPresell = orderPresell;
	}

	/**
	 * Stores any string as given, including null, with no check against known status codes.
	 */
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * One product within a list row. It carries its own delivery record and spec rows, and a
	 * parent link to the row.
	 */
	public static class OrderProductlistBean {
		public String payAmount;
		public String productName;
		public String sign;
		public String isUnder;
		public String consignee;
		public String discount;
		public String totalPrice;
		public String fullCoupon;
		public String productTotalPrice;
		public String orderType;
		public String secondsId;
		public String productImg;
		public String productPrice;
		public String firstcategoryname;
		public String discountAmount;
		public String preEstablishedQuantity;
		public String loginphone;
		public String earnestMoney;
		/**
		 * Reachable both directly and through getParent and setParent, which read and write this
		 * same field.
		 */
		public OrdersManagmentListNew parent;
		public String color;
		public String productDesc;
		public String secondcategoryname;
		public String mobile;
		public String categoryName;
		public String companyname;
		public String brandname;
		public String productDiscountAmount;
		public String sellerDiscountAmount;
		public String orderDetailId;
		public String refundFlag;
		public String detailDescriptionText;
		public String address;
		public String size;
		public String thirdcategoryname;
		public String ticketTitle;
		public List<String> pTitles;
		public List<SpecDetailBean> specDetail;
		public OrderdeliverBean orderdeliver;
		public String deliverydate;  //物流详情发货时间
		public String nationalFlagImage;
		public String productAttribute;
		public String isNotEnouphStock;
		public String objectId;
		public String deliveryTime;
		public String balancePaymentDeadline;
		public String commentTime;
		public String productNumber;
		public String productPayAmount;
		public String quantityOrdered;

		/**
		 * Returns the stored reference, which is null until setParent or a direct assignment fills
		 * it.
		 */
		public OrdersManagmentListNew getParent() {
			return parent;
		}

		public void setParent(OrdersManagmentListNew parent) {
			this.parent = parent;
		}

		/**
		 * There is no matching setter, but the field is public, so it is assigned directly.
		 */
		public String getNationalFlagImage() {
			return nationalFlagImage;
		}


		public static class OrderdeliverBean {
			public String orderdress;
			public String deliverycorp;
			public String shippingmethod;
			public String shipper;
			public String shipnum;
			public String shippingcode;
			public String phone;
			public String orderdressid;
			public String shipperAddress;
			public String createdate;
			public String shippingFreight;
			public String trackingno;
			public String deliverId;
			public String consignee;
			public String userId;
			public String deliverydate;
		}

		/**
		 * productNumber is an int here while the product line keeps productNumber as a String.
		 */
		public static class SpecDetailBean {
			public String size;
			public int productNumber;
			public String productPrice;
			public String color;
		}
	}

	/**
	 * Unlike the timestamp holders in the detail models, this one also has a deliveryTime field.
	 * All values are strings.
	 */
	public static class OrderTimesBean {
		public String id;
		public String orderId;
		public String buyTime;
		public String payTime;
		public String isNeedInvoice;
		public String deliveryTime;
		public String refundTime;
		public String remindTime;
		public String commentTime;
		public String updatepriceTime;
		public String delayTime;
		public String remark;
		public String supplierdeliveryTime;
		public String supplierdelayTime;
		public String returngoodTime;
	}

	/**
	 * Defaults to false when not set.
	 */
	public boolean lastOrder;
	public String payNameType;
	public String loginphone;
	public String refundRemark; //意见
	public String refundDate; //时间
	public String refundFee; //金额
	public String refundStatus;

	public String payAmount;  //付款金额
	public String balancePayment;
	/**
	 * Stored independently of balancePayment. Nothing here relates or sums the two.
	 */
	public String payBalancePayment; //尾款 ,差价
	public String payEarnestPrice; //付定金总额
	public String payDate; // 付款时间
	public String payFinalPaymentPrice; //付尾款总额
	public String quotaNumber;
	public String presellPayType;
	public String expireTime;
	public String earnestSum;
	public String remark;
	public String remind;
	public String agreeRefundTime;
	public String delayDelivery;
	public String earnestMoney;
	public String fullCouponId;
	public String orderPresellStr;


}
