/*
 * Holds one income row: two BigDecimal amounts and a String time, with getters and setters only.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.math.BigDecimal;

public class IncomeQuery implements Serializable {
    /**
     * 收益
     */
    private BigDecimal income;
    /**
     * 优惠卷
     */
    private BigDecimal discountcoupon;

    private String aTime;

    /**
     * getaTime and setaTime keep the lowercase a, which is the JavaBeans naming for a property
     * called aTime.
     */
    public String getaTime() {
        return aTime;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public BigDecimal getDiscountcoupon() {
        return discountcoupon;
    }

    public void setDiscountcoupon(BigDecimal discountcoupon) {
        this.discountcoupon = discountcoupon;
    }

    @Override
    public String toString() {
        // Prints the two amounts through BigDecimal.toString, which switches to exponent form for
        // very small values (0.00000001 prints as 1E-8), and leaves out aTime.
        return "IncomeQuery{" +
                "income=" + income +
                ", discountcoupon=" + discountcoupon +
                '}';
    }
}
