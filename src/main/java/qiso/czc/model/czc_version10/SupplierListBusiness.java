/*
 * Flat record of category ids, names, depth, an image path and a phone number.
 */
package qiso.czc.model.czc_version10;

public class SupplierListBusiness {
    public String categoryId;
    public String categoryName;
    public String pid;
    public String depth;
    public String uploadImgPath;
    public String id;
    public String phoneNum;
}
