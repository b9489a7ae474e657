/*
 * Holds a single category name with a getter and a setter.
 */
package qiso.czc.model.czc_version10;

public class SearchBean {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
