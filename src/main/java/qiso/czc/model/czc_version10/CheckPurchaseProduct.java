/*
 * Stock-check result for one purchase product, with every field held as a string behind a getter
 * and setter.
 */
package qiso.czc.model.czc_version10;

public class CheckPurchaseProduct {
    /**
     * Strings here, while Cart.PurchaseProducts holds isNotEnouphStock, stockNum and isUnder as
     * ints, so copying between them needs a parse.
     */
    String isNotEnouphStock;//是否满足库存
    String stockNum;//库存大小 0或1
    String purchaseProductId;//采购商品id
    String isUnder;//0：无下级, 1：有下级

    public String getIsNotEnouphStock() {
        return isNotEnouphStock;
    }

    public void setIsNotEnouphStock(String isNotEnouphStock) {
        this.isNotEnouphStock = isNotEnouphStock;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getPurchaseProductId() {
        return purchaseProductId;
    }

    public void setPurchaseProductId(String purchaseProductId) {
        this.purchaseProductId = purchaseProductId;
    }

    public String getIsUnder() {
        return isUnder;
    }

    public void setIsUnder(String isUnder) {
        this.isUnder = isUnder;
    }

    @Override
    public String toString() {
        // Prints fields in alphabetical order, not declaration order, so stockNum comes last.
        return "CheckPurchaseProduct{" +
                "isNotEnouphStock='" + isNotEnouphStock + '\'' +
                ", isUnder='" + isUnder + '\'' +
                ", purchaseProductId='" + purchaseProductId + '\'' +
                ", stockNum='" + stockNum + '\'' +
                '}';
    }
}
