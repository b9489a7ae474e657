/*
 * Groups presale products under one purchase and supplier, together with a discount, a total price
 * and a selection flag that starts false. Fields are package-private and reached through plain
 * getters and setters that store values unchecked. toString prints every field, so the product
 * list is included in the output.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class Presell {

	String discountAmount;
	String purchaseId;
	String supplierName;
	String supplierId;
	String totalPrice;
	/**
	 * Null until set. setPresellProducts stores the given list reference, so later changes to that
	 * list are visible here.
	 */
	List<PresellProduct> presellProducts;

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}



	// 判断是否选中
	boolean select_persion_shop = false;


	public boolean isSelect_persion_shop() {
		return select_persion_shop;
	}

	public void setSelect_persion_shop(boolean select_persion_shop) {
		this.select_persion_shop = select_persion_shop;
	}

	public List<PresellProduct> getPresellProducts() {
		return presellProducts;
	}

	public void setPresellProducts(List<PresellProduct> presellProducts) {
		this.presellProducts = presellProducts;
	}

	@Override
	public String toString() {
		// Labels totalPrice as productsTotalPrice, so logs show that name rather than the field
		// name. Each product prints through PresellProduct's own toString.
		return "Presell{" +
				"discountAmount='" + discountAmount + '\'' +
				", purchaseId='" + purchaseId + '\'' +
				", supplierName='" + supplierName + '\'' +
				", supplierId='" + supplierId + '\'' +
				", productsTotalPrice='" + totalPrice + '\'' +
				", presellProducts=" + presellProducts +
				", select_persion_shop=" + select_persion_shop +
				'}';
	}
}
