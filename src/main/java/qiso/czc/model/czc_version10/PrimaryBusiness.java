/*
 * Holds a category choice with a read-only id and name and a selcet flag. The flag starts false
 * and has a setter that code can use per row.
 */
package qiso.czc.model.czc_version10;

public class PrimaryBusiness {
    private String categoryId;
    private String categoryName;
    private boolean selcet;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelcet() {
        return selcet;
    }

    public void setSelcet(boolean selcet) {
        this.selcet = selcet;
    }
}
