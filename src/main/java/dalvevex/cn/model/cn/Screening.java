/*
 * Holds the user's goods filter and is Serializable, so it can travel as an Intent extra. It has
 * setters but no getters, so the class gives no way to read the values back.
 */
package dalvevex.cn.model.cn;

import java.io.Serializable;

/** The goods filter the user set (passed back in an Intent). */
public class Screening implements Serializable {
    /**
     * Price bounds and the minimum quantity are stored as the strings given, with no parsing.
     */
    private String minprice;
    private String maxprice;
    private String singleMinNum;
    private String city;
    private String province;

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public void setSingleMinNum(String singleMinNum) {
        this.singleMinNum = singleMinNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
