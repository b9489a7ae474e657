/*
 * Immutable pair of a double total price and an int total count, both final, set only by the
 * constructor and read through getters.
 */
package qiso.czc.model.czc_version10;

public class ProductPopupWindowEvent {

    private final double mProducetTotalPrice;
    private final int mProducetTotalCount;

    public ProductPopupWindowEvent(double producetTotalPrice, int producetTotalCount) {
        this.mProducetTotalPrice = producetTotalPrice;
        this.mProducetTotalCount = producetTotalCount;
    }

    public double getProducetTotalPrice() {
        return mProducetTotalPrice;
    }

    public int getProducetTotalCount() {
        return mProducetTotalCount;
    }
}
