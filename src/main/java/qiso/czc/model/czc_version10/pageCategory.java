/*
 * Holds a category's class name, its last category id and an app image through private fields with
 * accessors. The toString labels differ from the field names.
 */
package qiso.czc.model.czc_version10;

public class pageCategory {
    private String className;
    private String lastCategoryId;
    private String appImg;

    /**
     * Prints className under the label categoryName and lastCategoryId under lastCatagoryId, with
     * appImg first. Search logs by these labels, not by the field names.
     */
    @Override
    public String toString() {
        return "pageCategory{" +
                "appImg='" + appImg + '\'' +
                ", categoryName='" + className + '\'' +
                ", lastCatagoryId='" + lastCategoryId + '\'' +
                '}';
    }
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getLastCategoryId() {
        return lastCategoryId;
    }

    public void setLastCategoryId(String lastCategoryId) {
        this.lastCategoryId = lastCategoryId;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }
}
