/*
 * Carries a text label KindText plus an optional tag, Url and Path. The three constructors set
 * progressively more fields, so anything not passed stays null, or 0 for tag.
 */
package qiso.czc.model.czc_version10;

/**
 * RegisterEventBar
 */


public class RegisterEventBar {
    public String KindText;
    public int tag;
    public String Url;
    public String Path;
    public RegisterEventBar(String text) {
        KindText=text;
    }

    public RegisterEventBar(String text,int tag) {
        KindText=text;
        this.tag=tag;
    }

    public RegisterEventBar(String text,int tag,String urlPath,String path) {
        KindText=text;
        this.tag=tag;
        this.Url=urlPath;
        this.Path=path;
    }
}
