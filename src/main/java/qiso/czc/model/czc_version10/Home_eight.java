/*
 * Holds one category tile: an image reference, a class name, a category id, an int image id, and
 * public channelId and stairId Strings.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

public class Home_eight implements Serializable{
    /**
     * 首页图片
     */
    String appImg;

    /**
     * 首页分类
     */
    String className;

    /**
     * 首页id
     */
    String lastCategoryId;

    /**
     * ImgId is a primitive int, so an instance whose id was never set reports 0 rather than null,
     * and a caller cannot tell that apart from a real id of 0.
     */
    public int getImgId() {
        return ImgId;
    }

    public void setImgId(int imgId) {
        ImgId = imgId;
    }

    int ImgId;
    /**
     * channelId and stairId have no accessors; they are read and written only as public fields.
     */
    public String channelId;
    public String stairId;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        // Covers only appImg, className (printed under the key categoryName) and lastCategoryId;
        // ImgId, channelId and stairId do not appear in the text.
        return "Home_eight{" +
                "appImg='" + appImg + '\'' +
                ", categoryName='" + className + '\'' +
                ", lastCategoryId='" + lastCategoryId + '\'' +
                '}';
    }
}
