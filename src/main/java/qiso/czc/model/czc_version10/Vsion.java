/*
 * version is read through its getter; the other four fields are public and read directly.
 */
package qiso.czc.model.czc_version10;

public class Vsion {
    private String version;
    public String versionName;
    public String status;
    public String content;
    public String url;

    public String getVersion() {
        return version;
    }
}
