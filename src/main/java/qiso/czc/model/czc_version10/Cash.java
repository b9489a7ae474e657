/*
 * Holds one coupon entry with its ids, amounts and price limit, all read-only strings. The select
 * flag is the only field with a setter, so it is the one value outside code can change after the
 * object is filled; it starts false.
 */
package qiso.czc.model.czc_version10;

public class Cash {
    private String cashId;
    private String couponId;
    private String couponMoney;
    private String disMoney;
    private String priceLimit;
    private boolean select;

    public String getCashId() {
        return cashId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDisMoney() {
        return disMoney;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
