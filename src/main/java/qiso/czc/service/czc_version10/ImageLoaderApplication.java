package qiso.czc.service.czc_version10;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.Toast;

import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.model.czc_version10.MoneyBagEdit;
import qiso.czc.utils.czc_version10.GlideImageLoader;

/**
 * Application base: holds the application context, the saved login ("shareData" preferences), the
 * image loader and the activity lists that screens finish together.
 */
public class ImageLoaderApplication extends DefaultApplicationLike {

    private static Application appContext;
    private static GlideImageLoader imageLoader;

    /** Screens finished together when a flow ends. */
    public static List<Activity> activities = new ArrayList<>();
    public static List<Activity> my_order_activities = new ArrayList<>();
    /** The top-up amount chosen on one wallet screen and read on the next. */
    public static MoneyBagEdit moneyBagEdit;

    public ImageLoaderApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent, Resources[] resources, ClassLoader[] classLoader, AssetManager[] assetManager) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent, resources, classLoader, assetManager);
        appContext = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplication();
    }

    public boolean inMainProcess() {
        return true;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static GlideImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = GlideImageLoader.getInstance();
        }
        return imageLoader;
    }

    public static SharedPreferences getAppShare() {
        return appContext.getSharedPreferences("shareData", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return getAppShare().getString("userId", "");
    }

    public static String getChannelId() {
        return getAppShare().getString("channelId", "");
    }

    public static String getUserAccount() {
        return getAppShare().getString("userAccount", "");
    }

    /** A retail store account (userType "1"), as the screens test it. */
    public static boolean isFranchisee() {
        return "1".equals(getAppShare().getString("userType", ""));
    }

    /** The server address chosen on the test-URL screen; empty when none was saved. */
    public static String getSpTestUrl() {
        return getAppShare().getString("testUrl", "");
    }

    public static void saveSpTestUrl(String url) {
        getAppShare().edit().putString("testUrl", url).commit();
    }

    public static void showToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int stringResId) {
        Toast.makeText(appContext, stringResId, Toast.LENGTH_SHORT).show();
    }
}
