/*
 * Holds the detail record of one good as a mutable bean. Every scalar value is kept as a String,
 * prices, stock counts, flags and dates included, so parsing and comparison are left to callers.
 * The only structured value is a list of Good_details_Price entries, each pairing an orderNum with
 * a price. Accessors only read or assign, with no validation, defaulting or copying. toString
 * flattens the whole record, nested list included, for logging.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Fields have no modifier, so code in this package can read and assign them directly without going
 * through the setters. All of them start as null because none has an initializer.
 */
public class Good_details {
    /**
     * Location is held as three separate strings, area, province and city, and nothing here keeps
     * them consistent with one another.
     */
    String area;
    String province;
    String city;
    String companyId;
    String companyname;
    String companyImg;
    String goodsId;
    /**
     * The three images are separate fields rather than a list, so a fourth image would need a new
     * field, new accessors and a new toString entry.
     */
    String goodImg1;
    String goodImg2;
    String goodImg3;
    String goodcommentlevel;
    String  goodsName;
    String orderNum;
    String detailDescriptionText;
    /**
     * Minimum quantity, minimum price and stock are strings, so a caller doing arithmetic must
     * parse them and handle null or non-numeric text itself.
     */
    String singleMinNum;
    String minprice;
    String totalStock;
    /**
     * The flag is stored as free text, and this class accepts any value, null included.
     */
    String ifFreePost;
    String    suggestedPrice;
    String   collect;
    String  goodStatus;
    String  earnest;
    String  preEstablishedQuantity;
    String  quantityOrdered;
    /**
     * nowtime and the end dates are plain strings with no format enforced here, so ordering them
     * requires parsing by the caller.
     */
    String nowtime;
    String pindanEndDate;
    String supplyType;
    String  preEndDate;
    /**
     * Stays null until setOrderNumAndPrice is called, so readers of the getter must allow for a
     * null list as well as an empty one.
     */
    List <Good_details_Price> orderNumAndPrice;
    String couponId;
    String measurementUnit;//计量单位

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * Declared after its accessors but is still an ordinary instance field; toString does not
     * print it.
     */
    String publishDate;


    public String getFinalPaymentDate() {
        return finalPaymentDate;
    }

    public void setFinalPaymentDate(String finalPaymentDate) {
        this.finalPaymentDate = finalPaymentDate;
    }

    /**
     * Like publishDate, this field is never included in toString output.
     */
    String   finalPaymentDate;
    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getPreEndDate() {
        return preEndDate;
    }

    public void setPreEndDate(String preEndDate) {
        this.preEndDate = preEndDate;
    }

    public String getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(String quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public String getNowtime() {
        return nowtime;
    }

    public void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }


    public String getPindanEndDate() {
        return pindanEndDate;
    }

    public void setPindanEndDate(String pindanEndDate) {
        this.pindanEndDate = pindanEndDate;
    }

    public String getPreEstablishedQuantity() {
        return preEstablishedQuantity;
    }

    public void setPreEstablishedQuantity(String preEstablishedQuantity) {
        this.preEstablishedQuantity = preEstablishedQuantity;
    }

    public String getEarnest() {
        return earnest;
    }
    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's state.
     */
    public List<Good_details_Price> getOrderNumAndPrice() {
        return orderNumAndPrice;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setOrderNumAndPrice(List<Good_details_Price> orderNumAndPrice) {
        this.orderNumAndPrice = orderNumAndPrice;
    }

    public String getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getGoodImg1() {
        return goodImg1;
    }

    public void setGoodImg1(String goodImg1) {
        this.goodImg1 = goodImg1;
    }

    public String getGoodImg3() {
        return goodImg3;
    }

    public void setGoodImg3(String goodImg3) {
        this.goodImg3 = goodImg3;
    }

    public String getGoodImg2() {
        return goodImg2;
    }

    public void setGoodImg2(String goodImg2) {
        this.goodImg2 = goodImg2;
    }

    public String getGoodcommentlevel() {
        return goodcommentlevel;
    }

    public void setGoodcommentlevel(String goodcommentlevel) {
        this.goodcommentlevel = goodcommentlevel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public void setDetailDescriptionText(String detailDescriptionText) {
        this.detailDescriptionText = detailDescriptionText;
    }

    public String getSingleMinNum() {
        return singleMinNum;
    }

    public void setSingleMinNum(String singleMinNum) {
        this.singleMinNum = singleMinNum;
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

    public String getCompanyImg() {
        return companyImg;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getIfFreePost() {
        return ifFreePost;
    }

    public void setIfFreePost(String ifFreePost) {
        this.ifFreePost = ifFreePost;
    }

    /**
     * As a non-static inner class, each instance needs an enclosing Good_details, so it is created
     * with outerInstance.new Good_details_Price() rather than a plain new.
     */
    public class Good_details_Price{
        @Override
        public String toString() {
            // The unqualified orderNum here resolves to the inner class's own field, which shadows
            // the outer record's orderNum of the same name.
            return "Good_details_Price{" +
                    "orderNum='" + orderNum + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        String price;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        String orderNum;
    }
    /**
     * Prints every field except publishDate and finalPaymentDate, writing null values as the text
     * null. suggestedPrice is printed under the label price. The list is rendered through
     * List.toString, which calls each entry's toString in turn.
     */
    @Override
    public String toString() {
        return "Good_details{" +
                "area='" + area + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyname='" + companyname + '\'' +
                ", companyImg='" + companyImg + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodImg1='" + goodImg1 + '\'' +
                ", goodImg2='" + goodImg2 + '\'' +
                ", goodImg3='" + goodImg3 + '\'' +
                ", goodcommentlevel='" + goodcommentlevel + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", detailDescriptionText='" + detailDescriptionText + '\'' +
                ", singleMinNum='" + singleMinNum + '\'' +
                ", minprice='" + minprice + '\'' +
                ", totalStock='" + totalStock + '\'' +
                ", ifFreePost='" + ifFreePost + '\'' +
                ", price='" + suggestedPrice + '\'' +
                ", collect='" + collect + '\'' +
                ", goodStatus='" + goodStatus + '\'' +
                ", earnest='" + earnest + '\'' +
                ", preEstablishedQuantity='" + preEstablishedQuantity + '\'' +
                ", quantityOrdered='" + quantityOrdered + '\'' +
                ", nowtime='" + nowtime + '\'' +
                ", pindanEndDate='" + pindanEndDate + '\'' +
                ", supplyType='" + supplyType + '\'' +
                ", preEndDate='" + preEndDate + '\'' +
                ", orderNumAndPrice=" + orderNumAndPrice +
                ", couponId='" + couponId + '\'' +
                ", measurementUnit='" + measurementUnit + '\'' +
                '}';
    }
}
