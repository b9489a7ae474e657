/*
 * A country's name and its image string.
 */
package qiso.czc.model.czc_version10;

public class BrandCountry {
    public String name;
    public String countryImg;
}
