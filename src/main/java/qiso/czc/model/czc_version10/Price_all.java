/*
 * Holds one quantity and price pair. Only price has a setter, so the price can be replaced while
 * the quantity stays fixed.
 */
package qiso.czc.model.czc_version10;

public class Price_all {
    private String orderNum;
    private String price;

    public String getOrderNum() {
        return orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
