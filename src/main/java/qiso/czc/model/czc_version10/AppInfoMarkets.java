/*
 * An app's name and icon, read through getters; the class itself never assigns either field.
 */
package qiso.czc.model.czc_version10;

public class AppInfoMarkets {
    private String appName;
    private android.graphics.drawable.Drawable appIcon;

    public String getAppName() {
        return appName;
    }

    public android.graphics.drawable.Drawable getAppIcon() {
        return appIcon;
    }
}
