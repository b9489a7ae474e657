/*
 * Holds one comment for a list: store name, date, text and user image. All are read-only strings,
 * with no setter or constructor to set them.
 */
package qiso.czc.model.czc_version10;

public class Comments {
    private String storeName;
    private String commentDate;
    private String commentText;
    private String userImg;

    public String getStoreName() {
        return storeName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getUserImg() {
        return userImg;
    }
}
