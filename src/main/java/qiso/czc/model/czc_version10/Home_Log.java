/*
 * Holds one banner entry as plain public Strings: an image reference, brand text, an end time, a
 * hit count, a slogan, a link and a time value. Each is readable directly or through a getter and
 * setter. Nothing is parsed or checked, and toString lists every field.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

public class Home_Log implements Serializable{
    /**
     * 后台图片
     */
    public String indexImage;

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }
    /**
     *品牌名字
     */
    public String adBrandCompany;

    /**
     * 结束时间
     */
    public String adEndTime;

    /**
     * adHits is held as a String, so comparing hit counts needs parsing first; under String
     * comparison "9" ranks above "10".
     */
    public String adHits;

    /**
     *图片地址
     */
    public String adImg;

    /**
     *title
     */
    public String adSlogan;

    /**
     * adUrl is stored as given, without any validation.
     */
    public String adUrl;

    /**
     * newTime, like adEndTime, stays as unparsed text.
     */
    public String newTime;
    /**
     * All eight fields start null.
     */
    public Home_Log() {
    }

    public String getAdBrandCompany() {
        return adBrandCompany;
    }

    public void setAdBrandCompany(String adBrandCompany) {
        this.adBrandCompany = adBrandCompany;
    }

    public String getAdEndTime() {
        return adEndTime;
    }

    public void setAdEndTime(String adEndTime) {
        this.adEndTime = adEndTime;
    }

    public String getAdHits() {
        return adHits;
    }

    public void setAdHits(String adHits) {
        this.adHits = adHits;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getAdSlogan() {
        return adSlogan;
    }

    public void setAdSlogan(String adSlogan) {
        this.adSlogan = adSlogan;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    @Override
    public String toString() {
        // Prints indexImage last even though it is declared first, so log output order does not
        // follow source order.
        return "Home_Log{" +
                "adBrandCompany='" + adBrandCompany + '\'' +
                ", adEndTime='" + adEndTime + '\'' +
                ", adHits='" + adHits + '\'' +
                ", adImg='" + adImg + '\'' +
                ", adSlogan='" + adSlogan + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", newTime='" + newTime + '\'' +
                ", indexImage='" + indexImage + '\'' +
                '}';
    }
}
