/*
 * A brand's id with its goods and logo image strings, exposed only through getters.
 */
package qiso.czc.model.czc_version10;

public class Brand {
    private String brandId;
    private String goodsImg;
    private String logoImg;

    public String getBrandId() {
        return brandId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
