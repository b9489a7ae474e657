/*
 * Holds one row of the goods management view: price, image, stock, id, description, order count,
 * status and unit, all as text. The static constants hold the key strings of six of those fields,
 * each spelled exactly as its field name. Getters and setters pass values through unchanged, and
 * toString prints every field.
 */
package qiso.czc.model.czc_version10;

/**
 * Describe： 类描述:商品管理界面的实体类(获得商品总数量，还必须到这个页面请求哟)
 */
public class GoodManagement {

    // "minprice":"5000","totalStock":"899","goodsId":"15"
    //,"detailDescriptionText":"无","orderNum":"899","goodStatus":"9" 1代表上架待审核，2，已上架，0审核不通过，その他的代表下架
    //系列参数，主要用来判断动态的头通过Id
    public static String MIN_PRICE = "minprice";
    /**
     * Each key matches its field name exactly (for example, GOOD_ID is "goodsId"), so renaming a
     * field means updating its constant too.
     */
    public static String GOOD_IMG = "goodImg1";
    public static String GOOD_ID = "goodsId";
    public static String TOTAL_STOCK = "totalStock";
    public static String DETAIL_DESCRIPTION = "detailDescriptionText";
    public static String ORDER_NUM = "orderNum";

    private String minprice;
    private String goodImg1;
    private String totalStock;
    private String goodsId;
    private String detailDescriptionText;
    private String orderNum;
    /**
     * goodStatus holds the status code as text, for example "2", so checks compare strings. It has
     * no key constant.
     */
    private String goodStatus;
    /**
     * Unlike the other fields, this one is package-private, so classes in this package can read or
     * write it directly without the setter.
     */
    String measurementUnit;

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getGoodImg1() {
        return goodImg1;
    }

    public void setGoodImg1(String goodImg1) {
        this.goodImg1 = goodImg1;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public void setDetailDescriptionText(String detailDescriptionText) {
        this.detailDescriptionText = detailDescriptionText;
    }

    @Override
    public String toString() {
        // Prints all eight fields, with measurementUnit and goodStatus last, and shows a null
        // field as 'null' inside quotes.
        return "GoodManagement{" +
                "minprice='" + minprice + '\'' +
                ", goodImg1='" + goodImg1 + '\'' +
                ", totalStock='" + totalStock + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", detailDescriptionText='" + detailDescriptionText + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                ", goodStatus='" + goodStatus + '\'' +
                '}';
    }
}
