/*
 * Mutable row model for a product in a purchase list, covering ordinary, flash-sale and pre-sale
 * goods in one bean. It extends MultiItemEntity and reports a fixed item type, so list code that
 * dispatches on item type sees every instance as type 1. Prices and money amounts are Strings,
 * while counts and stock are ints. No method here checks ranges or keeps derived values, such as
 * the total price, in step with price and quantity.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

public class PurchaseProduct extends MultiItemEntity {
    String purchaseProductId;
    String color;//商品的颜色
    String productImg;
    String productName;
    String productPrice;//商品的单价
    /**
     * productTotalPrice is set independently of productPrice and productNumber. For a price of
     * "12.5" and 4 units, a caller must compute and store "50.0" itself, since no method here
     * multiplies or checks them.
     */
    String productTotalPrice;//总价
    String detailDescriptionText;//配送的方式
    String size;
    /**
     * Quantity ints default to 0. singleMinNum, stockNum and the seconds counts are not enforced
     * against productNumber here, so setProductNumber accepts a count above stockNum.
     */
    int productNumber;
    int singleMinNum;
    /**
     * sum, select_shop and count start at 0, false and 0, the same as the Java defaults, and
     * change only through their setters.
     */
    int sum = 0;
    boolean select_shop = false;
    int count = 0;
    String collect;
    String goodsId;//商品的id
    String isUnder;//是否下架
    int stockNum;//库存
    /**
     * getOrderNumAndPrice returns the stored list reference, so changes made through it alter this
     * object; it stays null until set.
     */
    List<Price_all> orderNumAndPrice;
    //秒杀
    int quotaNumber;
    /**
     * quotaNumber, secondsId, secondsStock and secondsNumber are only stored and returned; they
     * stay 0 or null unless a caller sets them.
     */
    String secondsId;
    int secondsStock;
    int secondsNumber;
    //预成团
    String orderPresell;//预售商品标记
    String earnestMoney;//定金金额
    /**
     * productEarnestMoney, preEstablishedQuantity and quantityOrdered have no getter or setter, so
     * only this class's toString and code in the same package can reach them.
     */
    String productEarnestMoney;//商品的定金
    String preEstablishedQuantity;//商品的预成团数量
    String quantityOrdered;//商品成团后卖出件数
    String measurementUnit;//商品的计量单位

    /**
     * balancePrice is a String like the other amounts; no method derives it from productPrice,
     * earnestMoney or percent.
     */
    String balancePrice;
    String objectId;//预售商品本表的的id
    /**
     * A double with no range check: a value of 0.3 or 30 is stored as given, and callers decide
     * how it is scaled.
     */
    double percent;//付定金的百分比;
    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getBalancePrice() {
        return balancePrice;
    }

    public void setBalancePrice(String balancePrice) {
        this.balancePrice = balancePrice;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public int getSecondsNumber() {
        return secondsNumber;
    }

    public void setSecondsNumber(int secondsNumber) {
        this.secondsNumber = secondsNumber;
    }

    public String getOrderPresell() {
        return orderPresell;
    }

    public void setOrderPresell(String orderPresell) {
        this.orderPresell = orderPresell;
    }

    public int getQuotaNumber() {
        return quotaNumber;
    }

    public void setQuotaNumber(int quotaNumber) {
        this.quotaNumber = quotaNumber;
    }

    public String getSecondsId() {
        return secondsId;
    }

    public void setSecondsId(String secondsId) {
        this.secondsId = secondsId;
    }

    public int getSecondsStock() {
        return secondsStock;
    }

    public void setSecondsStock(int secondsStock) {
        this.secondsStock = secondsStock;
    }

    public String getIsUnder() {
        return isUnder;
    }

    public void setIsUnder(String isUnder) {
        this.isUnder = isUnder;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getSingleMinNum() {
        return singleMinNum;
    }

    public void setSingleMinNum(int singleMinNum) {
        this.singleMinNum = singleMinNum;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect_shop() {
        return select_shop;
    }

    public void setSelect_shop(boolean select_shop) {
        this.select_shop = select_shop;
    }

    public String getPurchaseProductId() {
        return purchaseProductId;
    }

    public void setPurchaseProductId(String purchaseProductId) {
        this.purchaseProductId = purchaseProductId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public void setDetailDescriptionText(String detailDescriptionText) {
        this.detailDescriptionText = detailDescriptionText;
    }

    public List<Price_all> getOrderNumAndPrice() {
        return orderNumAndPrice;
    }

    public void setOrderNumAndPrice(List<Price_all> orderNumAndPrice) {
        this.orderNumAndPrice = orderNumAndPrice;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field. String values are wrapped in single quotes, and
        // so is percent, giving for example percent='0.3'. Other numbers and the list print bare,
        // and null Strings print as 'null'.
        return "PurchaseProduct{" +
                "purchaseProductId='" + purchaseProductId + '\'' +
                ", color='" + color + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productName='" + productName + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productTotalPrice='" + productTotalPrice + '\'' +
                ", detailDescriptionText='" + detailDescriptionText + '\'' +
                ", size='" + size + '\'' +
                ", productNumber=" + productNumber +
                ", singleMinNum=" + singleMinNum +
                ", sum=" + sum +
                ", select_shop=" + select_shop +
                ", count=" + count +
                ", collect='" + collect + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", isUnder='" + isUnder + '\'' +
                ", stockNum=" + stockNum +
                ", orderNumAndPrice=" + orderNumAndPrice +
                ", quotaNumber=" + quotaNumber +
                ", secondsId='" + secondsId + '\'' +
                ", secondsStock=" + secondsStock +
                ", secondsNumber=" + secondsNumber +
                ", orderPresell='" + orderPresell + '\'' +
                ", earnestMoney='" + earnestMoney + '\'' +
                ", productEarnestMoney='" + productEarnestMoney + '\'' +
                ", preEstablishedQuantity='" + preEstablishedQuantity + '\'' +
                ", quantityOrdered='" + quantityOrdered + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                ", balancePrice='" + balancePrice + '\'' +
                ", objectId='" + objectId + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Returns the constant 1 for every instance, regardless of any field, so all
        // PurchaseProduct rows share one item type.
        return 1;
    }
}
