/*
 * Holds one saved goods entry: description, id, image, name, price, supply type and stock, all as
 * text, plus a boolean selection flag. The text fields go in and out through their accessors
 * unchanged. select starts false and changes only through setSelect.
 */
package qiso.czc.model.czc_version10;

public class FavouritesBean {
    //描述
    String detailDescriptionText;
    //商品id
    String goodsId;
    //图片
    String goodImg1;
    //商品名称
    String goodsName;
    //价格
    String minprice;

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    String supplyType;

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    String totalStock;

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public void setDetailDescriptionText(String detailDescriptionText) {
        this.detailDescriptionText = detailDescriptionText;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }
    /**
     * A primitive field initialised to false, so every new instance starts unselected until
     * setSelect(true) is called.
     */
    boolean select=false;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Prints every field, including totalStock, supplyType and select, which sit apart from
        // the others in the source.
        return "FavouritesBean{" +
                "detailDescriptionText='" + detailDescriptionText + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodImg1='" + goodImg1 + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", minprice='" + minprice + '\'' +
                ", totalStock='" + totalStock + '\'' +
                ", supplyType='" + supplyType + '\'' +
                ", select=" + select +
                '}';
    }
}
