/*
 * Holds a second shape of the order detail record as public fields. It covers amounts, refund and
 * presale codes, address, product lines, delivery and timestamps like OrdersManagmentLDetailsNew,
 * documents the meaning of several amount and status codes, and has no group-buy block. It has no
 * methods, so every value is stored exactly as assigned, and unassigned fields keep Java defaults.
 * Its nested classes are distinct types from the same-named ones in the other model, so instances
 * cannot be passed between the two without copying field by field.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class OrdersManagmentLDetailsNew2 {

	public String orderId;
	public String userName;
	public String storename;
	public String bought;
	public String sourceId;
	public String payorderId;
	public String buyTime;
	public String consignee;
	public String finishTime;
	public String earnestRefundFlag;
	/**
	 * Defaults to false when not set.
	 */
	public boolean lastOrder;
	public String earnestMoney;
	public String payDate;
	public String expireTime;  //支付截止时间
	public String isNeedInvoice;
	/**
	 * Null until assigned, so reading a timestamp through it needs a null check first.
	 */
	public OrderTimesBean orderTimes;

	/**
	 * 订单状态
	 */
	public int orderStatus;
	/**
	 * 订单支付方式
	 */
	public String paymentmethodid;
	/**
	 * 商品总金额：
	 * 订单中所有商品金额
	 * （不包含闪购的）
	 */
	public String productTotalPrice;
	/**
	 * 优惠总金额:
	 * 除了运费之外的优惠总金额
	 * （含卖家优惠、平台优惠、优惠券）
	 */
	public String discountAmount;
	/**
	 * 运费总额
	 */
	public String freight;
	/**
	 * Not computed from productTotalPrice, discountAmount and freight anywhere in this class, so
	 * it holds whatever string was set.
	 */
	public String totalPrice;
	/**
	 * 订单商品数量
	 */
	public String orderProductNumber;
	/**
	 * 订单返利
	 */
	public String rebates;
	/**
	 * Stored separately from discountAmount, which its note says includes seller discounts. No
	 * code here checks that the parts add up to that total.
	 */
	public String sellerDiscountAmount;
	/**
	 * 平台优惠总额
	 */
	public String platformDiscountAmount;
	/**
	 * 付定金总额
	 */
	public String payEarnestPrice;
	/**
	 * 付尾款总额
	 */
	public String payFinalPaymentPrice;
	/**
	 * 付差价总额
	 */
	public String payBalancePayment;

	/**
	 *  0 正常商品
	 *  1 订单含有预售商品
	 */
	public String orderPresell;

	/**
	 * 退款状态
	 * 0：尚未申请
	 * 1、2：已全部退款
	 * 3：已申请退款还未付款
	 * 4、5：已部分退款
	 * 6：已部分退款还未处理
	 * 7：已申请退款已经付款
	 * 8：已处理完毕未退款
	 * 9、10、11、12：已全部退款
	 */
	public String refundStatus;

	/**
	 * 预售支付类型
	 * 1：已付定金
	 * 2：已付尾款
	 *
	 */
	public String presellPayType;
	/**
	 *  定金总额
	 */
	public String earnestSum;

	/**
	 * Null until assigned. Its presellDeliveryDay is an int in this model's nested type.
	 */
	public OrderPresellPayStatusBean presellPayStatus;

	/**
	 * Null until assigned. Each entry's parent field is typed to this class, not to the other
	 * detail model.
	 */
	public List<OrderProductlistBean> orderProductlist;

	public String agreeRefundTime;
	public String area;
	public String balancePayment;
	public String balancePaymentPayTime;
	public String beginHotlist;
	public String channelId;
	public String city;
	public String commentDate;
	public String commentTime;
	public String delayDelivery;
	public DeliverAddressBean deliverAddress;
	public String earnestMoneyPayTime;
	public String earnestMoneyTotal;
	public String endHotlist;
	public String firstOrder;
	public String fullCoupon;
	public String fullCouponId;
	public String goodId;
	public String loginphone;
	public String logisticinfo;
	public String mobile;
	/**
	 * Declared List<?> here but List<String> in OrdersManagmentLDetailsNew, so elements read back
	 * as Object and need a cast.
	 */
	public List<?> orderComment;
	/**
	 * Typed as Object, so callers must check and cast before use.
	 */
	public Object orderMake;
	public String orderPresellStr;
	public String payAmount;
	public String payNameType;
	public String payTime;
	public String province;
	public String purchaseId;
	public String quotaNumber;
	public String refundDate;
	public String refundFee;
	public String refundRemark;
	public String refundTime;
	public String remark;
	public String secondsId;
	public String secondsNumber;
	public String street;
	public String supplierName;
	public String supplierdeliveryTime;
	public String ticketId;
	public String ticketName;
	public String ticketType;
	/**
	 * Wildcard list, unlike the List<String> of the same name in the other detail model. Only null
	 * can be added through this reference.
	 */
	public List<?> usedTickets;

	/**
	 * One purchased item in this model's shape. It has no nationalFlagImage, productAttribute or
	 * customsTax fields, which the other detail model's product line has.
	 */
	public static class OrderProductlistBean {
		public String payAmount;
		public String productName;
		public String sign;
		public String quantityOrdered;
		public String isUnder;
		public String consignee;
		public String discount;
		public String totalPrice;
		public String fullCoupon;
		public String productTotalPrice;
		public String orderType;
		public String productId;
		public String secondsId;
		public String productImg;
		public String objectId;
		public String productPrice;
		public String firstcategoryname;
		public String discountAmount;
		public String preEstablishedQuantity;
		public String loginphone;
		public String earnestMoney;
		/**
		 * Back-reference typed as OrdersManagmentLDetailsNew2. It stays null until something
		 * assigns it.
		 */
		public OrdersManagmentLDetailsNew2 parent;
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
		/**
		 * Wildcard list: reads give Object, and only null can be added through this reference.
		 */
		public List<?> tickets;
		public OrderdeliverBean orderdeliver;
		/**
		 * 发货时间
		 */
		public String deliveryTime ;
		/**
		 * 截止时间
		 */
		public String balancePaymentDeadline;
		public String commentTime;
		public String deliverydate;
		public String isNotEnouphStock;
		public String productNumber;
		public String productPayAmount;
		/**
		 * productNumber is an int here while the product line's own productNumber is a String.
		 */
		public static class SpecDetailBean {
			public String size;
			public int productNumber;
			public String productPrice;
			public String color;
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
	}

	public static class OrderPresellPayStatusBean {
		/**
		 * An int here but a String in the other detail model's presale status. An unassigned value
		 * reads as 0, which cannot be told apart from a real zero.
		 */
		public int presellDeliveryDay;
		public String earnest_money_pay;
		public String balance_payment_pay;
		public String finalPaymentStartDate;
		public String finalPaymentDate;
		public String balance_payment;
		public String earnest_money;
		public String earnest_sum;
	}

	/**
	 * Address fields kept independently of the consignee, mobile, province, city and area fields
	 * on the order.
	 */
	public static class DeliverAddressBean {
		public String phonecode;
		public String consignee;
		public String phonesection;
		public String addressdetail;
		public String id;
		public String phoneext;
		public String mobile;
		public String province;
		public String city;
		public String sign;
		public String area;
		public String postcode;
		public String createDate;
		public String deliverAddressStatus;
	}

	/**
	 * Order timestamps as strings. buyTime, payTime and refundTime also appear directly on the
	 * order.
	 */
	public static class OrderTimesBean {
		public String id;
		public String orderId;
		public String buyTime;
		public String payTime;
		public String isNeedInvoice;
		public String commentTime;
		public String updatepriceTime;
		public String delayTime;
		public String remindTime;
		public String returngoodTime;
		public String refundTime;
		public String remark;
		public String supplierdeliveryTime;
		public String supplierdelayTime;
	}
}
