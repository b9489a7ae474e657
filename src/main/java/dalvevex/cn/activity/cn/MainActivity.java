/*
 * Hosts a five-tab screen in which each bottom tab button brings up one lazily created fragment
 * inside the content container and highlights its own icon and label. Tab changes arrive from
 * clicks, from TabSwitchEvent posts on EventBus, from an "update_Main" broadcast and from restored
 * instance state. All of them funnel through handleTabClick or showFragment, which keep currentTab
 * in step with what is visible. Opening the menu tab also asks the server for the latest version
 * and may show an update dialog, whose download waits on a storage permission check that runs
 * through EasyPermissions callbacks. Push registration data is sent to the server at creation and
 * cleared when the user exits with a double back press.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import dalvevex.cn.customview.cn.UpdateDialog;
import dalvevex.cn.event.CartEvent;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.fragment.cn.BrandFragment;
import dalvevex.cn.fragment.cn.CartMainFragment;
import dalvevex.cn.fragment.cn.MessageClassificationFragment;
import dalvevex.cn.fragment.cn.NewHomeFragment;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import dalvevex.cn.http.callback.JsonCallback;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.im.ui.helper.ChatUiHelper;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.model.czc_version10.HomeSideslip;
import qiso.czc.model.czc_version10.Vsion;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.SafeClickListener;
import dalvevex.cn.utils.cn.StatTracker;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.permission.PermissionUtil;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Static so other classes can read it without holding a reference to this activity; it is set
     * to true in onResume.
     */
    public static boolean isResumed = false;
    /**
     * Registered in registerUpdateReceiver and unregistered in onDestroy; both calls need the same
     * instance, so it is kept as a field.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Started alongside the receiver under the same "update_Main" name and stopped in onDestroy.
     */
    private StatTracker updateWatcher;

    /**
     * The five fragment fields start null and showFragment creates each one on its first visit,
     * then only shows or hides it afterwards; a null field means that tab has not yet been opened
     * in this instance.
     */
    private NewHomeFragment homeFragment;
    private BrandFragment brandFragment;
    private MessageClassificationFragment messageFragment;
    private CartMainFragment cartFragment;
    private NewUserFragment userFragment;

    /**
     * 侧滑
     */
    private List<Category> categories;
    private GridView sideSlipListView;
    private List<HomeSideslip> sideSlips;
    private ImageView homeImage, findImage, messageImage, menuImage,
            mineImage;
    private TextView homeText, findText, messageText, menuText,
            mineText;
    /**
     * Kept so checkWritePermission and the permission callbacks can start the download on the
     * dialog that is showing, and so onDestroy can dismiss it.
     */
    private UpdateDialog versionDialog;
    /**
     * Holds the status from the last version response; the dialog's back-key listener reads it
     * later, so it must be a field rather than a local.
     */
    public String versionStatus;
    /**
     * Starts at zero, so the first back press always comes more than 2000 ms after it and only
     * shows the toast.
     */
    long lastBackPressTime;//返回时间
    /**
     * Taken once when the activity object is built and reused for every tab transaction.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Index of the visible tab: 0 home, 1 find, 2 message, 3 menu, 4 mine, matching the cases in
     * showFragment and updateTabIcons.
     */
    private int currentTab = 0;
    /**
     * Private "shareData" preferences; their "userLoading" flag decides whether the menu tab opens
     * or the login screen starts, and the same object is handed to the user fragment.
     */
    private SharedPreferences appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_xdd__main);
        // Registered before any tab is shown so that TabSwitchEvent posts reach this instance;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        LogUtils.log("fbjko", "register");
        initViews();
        registerUpdateReceiver();
        // Loaded before showFragment(0) because handleTabClick and the user fragment read these
        // preferences.
        appPrefs = getSharedPreferences("shareData", Activity.MODE_PRIVATE);
        // On recreation onRestoreInstanceState shows the saved tab instead, so showing home here
        // would briefly select the wrong tab.
        if (savedInstanceState == null) {
            showFragment(0);
        }

        LogUtils.log("hlb_CZC_MainActivity", "d33333333.........");
        ActivityCollector.addActivity(this);

        categories = new ArrayList<>();
        sideSlips = new ArrayList<>();
        sideSlipListView = (GridView) findViewById(R.id.sideSlip_shoe_listView);

        // Sends push registration data only when a registration id is stored; see
        // uploadRegistrationId2.
        uploadRegistrationId2();
    }

    /**
     * Delivered by EventBus only while this instance is registered, from onCreate until onDestroy.
     * The index is one-based, so values outside 1 to 5 throw ArrayIndexOutOfBoundsException. For
     * index 4 the menu tab is opened through the same login gate as a click. The event's action 0,
     * 1 or 2 is then forwarded as a CartEvent of -100, -200 or -300, and any other action posts
     * nothing.
     */
    public void onEvent(TabSwitchEvent event) {
        if (event != null) {
            int index = event.getIndex();
            // For example, index 4 reads tabLayoutIds[3], the menu layout, which is tab 3 in
            // showFragment.
            handleTabClick(tabLayoutIds[index - 1]);
            if (index == 4) {
                switch (event.getAction()) {
                    case 0:
                        EventBus.getDefault().post(new CartEvent(-100));
                        break;
                    case 1:
                        EventBus.getDefault().post(new CartEvent(-200));
                        break;
                    case 2:
                        EventBus.getDefault().post(new CartEvent(-300));
                        break;
                }
            }
        }

    }

    /**
     * Binds the tab icons and labels and wires the five tab layouts to handleTabClick. Home starts
     * highlighted here with the hlb_home_button colour, while later selections use the theme
     * colour set in updateTabIcons.
     */
    public void initViews() {
        homeImage = (ImageView) findViewById(R.id.home_image);
        findImage = (ImageView) findViewById(R.id.find_image);
        messageImage = (ImageView) findViewById(R.id.message_image);
        menuImage = (ImageView) findViewById(R.id.menu_image);
        mineImage = (ImageView) findViewById(R.id.mine_image);

        homeText = (TextView) findViewById(R.id.home_text);
        findText = (TextView) findViewById(R.id.find_text);
        messageText = (TextView) findViewById(R.id.message_text);
        menuText = (TextView) findViewById(R.id.menu_text);
        mineText = (TextView) findViewById(R.id.mine_text);

        RelativeLayout home = (RelativeLayout) findViewById(R.id.home_layout);
        RelativeLayout find = (RelativeLayout) findViewById(R.id.find_layout);
        RelativeLayout massage = (RelativeLayout) findViewById(R.id.message_layout);
        RelativeLayout menu = (RelativeLayout) findViewById(R.id.menu_layout);
        RelativeLayout mine = (RelativeLayout) findViewById(R.id.mine_layout);
        onClickView(home);
        onClickView(find);
        onClickView(massage);
        onClickView(menu);
        onClickView(mine);

        homeImage.setImageResource(R.mipmap.home_icon_tap_);
        homeText.setTextColor(getResources().getColor(R.color.hlb_home_button));
    }

    /**
     * SafeClickListener's onSafeClick passes the clicked view's id to handleTabClick, so nothing
     * happens unless that id is one of tabLayoutIds.
     */
    public void onClickView(View view) {
        view.setOnClickListener(new SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                handleTabClick(v.getId());
            }
        });

    }

    /**
     * Ordered to match tab indexes 0 to 4; onEvent reads it with a one-based index minus one.
     */
    int[] tabLayoutIds = new int[]{R.id.home_layout, R.id.find_layout, R.id.message_layout, R.id.menu_layout, R.id.mine_layout};

    /**
     * Maps a tab layout id to showFragment and skips the call when that tab is already current, so
     * a visible fragment is not refreshed again. Unknown ids are ignored.
     */
    public void handleTabClick(int id) {
        switch (id) {
            case R.id.home_layout:
                if (currentTab != 0) {
                    showFragment(0);
                }
                break;
            case R.id.find_layout:


                if (currentTab != 1) {
                    showFragment(1);
                }
                break;
            case R.id.message_layout:

                if (currentTab != 2) {
                    showFragment(2);
                }
                break;
            case R.id.menu_layout:
                // The menu tab only opens when "userLoading" is true; otherwise the login screen
                // starts and currentTab stays unchanged.
                if (appPrefs.getBoolean("userLoading", false)) {
                    if (currentTab != 3) {
                        showFragment(3);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this,
                            NewMember_Login_Activity.class);
                    startActivity(intent);
                }
                // Runs on every menu tab click, whether or not the user is logged in and even when
                // the tab is already current.
                checkVersion();
                break;
            case R.id.mine_layout:

                if (currentTab != 4) {
                    showFragment(4);
                }
                break;
        }
    }

    /**
     * Sets currentTab first, then builds one transaction that hides every created fragment and
     * either adds the chosen one on its first visit or shows it again. Showing an existing tab
     * other than home also calls that fragment's refresh(). commitAllowingStateLoss lets this run
     * after state is saved, for example from the broadcast receiver or from
     * onRestoreInstanceState. An index outside 0 to 4 commits nothing, so the screen stays as it
     * was while currentTab still takes that value.
     */
    public void showFragment(int index) {
        currentTab = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding is queued in the same transaction as the show, so the switch happens in one step.
        hideFragments(transaction);
        switch (index) {
            case 0:
                updateTabIcons(0);
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                    transaction.add(R.id.content, homeFragment);
                    transaction.commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f1.........");
                } else {
                    transaction.show(homeFragment).commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f1......show...");
                }
                break;

            case 1:
                updateTabIcons(1);
                if (brandFragment == null) {
                    brandFragment = new BrandFragment();
                    transaction.add(R.id.content, brandFragment);
                    transaction.commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f2.........");
                } else {
                    transaction.show(brandFragment).commitAllowingStateLoss();
                    brandFragment.refresh();
                    LogUtils.log("hlb_CZC_MainActivity", "f2......show...");
                }
                break;

            case 2:
                updateTabIcons(2);
                if (messageFragment == null) {
                    messageFragment = new MessageClassificationFragment();
                    transaction.add(R.id.content, messageFragment);
                    transaction.commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f3.........");
                } else {
                    transaction.show(messageFragment).commitAllowingStateLoss();
                    messageFragment.refresh();
                    LogUtils.log("hlb_CZC_MainActivity", "f3....show.....");
                }
                break;
            case 3:
                updateTabIcons(3);
                if (cartFragment == null) {
                    cartFragment = new CartMainFragment();
                    transaction.add(R.id.content, cartFragment);
                    transaction.commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f4.........");
                } else {
                    transaction.show(cartFragment).commitAllowingStateLoss();
                    cartFragment.refresh();
                    LogUtils.log("hlb_CZC_MainActivity", "f4....show.....");
                }
                break;
            case 4:
                updateTabIcons(4);
                if (userFragment == null) {
                    // Only this fragment receives the preferences object through its constructor.
                    userFragment = new NewUserFragment(appPrefs);
                    transaction.add(R.id.content, userFragment);
                    transaction.commitAllowingStateLoss();
                    LogUtils.log("hlb_CZC_MainActivity", "f5.........");
                } else {
                    transaction.show(userFragment).commitAllowingStateLoss();
                    userFragment.refresh();
                    LogUtils.log("hlb_CZC_MainActivity", "f5......show...");
                }
                LogUtils.log("hlb_CZC_MainActivity", "Main-----user_fragment");
                break;
        }
    }

    /**
     * Requests the server's version info with systemType "1". An update dialog appears only when
     * status is "1" or "2" and the installed versionCode is lower than the server version parsed
     * as an integer. Example: installed 12, server "15" and status "1" give a dialog whose back
     * key is swallowed; status "2" gives one that back can close; status "0" or server "12" shows
     * none. Choosing update calls checkWritePermission.
     */
    public void checkVersion() {
        String url = ApiConfig.baseUrl + "version/getVersion";
        Map<String, String> mMap = new HashMap<>();
        mMap.put("systemType", "1");
        com.lzy.okhttputils.request.GetRequest requestCall = com.lzy.okhttputils.OkHttpUtils.get(url).params(mMap);
        requestCall.execute(new JsonCallback<Vsion>(Vsion.class) {
            @Override
            public void onSuccess(Vsion version, Call call, Response response) {
                int versionCode = 0;
                versionStatus = version.status;
                try {
                    // Only versionCode is read from the package info.
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).versionCode;
                    int version1 = Integer.parseInt(version.getVersion());
                    if (versionStatus.equals("1") || versionStatus.equals("2")) {
                        if (versionCode < version1) {
                            versionDialog = new UpdateDialog(MainActivity.this, true, version);
                            versionDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                                @Override
                                public void onUpdate() {
                                    checkWritePermission();
                                }
                            }).show();
                            // The listener is attached after show(). It returns true, consuming
                            // the key, only for a KEYCODE_BACK down event while versionStatus is
                            // "1".
                            versionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && versionStatus.equals("1")) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                int webVersionCode = Integer.parseInt(version.getVersion());
            }
        });
    }

    /**
     * Highlights exactly one tab: the chosen tab gets its "tap_" icon and cdd_the_theme_background
     * text colour, and the other four get plain icons and top_title. Indexes 0 to 3 each have
     * their own branch, and any other value, including 4, falls to the last branch and highlights
     * mine.
     */
    public void updateTabIcons(int index) {
        if (index == 0) {
            homeImage.setImageResource(R.mipmap.home_icon_tap_);
            homeText.setTextColor(getResources().getColor(
                    R.color.cdd_the_theme_background));

            findImage.setImageResource(R.mipmap.finder_icon_);
            findText.setTextColor(getResources().getColor(
                    R.color.top_title));

            messageImage.setImageResource(R.mipmap.massege_icon_);
            messageText.setTextColor(getResources().getColor(
                    R.color.top_title));

            menuImage.setImageResource(R.mipmap.files_icon_);
            menuText.setTextColor(getResources().getColor(
                    R.color.top_title));

            mineImage.setImageResource(R.mipmap.user_icon_);
            mineText.setTextColor(getResources().getColor(
                    R.color.top_title));
        } else if (index == 1) {
            homeImage.setImageResource(R.mipmap.home_icon_);
            homeText.setTextColor(getResources().getColor(
                    R.color.top_title));

            findImage.setImageResource(R.mipmap.finder_icon_tap_);
            findText.setTextColor(getResources().getColor(
                    R.color.cdd_the_theme_background));

            messageImage.setImageResource(R.mipmap.massege_icon_);
            messageText.setTextColor(getResources().getColor(
                    R.color.top_title));

            menuImage.setImageResource(R.mipmap.files_icon_);
            menuText.setTextColor(getResources().getColor(
                    R.color.top_title));

            mineImage.setImageResource(R.mipmap.user_icon_);
            mineText.setTextColor(getResources().getColor(
                    R.color.top_title));
        } else if (index == 2) {
            homeImage.setImageResource(R.mipmap.home_icon_);
            homeText.setTextColor(getResources().getColor(
                    R.color.top_title));

            findImage.setImageResource(R.mipmap.finder_icon_);
            findText.setTextColor(getResources().getColor(
                    R.color.top_title));

            messageImage.setImageResource(R.mipmap.massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(
                    R.color.cdd_the_theme_background));

            menuImage.setImageResource(R.mipmap.files_icon_);
            menuText.setTextColor(getResources().getColor(
                    R.color.top_title));

            mineImage.setImageResource(R.mipmap.user_icon_);
            mineText.setTextColor(getResources().getColor(
                    R.color.top_title));
        } else if (index == 3) {
            homeImage.setImageResource(R.mipmap.home_icon_);
            homeText.setTextColor(getResources().getColor(
                    R.color.top_title));

            findImage.setImageResource(R.mipmap.finder_icon_);
            findText.setTextColor(getResources().getColor(
                    R.color.top_title));

            messageImage.setImageResource(R.mipmap.massege_icon_);
            messageText.setTextColor(getResources().getColor(
                    R.color.top_title));

            menuImage.setImageResource(R.mipmap.files_icon_tap_);
            menuText.setTextColor(getResources().getColor(
                    R.color.cdd_the_theme_background));

            mineImage.setImageResource(R.mipmap.user_icon_);
            mineText.setTextColor(getResources().getColor(
                    R.color.top_title));
        } else {
            homeImage.setImageResource(R.mipmap.home_icon_);
            homeText.setTextColor(getResources().getColor(
                    R.color.top_title));

            findImage.setImageResource(R.mipmap.finder_icon_);
            findText.setTextColor(getResources().getColor(
                    R.color.top_title));

            messageImage.setImageResource(R.mipmap.massege_icon_);
            messageText.setTextColor(getResources().getColor(
                    R.color.top_title));

            menuImage.setImageResource(R.mipmap.files_icon_);
            menuText.setTextColor(getResources().getColor(
                    R.color.top_title));

            mineImage.setImageResource(R.mipmap.user_icon_tap_);
            mineText.setTextColor(getResources().getColor(
                    R.color.cdd_the_theme_background));
        }
    }

    /**
     * Does nothing until the home tab has been created.
     */
    public void refreshHome() {
        if (homeFragment != null) {
            homeFragment.reload();
        }
    }

    /**
     * Queues a hide for every fragment created so far and skips the null ones; the caller commits
     * the transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (brandFragment != null) {
            transaction.hide(brandFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    /**
     * Shows the tab saved under "position"; this pairs with onCreate skipping its default home tab
     * whenever saved state exists.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        currentTab = savedInstanceState.getInt("position");
        showFragment(currentTab);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same key is read back in onRestoreInstanceState.
        outState.putInt("position", currentTab);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for Umeng session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases what was acquired earlier: the activity registry entry, the chat UI helper, any
        // open update dialog, the broadcast receiver, the watcher and finally the EventBus
        // subscription.
        ActivityCollector.removeActivity(this);
        ChatUiHelper.release();
        // Dismissing a showing dialog before the activity goes away keeps its window from leaking.
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        if (updateWatcher != null) {
            updateWatcher.stop();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts MainActivity and at once posts a TabSwitchEvent carrying the one-based index.
     * EventBus delivers the post to subscribers registered at that moment, so the switch reaches
     * an instance that is already registered; an instance started by this call registers later in
     * onCreate and does not receive it.
     */
    public static void start(Context context, int index) {
        context.startActivity(new Intent(context, MainActivity.class));
        EventBus.getDefault().post(new TabSwitchEvent(index));
    }

    /**
     * Exits only on a second press within 2000 ms of the previous one. Example: a press at 10 000
     * ms shows the toast; a press at 11 500 ms (1 500 later) clears the push alias, finishes and
     * fades out; a press at 12 500 ms would instead toast again. The time is stored after every
     * press, so each toast restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出云品汇");
        } else {
            cleanTagAlias();
            finish();
            // Applied right after finish so the exit uses a fade instead of the default
            // transition.
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    /**
     * Any broadcast with action "update_Main" and a true "Product" extra switches to the home tab,
     * and other broadcasts on that action are ignored. The receiver and the StatTracker are both
     * released in onDestroy.
     */
    private void registerUpdateReceiver() {
        updateReceiver = new BroadcastReceiver() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("Product", false)){
                    // Receivers registered without a handler run on the main thread, and
                    // showFragment commits with state loss allowed, so this can fire while the
                    // activity is paused.
                    showFragment(0);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("update_Main");
        registerReceiver(updateReceiver, filter);

        updateWatcher = new StatTracker(this, "update_Main");
        updateWatcher.start();
        Log.e("service", "service+MainActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other classes read this through the static field; the JPush and Umeng resume hooks
        // follow.
        isResumed = true;
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> list) {
        }


        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {
        }
    };

    /**
     * Every call resets the shared Resources to a default Configuration before returning them, so
     * values such as font scale go back to their defaults whatever the system settings are. Each
     * getColor call in updateTabIcons runs through this again.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Drops Glide's in-memory image cache at any trim level before passing the call on.
     */
    @Override
    public void onTrimMemory(int level) {
        GlideImageLoader.getInstance().clearMemoryCache();
        super.onTrimMemory(level);
    }

    /**
     * Sends the stored push registration id, the user account (an empty string if none is stored)
     * and device "1" to the server. It returns without a request when no registration id is
     * stored, and the response body is ignored.
     */
    public void uploadRegistrationId2() {
        LogUtils.log("uploadRegistrationId", "uploadRegistrationId()");
        if (TextUtils.isEmpty(ImageLoaderApplication.getAppShare().getString("RegistrationID", "")))
            return;
        String url = ApiConfig.baseUrl + "jpush/uploadRegistrationId";
        Map<String, String> mMap = new HashMap<>();
        mMap.put("registrationId", ImageLoaderApplication.getAppShare().getString("RegistrationID", ""));
        mMap.put("mobile", ImageLoaderApplication.getAppShare().getString("userAccount", ""));
        mMap.put("device", "1");
        com.lzy.okhttputils.request.GetRequest requestCall = com.lzy.okhttputils.OkHttpUtils.get(url).params(mMap);
        requestCall.execute(new StringCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {


            }
        });
    }

    /**
     * Counterpart of uploadRegistrationId2, called when the user exits with back. It sends the
     * same parameters minus device, has the same early return when no registration id is stored,
     * and ignores the response.
     */
    public void cleanTagAlias() {
        LogUtils.log("uploadRegistrationId", "uploadRegistrationId()");
        if (TextUtils.isEmpty(ImageLoaderApplication.getAppShare().getString("RegistrationID", "")))
            return;
        String url = ApiConfig.baseUrl + "jpush/cleanTagAlias";
        Map<String, String> mMap = new HashMap<>();
        mMap.put("registrationId", ImageLoaderApplication.getAppShare().getString("RegistrationID", ""));
        mMap.put("mobile", ImageLoaderApplication.getAppShare().getString("userAccount", ""));
        com.lzy.okhttputils.request.GetRequest requestCall = com.lzy.okhttputils.OkHttpUtils.get(url).params(mMap);
        requestCall.execute(new StringCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }

    //写内存权限
    public void checkWritePermission() {
        // Without storage permission, asks through PermissionUtil with request code 118 and a
        // rationale, and the answer comes back through onRequestPermissionsResult. When the
        // permission is already held, it refreshes home data and starts the download on a showing
        // update dialog.
        if (!PermissionUtil.hasPermissions(this, PermissionUtil.storagePermissions)) {
            LogUtils.log("permiss", "ffffffffcheckWritePermission!result");
            PermissionUtil.requestPermissions(this, "为了正常使用，请允许读写权限!", 118, PermissionUtil.storagePermissions);
        } else {
            if (homeFragment != null) {
                homeFragment.refreshData();
            }
            if (versionDialog != null && versionDialog.isShowing()) {
                versionDialog.startUpdate();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.log("permiss", "onRequestPermissionsResult");
        // Forwards the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //回调接口成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (list.size() == 1 && !list.get(0).equals(PermissionUtil.storagePermissionList[0])) {
            if (homeFragment != null) {
                homeFragment.refreshData();
            }
            if (versionDialog != null && versionDialog.isShowing()) {
                versionDialog.startUpdate();
            }
        }
    }

    //回调拒绝，打开设置页面
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (list.size() != 1 || !list.get(0).equals(PermissionUtil.storagePermissionList[0])) {
            // After the user has chosen never to be asked again, only the system settings page can
            // grant the permission, so a dialog leads there; otherwise a toast explains the
            // requirement.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                new AppSettingsDialog.Builder(this).setTitle("请设置存储权限")
                        .setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置")
                        .build().show();
            } else {
                ToastUtils.show("必须开取存储权限才可以下载更新App!");
            }
        }

    }


}
