/*
 * Sets up the app-wide instant-messaging layer when the process starts. onCreate always
 * initialises NIMClient with saved login details and notification options. Then, only in the main
 * process, it sets up the pinyin index, the UI kit with user and contact providers, the
 * notification switch and the message observers. The anonymous providers answer the SDK and UI kit
 * from the user, friend and team caches, and the notifier customization builds the ticker text.
 * Incoming messages clear all of the app's status-bar notifications through a NotificationManager
 * that is fetched lazily and shared statically.
 */
package qiso.czc;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.contact.core.query.PinYin;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.im.ImEventObserver;
import qiso.czc.im.ImManager;
import qiso.czc.im.process.ProcessUtils;
import qiso.czc.im.config.ImConfig;
import qiso.czc.im.account.AccountPrefs;
import qiso.czc.im.account.NotificationConfigHelper;
import qiso.czc.im.contact.profile.ContactEventRegistrar;
import qiso.czc.im.session.SessionHelper;
import qiso.czc.im.ui.activity.RecentChatActivity;
import qiso.czc.im.ui.helper.MessageTextHelper;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class MyApplication extends ImageLoaderApplication {


    /**
     * Filled on the first getNotificationManager call and reused after that; volatile so a value
     * written by one thread is visible to others.
     */
    private static volatile NotificationManager notificationMgr;

    /**
     * Static shortcut that returns the same context as getAppContext, for callers with no Context
     * at hand.
     */
    public static Context getMyApplication(){
        return getAppContext();
    }
    public MyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent, Resources[] resources, ClassLoader[] classLoader, AssetManager[] assetManager) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent, resources, classLoader, assetManager);
    }

    /**
     * 网易云信
     */

    private Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        // Runs for every batch of received messages once registerServices(true) has registered it,
        // and cancels every notification this app has posted, whatever the batch holds.
        @Override
        public void onEvent(List<IMMessage> messages) {
            getNotificationManager().cancelAll();
        }
    };

    /**
     * 用户信息提供者
     */
    private UserInfoProvider infoProvider = new UserInfoProvider() {
        // Answers from the local cache only. On a miss it starts a remote fetch with no callback
        // and returns null at once, so the first lookup of an unknown account yields null; later
        // lookups can find it once the fetch has filled the cache.
        @Override
        public UserInfo getUserInfo(String account) {
            UserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
            if (user == null) {
                NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
            }

            return user;
        }

        // P2P sessions use the account's alias. Team sessions prefer the member's team nickname
        // and fall back to the alias, and any other session type leaves nick null. Empty results
        // become null, e.g. a team member with neither a team nickname nor an alias returns null.
        @Override
        public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
            String nick = null;
            if (sessionType == SessionTypeEnum.P2P) {
                nick = NimUserInfoCache.getInstance().getAlias(account);
            } else if (sessionType == SessionTypeEnum.Team) {
                nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);
                if (TextUtils.isEmpty(nick)) {
                    nick = NimUserInfoCache.getInstance().getAlias(account);
                }
            }
            if (!TextUtils.isEmpty(nick)) {
                return nick;
            }

            return null;
        }

        // Goes through getUserInfo, so an uncached account also triggers a remote fetch and gets
        // no avatar on this call; otherwise the bitmap is taken only from the image cache.
        @Override
        public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
            UserInfo user = getUserInfo(account);
            return (user != null) ? ImageLoaderKit.getNotificationBitmapFromCache(user.getAvatar()) : null;
        }
    };

    private ContactProvider contactProvider = new ContactProvider() {
        // Copies the cached friends into a new List<UserInfo>, because a List<NimUserInfo> cannot
        // be returned as that type directly; an empty cache gives an empty list.
        @Override
        public List<UserInfo> getUserInfoOfMyFriends() {
            List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();
            List<UserInfo> users = new ArrayList<>(nimUsers.size());
            if (!nimUsers.isEmpty()) {
                users.addAll(nimUsers);
            }

            return users;
        }

        @Override
        public int getMyFriendsCount() {
            return FriendDataCache.getInstance().getMyFriendCounts();
        }

        @Override
        public String getUserDisplayName(String account) {
            return NimUserInfoCache.getInstance().getUserDisplayName(account);
        }
    };

    private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        // Both makeNotifyContent and makeRevokeMsgTip return null; only the ticker text is
        // customised here.
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        // Builds "name:content". For a P2P message the name is looked up by the sender's account;
        // for other sessions it is looked up by the session id together with the session type.
        @Override
        public String makeTicker(String nick, IMMessage message) {
            String tickerContent = "";
            String sessionId = message.getSessionType() == SessionTypeEnum.P2P
                    ? message.getFromAccount()
                    : message.getSessionId();
            tickerContent += MessageTextHelper.getDisplayName(sessionId, message.getSessionType()) + ":";
            tickerContent += MessageTextHelper.getContent(message);

            return tickerContent;
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ImManager.setAppContext(getAppContext());
        // Runs in every process, before the main-process check. getLoginInfo may pass null when no
        // account and token are saved, and getOptions also hands the notification config to
        // ImManager and saves it.
        NIMClient.init(getAppContext(), getLoginInfo(), getOptions());

        ImConfig.init();
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(getAppContext())) {
            PinYin.init(getAppContext());
            PinYin.validate();
            initUIKit();

            // 设置通知栏开关
            NIMClient.toggleNotification(NotificationConfigHelper.isNotificationEnabled());
            // Starts ImEventObserver and then registers the incoming-message observer; passing
            // false to registerServices would unregister it.
            ImEventObserver.getInstance().observe(true);
            registerServices(true);
        }
    }

    private void registerServices(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Compares the current process name with the package name. The main process is named after the
     * package, so an extra process named like "package:xyz" returns false. onCreate itself uses
     * NIMUtil.isMainProcess instead.
     */
    @Override
    public boolean inMainProcess() {
        String packageName = getAppContext().getPackageName();
        String processName = ProcessUtils.getCurrentProcessName(getAppContext());
        return packageName.equals(processName);
    }


    /**
     * Called only from the main-process branch of onCreate, after NIMClient.init; the same
     * infoProvider also reaches the SDK through getOptions.
     */
    private void initUIKit() {
        // 初始化，需要传入用户信息提供者
        NimUIKit.init(getAppContext(), infoProvider, contactProvider);

        // 会话窗口的定制初始化。
        SessionHelper.init();

        // 通讯录列表定制初始化
        ContactEventRegistrar.register();
    }

    /**
     * A saved config keeps the user's other notification choices. The icon, entrance activity,
     * sound and LED fields are overwritten on every start and the merged config is written back,
     * so after launch the prefs hold these values.
     */
    private SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        // 通知栏配置，没有保存的配置时新建
        StatusBarNotificationConfig config = NotificationConfigHelper.getStatusBarNotificationConfig();
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        config.notificationSmallIconId = R.drawable.ic_stat_notify_msg;
        config.notificationEntrance = RecentChatActivity.class;
        config.notificationSound = "android.resource://" + getAppContext().getPackageName() + "/raw/msg";
        // The LED blinks green, 1000 ms on and 1500 ms off.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        options.statusBarNotificationConfig = config;
        // ImManager receives the same config object that goes into options.
        ImManager.setNotificationConfig(config);
        NotificationConfigHelper.saveStatusBarNotificationConfig(config);

        // 储存根目录
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + getAppContext().getPackageName() + "/nim";

        // 预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = infoProvider;

        // 定制通知栏提醒文案
        options.messageNotifierCustomization = messageNotifierCustomization;

        return options;
    }

    /**
     * Returns null unless both the saved account and the token are non-empty, and only then hands
     * the account to ImManager. For example, a saved account with an empty token yields null and
     * leaves ImManager's account unset.
     */
    private LoginInfo getLoginInfo() {
        // 读取已保存的账号和token
        String account = AccountPrefs.getAccount();
        String token = AccountPrefs.getToken();
        LoginInfo loginInfo = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // 设置云信im的account
            ImManager.setAccount(account);
            loginInfo = new LoginInfo(account, token);
        }
        return loginInfo;
    }
    /**
     * Fetched from the system on the first call and reused afterwards.
     */
    public static NotificationManager getNotificationManager() {
        if (notificationMgr == null) {
            notificationMgr = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationMgr;
    }
}
