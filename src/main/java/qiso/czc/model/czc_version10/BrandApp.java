/*
 * Public fields for a brand and its company, with logo, goodsQuantity and an approve flag.
 */
package qiso.czc.model.czc_version10;

public class BrandApp {
    public String brandCompanyId;
    public String brandName;
    public String companyId;
    public String companyName;
    public String logoImg;
    public String goodsQuantity;
    public boolean approve;
}
