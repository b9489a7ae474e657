/*
 * Builds a category tree that is Serializable, so a whole node can be passed at once. categoryList
 * holds child nodes of the same type, so the tree can be of any depth. Only id and name have
 * setters; image, brand and child fields are read-only here.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    private String categoryId;
    private String categoryName;
    private String uploadImgPath;
    private String brandId;
    private String brandImg;
    /**
     * No default list is set, so this is null until filled; code walking the tree must check it
     * before iterating.
     */
    private List<Category> categoryList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUploadImgPath() {
        return uploadImgPath;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}
