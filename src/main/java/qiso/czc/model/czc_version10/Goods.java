/*
 * Models one good as it appears in a listing, and is Serializable so instances can be written as
 * object streams. Fields come in two styles: package-private ones with getter and setter pairs,
 * and public ones with no accessors that are read and assigned directly. A few fields start at "0"
 * rather than null. toString reports only the accessor-backed fields.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization can write all of them without
 * custom handling.
 */
public class Goods implements Serializable {

    String province;
    String city;

    String goodImg1;  //主图
    String goodsName;  //商品名称
    String goodsId;
    String detailDescriptionText;//商品描述
    /**
     * Initialized to "0", so getMinprice returns "0" rather than null until a value is set.
     */
    String minprice ="0"; //商品底价


    /**
     * These public fields have no getters or setters and are absent from toString, so they are
     * visible only through direct field access.
     */
    public String availableStockNum;//可用库存
    public String totalCount;//库存
    public String sampleId;//试样id
    public String samplePrice;//金额





    /**
     * minPrice is a separate field from minprice above, differing only in letter case. Each has
     * its own accessors, both start at "0", and setting one leaves the other unchanged.
     */
    String minPrice = "0"; //现价
    String supplyType;//市场类别
    /**
     * Defaults to "0" like the two price fields, so an unset order number reads as "0" rather than
     * null.
     */
    String orderNum ="0";  //编号
    String preEndDate; //预售结束时间
    String pindanEndDate;//拼单结束时间

    String singleMinNum;   //数量
    String totalStock;  //库存

    String goodStatus;   //商品状态
    String suggestedPrice;
    String nowtime;//当前时间
    String quantityOrdered; //预售份数
    String measurementUnit;

    /**
     * These amounts are public strings with no parsing or range checks, so any arithmetic on them
     * belongs to the caller.
     */
    public String minEarnestAmount;// 最小定金
    public String maxDiscountAmount;// 最大抵扣金额
    public String minTotalAmount;// 最小抵扣金额
    public String presellPayType;// 预售支付方式



    String saleNum;

    /**
     * The int fields default to 0 when never assigned, so 0 cannot be told apart from "not
     * provided".
     */
    public int actType;
    public int actId;
    public String countryImgUrl;
    public String qualityName;
    public String isActivity;
    public int ifImport;
    public String goodsImg;
    public String sampleDiscount;
    public String sampleDiscountStr;
    /**
     * Public like the fields above it, so it appears neither in toString nor behind any accessor.
     */
    public String earnest;//剩余保证金


    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }


    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(String quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public String getPindanEndDate() {
        return pindanEndDate;
    }

    public void setPindanEndDate(String pindanEndDate) {
        this.pindanEndDate = pindanEndDate;
    }

    public String getNowtime() {
        return nowtime;
    }

    public void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }


    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getPreEndDate() {
        return preEndDate;
    }

    public void setPreEndDate(String preEndDate) {
        this.preEndDate = preEndDate;
    }

    public String getSingleMinNum() {
        return singleMinNum;
    }

    public void setSingleMinNum(String singleMinNum) {
        this.singleMinNum = singleMinNum;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGoodImg1() {
        return goodImg1;
    }

    public void setGoodImg1(String goodImg1) {
        this.goodImg1 = goodImg1;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }


    /**
     * Reads the lowercase minprice field, not the minPrice field behind getMinPrice.
     */
    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    /**
     * Prints the accessor-backed fields only, including both price fields, and labels
     * suggestedPrice as price. None of the public fields declared in the middle of the class are
     * printed.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", goodImg1='" + goodImg1 + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", detailDescriptionText='" + detailDescriptionText + '\'' +
                ", minprice='" + minprice + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", supplyType='" + supplyType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", preEndDate='" + preEndDate + '\'' +
                ", pindanEndDate='" + pindanEndDate + '\'' +
                ", singleMinNum='" + singleMinNum + '\'' +
                ", totalStock='" + totalStock + '\'' +
                ", goodStatus='" + goodStatus + '\'' +
                ", price='" + suggestedPrice + '\'' +
                ", nowtime='" + nowtime + '\'' +
                ", quantityOrdered='" + quantityOrdered + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                ", saleNum='" + saleNum + '\'' +
                '}';
    }
}
