/*
 * Holds one delivery address with getters only; nothing in the class sets the fields.
 */
package dalvevex.cn.model.cn;

/** A delivery address; sign "1" marks the default one. */
public class Address {
    private String id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String addressdetail;
    private String postcode;
    /**
     * Compared as text: only the string "1" marks the default address.
     */
    private String sign;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressdetail() {
        return addressdetail;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSign() {
        return sign;
    }
}
