/*
 * Shared base for list screens of items the user has collected, with a way to remove one item from
 * the collection. onCreate reads the saved user id from the "shareData" preferences, and
 * cancelCollect later sends that id to the server. The list can be refreshed only by pulling down
 * from the top.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.LoadingStringRequest;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;

public abstract class BaseCollectionFragment<T> extends BaseListFragment {
    public static final String TAG = BaseCollectionFragment.class.getName();
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用户id
        SharedPreferences preferences = context.getSharedPreferences(
                "shareData", Context.MODE_PRIVATE);
        // If no id has been saved, userId is the empty string, and that empty value is still sent
        // by cancelCollect.
        userId = preferences.getString("userId", "");
    }

    @Override
    protected PullToRefreshBase.Mode getMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    protected void cancelCollect(String itemId,int i) {
        String url = ApiConfig.baseUrl
                + "usercollect/brandAndCompanyNoCollect";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        // The int type goes into the query as decimal text, so a type of 2 is sent as "2".
        params.put("type", i + "");
        AppLog.logError("'ghdfdfdffd", i + "");
        params.put("contentId", itemId);
        // The success handler is empty, so this method leaves the list as it is after the item is
        // removed.
        OkHttpUtils.get(url).params(params).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }
}
