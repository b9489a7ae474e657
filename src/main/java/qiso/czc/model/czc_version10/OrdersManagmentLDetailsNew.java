/*
 * Holds one order's detail record as public fields, with nested holders for presale payment
 * status, delivery address, product lines with their delivery and spec rows, order timestamps and
 * group-buy data. Money amounts, counts and times are stored as strings, while orderStatus and
 * goodsType are ints and lastOrder and isOpen are booleans. The class has no methods, so no value
 * is checked or derived here: callers read and write the fields directly, and any field left
 * unassigned keeps its Java default of null, 0 or false. The order reaches its products through
 * orderProductlist, and each product has a parent field that can point back to the order.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class OrdersManagmentLDetailsNew {

	public String orderId;
	public String userName;
	public String storename;
	public String platformDiscountAmount;
	public String refundStatus;
	public String sellerDiscountAmount;
	/**
	 * Declared int here, while OrdersManagmentListNew keeps orderStatus as a String, so moving a
	 * value between the two models needs an explicit conversion; an unassigned value reads as 0.
	 */
	public int orderStatus;
	public String paymentmethodid;
	public String productTotalPrice;
	public String discountAmount;
	public String freight;
	public String totalPrice;
	public String orderProductNumber;
	public String rebates;
	public String bought;
	public String sourceId;
	public String payEarnestPrice;
	public String payFinalPaymentPrice;
	public String payBalancePayment;
	public String presellPayType;
	public String earnestSum;
	public String orderPresell;
	public String buyTime;
	public String payTime;
	public String refundTime;
	public String isNeedInvoice;
	public String goodId;
	public String secondsNumber;
	public String secondsId;
	public String ticketId;
	public String ticketName;
	public String purchaseId;
	public String loginphone;
	public String logisticinfo;
	public String consignee;
	public String mobile;
	public String date;
	public String channelId;
	public String finishTime;
	public String beginHotlist;
	public String endHotlist;
	public int goodsType;
	public String earnestRefundFlag;
	public String earnestMoneyTotal;
	public String balancePaymentPayTime;
	public String earnestMoneyPayTime;
	public String quotaNumber;
	public boolean lastOrder;
	public String earnestMoney;
	public String payDate;
	public String payNameType; //支付方式
	public String expireTime;  //支付截止时间
	public String remark;   //app 订单详情订单备注
	public String ifImport;
	public String supplierId; //供货商ID
	public String supplierName;//供货商名称
	public String totalDuties; //进口税费
	public String supplierdeliveryTime;//供货商发货时间
	public String agreeRefundTime;   //审核免费退货通过时间
	public String delayDelivery; //供货商延时发货时间
	public String orderPresellStr;//预售状态
	public String refundRemark;//退款理由
	public String refundDate;//退款时间
	public String refundFee;//退款金额
	public String balancePayment;
	public String fullCoupon;
	public String fullCouponId;
	/**
	 * These five source fields are private and have no accessors in this class, so code outside it
	 * cannot read or set them directly. The list model declares public versions of the same names,
	 * with sourceOrderPayMent as a double and sourceOrderProductNum as an int.
	 */
	private String sourceHaveImportGoods;
	private String sourceOrderPayMent;
	private String sourceOrderFreight;
	private String sourceOrderProductNum;
	private String sourceOrderDuties;
	public String payAmount;
	/**
	 * Typed as Object, so a reader must check the runtime type and cast before using it as
	 * anything specific.
	 */
	public Object orderMake;
	public OrderPresellPayStatusBean presellPayStatus;
	public DeliverAddressBean deliverAddress;
	public List<String> orderComment;
	/**
	 * Stays null until assigned, so code that iterates the product lines has to tell a missing
	 * list apart from an empty one.
	 */
	public List<OrderProductlistBean> orderProductlist;
	public String payorderId;
	/**
	 * Starts false on every new instance and has no logic attached. The list model reaches the
	 * same kind of flag through isOpen() and setOpen() as well.
	 */
	public boolean isOpen = false;
	//组团购
	public OrderGroupBuyDTO	orderGroupBuyDTO;

	public String imUserId;
	public String crossBorderStatus;
	public String haveImportGoods;
	public OrderTimesBean orderTimes;
	public String commentTime;
	public String commentDate;
	public String balanceMoneyPayStatus;
	public String earnestMoneyPayStatus;
	public String firstOrder;
	public String skuId;
	public String province;
	public String city;
	public String area;
	public String street;
	public String ticketTitle;
	public String ticketType;
	public List<String> usedTickets;

	/**
	 * Group-buy state for the order. Price, deadlines and the member-count difference are all
	 * strings, and groupBuyUsers holds GroupBuyUsers entries, each with an image string and a type
	 * code.
	 */
	public static class OrderGroupBuyDTO {
		/**
		 * 参团人数差
		 */
		public String clusterDiff;
		/**
		 * 拼团活动的开团ID
		 */
		public String groupBuyId;
		public String groupId;
		public List<GroupBuyUsers> groupBuyUsers;
		/**
		 * 组团购有效期截至时间
		 */
		public String groupbuyEndTime;
		/**
		 * 组团购到期时间
		 */
		public String groupbuyActivityEndTime;
		/**
		 * 组团所需价格
		 */
		public String price;

		/**
		 * Q码被邀请人拼团时剩余人数 1剩余人数大于1可显示邀请拼团 -1等于0 任人数为0 不允许
		 */
		public String ifInvitePartner;

		public static class GroupBuyUsers {
			public String storeImg;
			/**
			 *  -1被团的用户 0个人团
			 */
			public String type;
		}
	}

	/**
	 * Presale payment breakdown that repeats earnest and balance amounts also held on the order
	 * under camelCase names. Nothing here keeps the two copies in agreement.
	 */
	public static class OrderPresellPayStatusBean {
		public String presellDeliveryDay;
		public String earnest_money_pay;
		public String balance_payment_pay;
		public String finalPaymentStartDate;
		public String finalPaymentDate;
		public String balance_payment;
		public String earnest_money;
		public String earnest_sum;
	}

	/**
	 * Repeats consignee, mobile, province, city and area, which the order also carries as its own
	 * independent fields.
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
	 * One purchased item. It repeats order-level values such as consignee, mobile and loginphone,
	 * and carries its own delivery record and list of spec rows.
	 */
	public static class OrderProductlistBean {
		public String payAmount;
		public String ifImport;
		public String productName;
		public String sign;
		public String nationalFlagImage;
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
		public String isNotEnouphStock;
		public String firstcategoryname;
		public String discountAmount;
		public String preEstablishedQuantity;
		public String loginphone;
		public String earnestMoney;
		/**
		 * Back-reference to the owning order. Java leaves it null until it is assigned, so code
		 * walking from a product to its order must handle null.
		 */
		public OrdersManagmentLDetailsNew parent;
		public String color;
		public String productDesc;
		public String secondcategoryname;
		public String productAttribute;
		public String mobile;
		public String categoryName;
		public String companyname;
		public String brandname;
		public String productDiscountAmount;
		public OrderdeliverBean orderdeliver;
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
		public String deliverydate;  //物流详情发货时间
		public String balancePaymentDeadline;
		public String commentTime;
		public String customsTax;
		public String deliveryTime;
		public String productNumber;
		public String productPayAmount;
		/**
		 * Wildcard list: elements read back as Object, and only null can be added through this
		 * reference.
		 */
		public List<?> tickets;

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
		 * productNumber is an int in this spec row but a String on the enclosing product line, so
		 * comparing the two needs a conversion.
		 */
		public static class SpecDetailBean {
			public String size;
			public int productNumber;
			public String productPrice;
			public String color;
		}
	}

	/**
	 * Order timestamps kept as strings. buyTime, payTime and refundTime also exist as separate
	 * fields on the order itself.
	 */
	public static class OrderTimesBean {
		public String id;
		public String orderId;
		public String buyTime;
		public String payTime;
		public String isNeedInvoice;
		public String refundTime;
		public String supplierdeliveryTime;
		public String remindTime;
		public String commentTime;
		public String updatepriceTime;
		public String delayTime;
		public String remark;
		public String presellDeliveryDay;
		public String returngoodTime;
		public String supplierdelayTime;
	}
}
