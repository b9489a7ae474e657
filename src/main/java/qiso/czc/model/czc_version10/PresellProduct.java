/*
 * Holds one presale product line: identity, display text, price strings, five int counters
 * (productNumber, singleMinNum, sum, count, stockNum) and a selection flag. Every field is
 * package-private with a getter and setter that copy the value with no check, so nothing here
 * keeps count within stockNum or at or above singleMinNum. toString prints all eighteen fields.
 */
package qiso.czc.model.czc_version10;

public class PresellProduct{

	String purchaseProductId;
	String color;
	String productImg;
	String productName;
	String productPrice;
	String productTotalPrice;
	String detailDescriptionText;
	String size;
	int productNumber;
	int singleMinNum;
	/**
	 * Defaults to 0. setSum accepts any int, not only the two cases its note describes.
	 */
	int sum = 0;//是和否爆款
	/**
	 * Starts false for each new product. It changes only through setSelect_shop or by same-package
	 * code.
	 */
	boolean select_shop = false;//选择状态
	/**
	 * Starts at 0. setCount stores negative values, or values above stockNum, exactly as given.
	 */
	int count = 0;//初始购物车单品数量
	/**
	 * A String holding either the "0" marker or an id, per its note, so tests must compare strings
	 * rather than numbers.
	 */
	String collect; //0没收藏，id 收藏了
	String goodsId; //商品ID
	String isUnder; //上下架
	int stockNum; //库存数量
	String earnestMoney;//定金

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and numbers and booleans are not, so a null
		// name prints as productName='null'.
		return "PresellProduct{" +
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
				", earnestMoney='" + earnestMoney + '\'' +
				'}';
	}

	public String getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(String earnestMoney) {
		this.earnestMoney = earnestMoney;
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
}
