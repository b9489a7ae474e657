/*
 * Pairs a detail id with a price, both strings set through setters, so code can build and fill one
 * instance at a time.
 */
package qiso.czc.model.czc_version10;

public class SendModifyPrice {
    private String detailid;
    private String price;

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
