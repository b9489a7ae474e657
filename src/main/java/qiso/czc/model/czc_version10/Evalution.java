/*
 * Holds one evaluation for display: store name and image, date, content and level. The level is a
 * string, so it must be parsed before any numeric use.
 */
package qiso.czc.model.czc_version10;

public class Evalution {
    private String storeName;
    private String commentDate;
    private String commentContent;
    private String commentLevel;
    private String storeImg;

    public String getStoreName() {
        return storeName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getStoreImg() {
        return storeImg;
    }
}
