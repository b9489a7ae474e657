/*
 * Holds one information article for a list: id, title, image, a top value, and readNum, reviewNum
 * and goodNum counts. All are read-only strings, so sort or add the counts only after parsing
 * them.
 */
package qiso.czc.model.czc_version10;

public class Information_List {
    private String infoId;
    private String title;
    private String imgUrl;
    private String readNum;
    private String reviewNum;
    private String goodNum;
    private String top;

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getTop() {
        return top;
    }
}
