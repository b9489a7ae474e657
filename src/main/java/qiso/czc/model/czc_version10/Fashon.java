/*
 * Mutable record pairing an image reference, a category id and a display name, all kept as text
 * with plain accessors.
 */
package qiso.czc.model.czc_version10;

public class Fashon {

    /**
     * lastCategoryId : 43
     * name : 素颜促销
     */

    String appImg;
    String lastCategoryId;
    String name;

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getLastCategoryId() {
        return lastCategoryId;
    }

    public void setLastCategoryId(String lastCategoryId) {
        this.lastCategoryId = lastCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists all three fields in declaration order, and a null field prints as 'null' within
        // its quotes.
        return "Fashon{" +
                "appImg='" + appImg + '\'' +
                ", lastCategoryId='" + lastCategoryId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
