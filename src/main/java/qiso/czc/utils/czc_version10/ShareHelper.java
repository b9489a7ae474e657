/*
 * Builds a share entry from the API base URL and hands it to CopyLinkShareHelper's share menu,
 * with the app name as both title and text and an empty third argument; one shared instance serves
 * every caller.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;

import okhttp3.HttpUrl;
import qiso.czc.api.ApiConfig;

import dalvevex.cn.R;

/**
 * Recommends the app to friends: the share menu (CopyLinkShareHelper) with the shop's site.
 */
public class ShareHelper {

    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void share(Context context) {
        HttpUrl api = HttpUrl.parse(ApiConfig.baseUrl == null ? "" : ApiConfig.baseUrl);
        String site = api == null ? "" : api.newBuilder().encodedPath("/").build().toString();
        String name = context.getString(R.string.app_name);
        new CopyLinkShareHelper(context).showShareMenu(name, name, "", site);
    }
}
