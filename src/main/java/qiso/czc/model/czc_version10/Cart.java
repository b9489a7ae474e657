/*
 * Models a cart grouped by supplier. Each Cart carries one supplier's id, name and totals plus a
 * list of PurchaseProducts. Each product carries its coupons (Ticket), orderNum-price tiers
 * (OrderNumAndPrice), per-spec rows (SpecDetail) and a MySubtotal. Every nested type except Ticket
 * extends MultiItemEntity, as Cart itself does. PurchaseProducts.parents, SpecDetail.parents and
 * MySubtotal.purchaseProducts point back up the tree, so the object graph is cyclic, and code that
 * walks every field, such as a deep copy or a recursive dump, has to skip these links.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

/**
 * 购物车
 */

public class Cart extends MultiItemEntity {

    public static class Ticket implements Serializable {
        public String ticketUseStatus;
        /**
         * Unlike the coupon list models, this copy holds conditionMoney as a double and
         * fullCouponType, ticketSource, freeExpressStatus and ticketType as ints, while
         * ticketMoney stays text.
         */
        public double conditionMoney;//满xxx
        public String supplierName;
        public String ticketMoney;//xx块钱
        public int fullCouponType;//代码意思，正常的优惠券
        public String ticketId;
        public String ticketName;//xxx满xx减xx优惠券
        public String validEndTime;//优惠券有效结束时间
        public String validStartTime;//开始时间
        public String userTicketId;
        public int ticketSource;
        public String systemDate;//当前日期
        public String useKnow;
        public String ticketRemark;//优惠券使用范围
        public int freeExpressStatus;//0：不包邮，1：全国包邮
        public int ticketType;
    }

    public static class PurchaseProducts extends MultiItemEntity {
        public String goodsId;//商品id
        public String productImg;//商品图片
        public String productName;//商品名称

        public int preEstablishedQuantity;

        public String endHotlist;//秒杀类型采购商品的截至日期
        public String color;//颜色
        public String size;//商品尺码
        public String countryImgPath;//商品所属的国家旗帜图片的链接

        public double productPrice;//账单正价
        public double percent;//账单现在起所有折扣百分比
        public double discountPrice;//商品特价
        public int secondsStock;//秒杀库存
        public int secondsNumber;//秒杀价格数量

        public double earnestMoney;//定金合计
        public String discountAmount;  //账单现在起所有折扣金额
        public String storeMixedFlag;  //商品类型，商品混批标记(0=不是 1=是)
        public String storeMixedMoney; //商品类型，商品混批的金额
        public String storeMixedTips; //商品类型，商品混批提示语
        public String storeMixedNum;  //商品类型，商品整店混批数量
        public String itemMixedFlag; //商品类型，单品混批标记(0=不是 1=是)
        public String itemMixedMoney;
        public String itemMixedTips;
        public String itemMixedNum;//商品类型，单品起批数量
        public String secondsId;
        public double productEarnestMoney;
        public int  quantityOrdered;//实际App传来的购买数量
        public String priceQuoteFlag;//阶梯报价 0：普通报价 ，1：阶梯报价

        public int specMinNumFrom;//所属采购商品是否显示起批数(1=显示，0=不显示)
        public String purchaseProductId;//商品子id
        public String productDesc; //商品下面的描述


        public int quotaNumber;
        /**
         * Back-reference to the owning Cart; nothing in this class sets it, so it stays null until
         * the code building the tree assigns it.
         */
        public Cart parents;
        public List<String> pTitles;
        public List<Ticket> tickets;

        public String activityType;//爆款活动标识     1:是秒杀商品，2:是热销商品，3:是限时专享
        /**
         * Each entry pairs an orderNum with a numeric price; SpecDetail keeps its own tier list
         * beside a productPrice held as text.
         */
        public List<OrderNumAndPrice> orderNumAndPrice;
        public String detailDescriptionText;
        public List<SpecDetail> specDetail;
        public MySubtotal mySubtotal;


        public String measurementUnit;//所属采购商品的单品计价单位
        public String objectId; //优惠券对象的Id
        public double productTotalPrice;  //商品总价
        public String collect; //商品是否被已经被收藏
        public int isNotEnouphStock;//是否库存不足库存

        public int orderPresell;//是否有预售的，先付货款在发货还是付尾款在发货

        public int stockNum;
        public int isUnder;
        public int singleMinNum;
        public int productNumber;//对相应采购对象总下订得数量（包括子account的数量）
    }
    public static class SpecDetail extends MultiItemEntity{
        /**
         * Back-reference to the owning product, forming a cycle with PurchaseProducts.specDetail.
         */
        public PurchaseProducts parents;
        public boolean itemPass=false;//自己用于判断一个数据是否展开
        public boolean isSelect;
        public String purchaseProductId;
        public List<OrderNumAndPrice> orderNumAndPrice;
        /**
         * Text here, whereas PurchaseProducts.productPrice is a double, so moving a value between
         * them needs a parse.
         */
        public String productPrice;
        public String measurementUnit;
        public String size;
        public int stockNum;
        public int productNumber;
        public String color;
    }

    public static class OrderNumAndPrice extends MultiItemEntity{

        public int orderNum;
        public double price;
    }

    public static class MySubtotal extends MultiItemEntity{
        /**
         * Points to the product this subtotal belongs to, closing a cycle with
         * PurchaseProducts.mySubtotal.
         */
        public PurchaseProducts purchaseProducts;
    }

    public List<PurchaseProducts> purchaseProducts;

    public boolean isSelect;
    public String supplierId;//供应商id
    public String supplierName;//供应商名字
    public String supplierTicketTypes;//0 采购单 1 首单券 2 店铺券
    public String purchaseId;
    public String endHotlist;//秒杀产品的截止日期

    /**
     * String here but int on PurchaseProducts, for both secondsStock and secondsNumber.
     */
    public String secondsStock;//秒杀商品的库存
    public String secondsNumber;//秒杀商品的下单价格数量

    public String orderNumber;//统计采购单的数量

    public String earnestSum;//定金总和

    /**
     * An int, while the neighbouring money totals such as earnestSum and totalPrice are strings.
     */
    public int balancePayment;//尾款总和

    public String quotaNumber;//定金金额

    public String deliverId;//发货地

    public String earnestMoney;//采购单需要的定金总和
    public String orderPresell;//0 不是预售单，1 正差

    public String totalPrice;//所有的采购商品总和
    public String hasTicketsToTake;//是否有优惠券0 不可领11可领

    public String userTicketId;//首单劵id
}
