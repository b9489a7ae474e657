/*
 * Holds the series parameters of one goods item: stock, image, name, description, price, supply
 * type and unit as text, plus lists of color and size option names. measurementUnit starts as "件",
 * so a caller that never sets it still gets a unit, while every other field starts null. Accessors
 * pass values through unchanged, and toString prints all nine fields.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Describe： 类描述:系列参数
 */
public class Good_Specifications {

//    ,"pNameColor":["无颜色分类"],"pNameSize":["无尺寸分类"]
//    ,"goodsName":"无尺寸分类","detailDescriptionText":"是否带了","minprice":"0.0"
    String totalStock;
    String goodImg1;
    String goodsName;
    String detailDescriptionText;
    /**
     * minprice is text, for example "0.0", and must be parsed before any arithmetic.
     */
    String minprice;
    /**
     * Both lists are stored and returned by reference, so changes made to a list after
     * setpNameColor or setpNameSize show through the getters.
     */
    List<String> pNameColor;
    List<String> pNameSize;
    String supplyType;
    /**
     * The default holds only until setMeasurementUnit runs. Passing null there replaces it with
     * null rather than restoring the default.
     */
    String measurementUnit="件";

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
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

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public void setDetailDescriptionText(String detailDescriptionText) {
        this.detailDescriptionText = detailDescriptionText;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public List<String> getpNameColor() {
        return pNameColor;
    }

    public void setpNameColor(List<String> pNameColor) {
        this.pNameColor = pNameColor;
    }

    public List<String> getpNameSize() {
        return pNameSize;
    }

    public void setpNameSize(List<String> pNameSize) {
        this.pNameSize = pNameSize;
    }

    @Override
    public String toString() {
        return "Good_Specifications{" +
                "totalStock='" + totalStock + '\'' +
                ", goodImg1='" + goodImg1 + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", detailDescriptionText='" + detailDescriptionText + '\'' +
                ", minprice='" + minprice + '\'' +
                ", pNameColor=" + pNameColor +
                ", pNameSize=" + pNameSize +
                ", supplyType='" + supplyType + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                '}';
    }

}
