/*
 * Mutable bean for one flash-sale product, holding its window, quota, prices, stock, images and
 * status as Strings, plus a long time value and a collect status. Every field has a plain getter
 * and setter with no validation, and toString prints all of them. Only two fields have non-null
 * starting values: time starts at 0, and measurementUnit starts at "件".
 */
package qiso.czc.model.czc_version10;

public class SecKillGoods {
    /**
     * t.beginTime,t.endTime,t.quotaNumber,g.secondsGoodId,g.secondsGoodName,g.secondsGoosImg,
     * g.secondsGoosImgthree,g.secondsGoosImgtwo,g.secondsId,g.secondsNumber,g.
     * secondsPrice,g.secondsStatus,g.secondsStock,g.secondsWholesale ,g.surplusStock,g.wholesalePrice
     */
    String beginTime;
    String endTime;
    /**
     * Counts and prices are Strings, so comparing them directly orders them as text:
     * "10".compareTo("9") is negative although 10 is larger. Parse them with Integer.parseInt or a
     * decimal type before comparing or doing arithmetic.
     */
    String quotaNumber;
    String secondsGoodId;
    String secondsGoodName;
    String secondsGoosImg;
    /**
     * secondsGoosImg, secondsGoosImgtwo and secondsGoosImgthree are three independent image slots;
     * none falls back to another when null.
     */
    String secondsGoosImgthree;
    String secondsGoosImgtwo;
    String secondsId;
    String secondsNumber;
    String secondsPrice;
    String secondsStatus;
    /**
     * secondsStock and surplusStock are separate Strings, and nothing here keeps one at or below
     * the other.
     */
    String secondsStock;
    String secondsWholesale;
    String surplusStock;
    String wholesalePrice;
    /**
     * The only numeric field. It starts at 0 and is not derived from beginTime or endTime, so it
     * stays 0 unless setTime is called.
     */
    long  time;
    /**
     * A String with no fixed set of values enforced here.
     */
    String collectStatus;
    /**
     * Starts as "件" for every new instance. setMeasurementUnit can overwrite it, even with null,
     * and getMeasurementUnit then returns that value as is.
     */
    String measurementUnit = "件";

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getSecondsGoosImgthree() {
        return secondsGoosImgthree;
    }

    public void setSecondsGoosImgthree(String secondsGoosImgthree) {
        this.secondsGoosImgthree = secondsGoosImgthree;
    }

    public String getSecondsGoosImgtwo() {
        return secondsGoosImgtwo;
    }

    public void setSecondsGoosImgtwo(String secondsGoosImgtwo) {
        this.secondsGoosImgtwo = secondsGoosImgtwo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQuotaNumber() {
        return quotaNumber;
    }

    public void setQuotaNumber(String quotaNumber) {
        this.quotaNumber = quotaNumber;
    }

    public String getSecondsGoodId() {
        return secondsGoodId;
    }

    public void setSecondsGoodId(String secondsGoodId) {
        this.secondsGoodId = secondsGoodId;
    }

    public String getSecondsGoosImg() {
        return secondsGoosImg;
    }

    public void setSecondsGoosImg(String secondsGoosImg) {
        this.secondsGoosImg = secondsGoosImg;
    }

    public String getSecondsGoodName() {
        return secondsGoodName;
    }

    public void setSecondsGoodName(String secondsGoodName) {
        this.secondsGoodName = secondsGoodName;
    }

    public String getSecondsId() {
        return secondsId;
    }

    public void setSecondsId(String secondsId) {
        this.secondsId = secondsId;
    }

    public String getSecondsNumber() {
        return secondsNumber;
    }

    public void setSecondsNumber(String secondsNumber) {
        this.secondsNumber = secondsNumber;
    }

    public String getSecondsStatus() {
        return secondsStatus;
    }

    public void setSecondsStatus(String secondsStatus) {
        this.secondsStatus = secondsStatus;
    }

    public String getSecondsPrice() {
        return secondsPrice;
    }

    public void setSecondsPrice(String secondsPrice) {
        this.secondsPrice = secondsPrice;
    }

    public String getSecondsStock() {
        return secondsStock;
    }

    public void setSecondsStock(String secondsStock) {
        this.secondsStock = secondsStock;
    }

    public String getSecondsWholesale() {
        return secondsWholesale;
    }

    public void setSecondsWholesale(String secondsWholesale) {
        this.secondsWholesale = secondsWholesale;
    }

    public String getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(String wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public String getSurplusStock() {
        return surplusStock;
    }

    public void setSurplusStock(String surplusStock) {
        this.surplusStock = surplusStock;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, quoting the Strings but not time. time appears
        // under the label Time, for example Time=0 when unset.
        return "SecKillGoods{" +
                "beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", quotaNumber='" + quotaNumber + '\'' +
                ", secondsGoodId='" + secondsGoodId + '\'' +
                ", secondsGoodName='" + secondsGoodName + '\'' +
                ", secondsGoosImg='" + secondsGoosImg + '\'' +
                ", secondsGoosImgthree='" + secondsGoosImgthree + '\'' +
                ", secondsGoosImgtwo='" + secondsGoosImgtwo + '\'' +
                ", secondsId='" + secondsId + '\'' +
                ", secondsNumber='" + secondsNumber + '\'' +
                ", secondsPrice='" + secondsPrice + '\'' +
                ", secondsStatus='" + secondsStatus + '\'' +
                ", secondsStock='" + secondsStock + '\'' +
                ", secondsWholesale='" + secondsWholesale + '\'' +
                ", surplusStock='" + surplusStock + '\'' +
                ", wholesalePrice='" + wholesalePrice + '\'' +
                ", Time=" + time +
                ", collectStatus='" + collectStatus + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                '}';
    }
}
