/*
 * Four public string fields with no behaviour, left null until assigned.
 */
package qiso.czc.model.czc_version10;

public class HomeCentreImg {

    public String channelId;
    public String imageId;
    public String indexImage;
    public String imagePath;
}
