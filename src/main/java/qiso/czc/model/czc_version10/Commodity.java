/*
 * Home-page advertisement record: owning company, end time, hit count, image, slogan, link and
 * current time, all strings with getters, setters and a toString.
 */
package qiso.czc.model.czc_version10;

//商品中国 (首页)
public class Commodity {
    public String adBrandCompany;//品牌所属的公司
    /**
     * Held as text like newTime; nothing in this class parses or compares the two, so any expiry
     * test has to parse both in a shared format first.
     */
    public String adEndTime;//结束时间
    /**
     * A count stored as text, so arithmetic on it needs Integer.parseInt, which throws on
     * non-numeric input.
     */
    public String adHits;//点击量
    public String adImg;//首页图片链接
    public String adSlogan;//广告词
    public String adUrl;//链接
    public String newTime;//现在时间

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
        // An unset field appears as the text null inside its quotes.
        return "Commodity{" +
                "adBrandCompany='" + adBrandCompany + '\'' +
                ", adEndTime='" + adEndTime + '\'' +
                ", adHits='" + adHits + '\'' +
                ", adImg='" + adImg + '\'' +
                ", adSlogan='" + adSlogan + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", newTime='" + newTime + '\'' +
                '}';
    }
}
