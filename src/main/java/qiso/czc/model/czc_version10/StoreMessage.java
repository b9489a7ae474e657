/*
 * Holds a store's profile, and it uses two styles of field. The public fields at the top carry
 * company data and base shop info, and they are read and written directly. The lower fields have
 * no access modifier, so code outside this package reaches them only through the getters and
 * setters. Every field starts as null. toString covers only the lower group. The sample in the
 * comment shows the kind of values each field holds.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class StoreMessage {
    /**
     * A list of UserShopModify entries, each of which groups the option definitions for the shop
     * type, turnover, area and size.
     */
    public List<UserShopModify> baseShopInfo;//店铺的基础信息
    public String companyName;//公司名字
    public String companyAddress;//公司地址
    public String companyImage;//证件照片
    public String loginphone;//手机号

    /**
     * storeImg : 45
     * storeName : 
     * userName : 
     * mainBrand : 弈星区域
     * shopArea : 北关区域
     * shopId : 5
     * shopSize : 大型店铺
     * shopTypeId : 3
     * shopType : 店中店
     * yearTurnover : 500-1000万
     * addressDetail :
     *
     * shopTypeList : [{"id":"1","name":"独立店铺"},{"id":"2","name":"商场店铺"},{"id":"3","name":"店中店"},{"id":"4","name":"其他"}]
     * categoryList : [{"categoryId":"63d5c1e9c6bf7501bacc865374e26773","classifyName":"女装","pid":"2d5359d31b2911e7af181866daeb3edc"},{"categoryId":"90B6E49BAB3E43569136CC5113B338BB","classifyName":"2222","pid":"90B6E49BAB3E43569136CC5113B338BB"}]
     */

    String storeImg;
    String storeName;
    String userName;
    String mainBrand;
    String shopArea;
    String shopId;
    String shopSize;
    String shopTypeId;
    String shopType;
    String yearTurnover;
    String addressDetail;
    /**
     * Has no getter or setter, so only code in this package can read or set it.
     */
    List<Channels> shopTypeList;
    /**
     * Unlike shopTypeList, this list has a getter and a setter, so code outside the package can
     * replace it.
     */
    List<Category> categoryList;

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public String getYearTurnover() {
        return yearTurnover;
    }

    public void setYearTurnover(String yearTurnover) {
        this.yearTurnover = yearTurnover;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopSize() {
        return shopSize;
    }

    public void setShopSize(String shopSize) {
        this.shopSize = shopSize;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public String getMainBrand() {
        return mainBrand;
    }

    public void setMainBrand(String mainBrand) {
        this.mainBrand = mainBrand;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The output leaves out the five public fields at the top. It prints the two lists through
     * List.toString, which calls toString on each element, and a list that was never set prints as
     * null. The fields are printed in a different order from their declarations.
     */
    @Override
    public String toString() {
        return "StoreMessage{" +
                "storeImg='" + storeImg + '\'' +
                ", storeNam='" + storeName + '\'' +
                ", userName='" + userName + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", mainBrand='" + mainBrand + '\'' +
                ", shopArea='" + shopArea + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopSize='" + shopSize + '\'' +
                ", shopTypeId='" + shopTypeId + '\'' +
                ", shopType='" + shopType + '\'' +
                ", yearTurnover='" + yearTurnover + '\'' +
                ", shopTypeList=" + shopTypeList +
                ", categoryList=" + categoryList +
                '}';
    }
}
