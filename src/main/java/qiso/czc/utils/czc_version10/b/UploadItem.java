/*
 * Links one local image path to the remote URL it was uploaded to.
 */
package qiso.czc.utils.czc_version10.b;

public class UploadItem {
    public String localPath;
    public String remoteUrl;
    public String type = "2";
}
