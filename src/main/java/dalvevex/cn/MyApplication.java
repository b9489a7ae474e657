/*
 * Application subclass that sets up the instant-messaging SDK when a process starts. onCreate
 * gives ImSetup the app context, then initializes NIMClient with any saved login and the options
 * built by getOptions. Those options wire in the user-info provider and the notification
 * customization held in instance fields. Only in the main process does it go on to set up pinyin
 * search, the UI kit with the user and contact providers, notification toggling, and an
 * incoming-message observer that clears status-bar notifications. A lazily created
 * NotificationManager is shared through static accessors.
 */
package dalvevex.cn;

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

import dalvevex.cn.im.ImSetup;
import dalvevex.cn.im.ImOptions;
import dalvevex.cn.im.ui.activity.RecentChatActivity;
import dalvevex.cn.im.ui.util.ImMessageFormatter;
import dalvevex.cn.im.config.LoginCache;
import dalvevex.cn.im.config.preference.AccountStore;
import dalvevex.cn.im.config.preference.NotificationConfigCache;
import dalvevex.cn.im.common.util.sys.ProcessNameHelper;
import dalvevex.cn.im.session.SessionHelper;
import dalvevex.cn.im.contact.helper.ContactRegistry;
import dalvevex.cn.service.cn.ImageLoaderApplication;

public class MyApplication extends ImageLoaderApplication {
    /**
     * Passes every argument straight to ImageLoaderApplication. The provider and observer instance
     * fields below are created during construction, so they already exist when onCreate and
     * getOptions use them.
     */
    public MyApplication(Application application, int i, boolean b, long l, long l1, Intent intent, Resources[] resources, ClassLoader[] classLoaders, AssetManager[] assetManagers) {
        super(application, i, b, l, l1, intent, resources, classLoaders, assetManagers);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // ImSetup gets the context before the SDK init below, which runs in every process that
        // starts this Application.
        ImSetup.setContext(getAppContext());
        // SDK初始化
        NIMClient.init(getAppContext(), getLoginInfo(), getOptions());
        // LoginCache is set up in every process, right after the SDK init.
        LoginCache.init();
        // Pinyin, UIKit, notification toggling and the message observer are only set up in the
        // main process; other processes stop after the SDK init.
        if (NIMUtil.isMainProcess(getAppContext())) {
            // 拼音检索初始化
            PinYin.init(getAppContext());
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            // 初始化消息提醒
            NIMClient.toggleNotification(NotificationConfigCache.isNotificationEnabled());
            ImOptions.getInstance().enable(true);
            // Passing true registers the observer; registerServices(false) would remove it again.
            registerServices(true);
        }
    }
    private void registerServices(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }
    /**
     * Called with each batch of received messages. It ignores their contents and cancels every
     * notification this app has posted.
     */
    private Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            MyApplication.getNotificationManager().cancelAll();
        }
    };
    @Override
    public boolean inMainProcess() {
        // Returns true only when the current process name equals the package name, which is how
        // the default process is named.
        return getAppContext().getPackageName().equals(ProcessNameHelper.getProcessName(getAppContext()));
    }

    /**
     * The cached status-bar config, or a fresh one when nothing is cached, is overridden with this
     * app's icon, entry activity, sound and LED settings. It is then handed to ImSetup and saved
     * back to NotificationConfigCache.
     */
    private SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = NotificationConfigCache.getStatusConfig();
        if (config == null) {
            config = new StatusBarNotificationConfig();
        }
        // 点击通知需要跳转到的界面
        config.notificationSmallIconId = R.drawable.ic_stat_notify_msg;
        config.notificationEntrance = RecentChatActivity.class;
        config.notificationSound = "android.resource://" + getAppContext().getPackageName() + "/raw/msg";
        // The LED blinks green, on for 1000 ms and then off for 1500 ms.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        options.statusBarNotificationConfig = config;

        ImSetup.setNotificationConfig(config);
        // Saving after the overrides means the cache holds the app's icon, entrance and LED
        // values, even when it started empty.
        NotificationConfigCache.saveStatusConfig(config);

        // Example: with external storage at /sdcard and package p, SDK files go under
        // /sdcard/p/nim.
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + getAppContext().getPackageName() + "/nim";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = infoProvider;

        // 配置消息提醒
        options.messageNotifierCustomization = messageNotifierCustomization;

        return options;
    }
    // 如果已经存在用户登录信息，返回LoginInfo，否则返回null即可
    private LoginInfo getLoginInfo() {
        // Both values must be non-empty for an automatic login. In that case the account is also
        // recorded in ImSetup as a side effect; otherwise ImSetup is left untouched.
        String account = AccountStore.getUserAccount();
        String token = AccountStore.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ImSetup.setAccount(account);
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }
    private UserInfoProvider infoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            // Lookup is cache-first. A hit is returned directly; a miss starts a remote fetch with
            // no callback, and this call returns null.
            UserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);

            if (user == null) {
                NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
            }

            return user;
        }

        @Override
        public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
            // P2P uses the account's alias. Team tries the account's nickname in the team given by
            // sessionId and falls back to the alias. Any other session type stays null, and an
            // empty nickname is also returned as null.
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

        @Override
        public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
            // Goes through getUserInfo, so an uncached user starts a remote fetch and gets no
            // avatar this time. The bitmap is taken only from the image loader's cache.
            UserInfo user = getUserInfo(account);
            return (user != null) ? ImageLoaderKit.getNotificationBitmapFromCache(user.getAvatar()) : null;
        }
    };
    private ContactProvider contactProvider = new ContactProvider() {

        @Override
        public List<UserInfo> getUserInfoOfMyFriends() {
            // Copies the friends into a list typed as UserInfo; an empty friend list yields an
            // empty, non-null list.
            List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();
            // 转换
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

    private void initUIKit() {
        // 初始化，需要传入用户信息提供者
        NimUIKit.init(getAppContext(), infoProvider,contactProvider);

        SessionHelper.init();

        ContactRegistry.init();

    }

    private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            // The ticker is the sender name and the message content joined by a colon. For P2P the
            // name is looked up from the sender account, for other sessions from the session id.
            // For example, name Nick and content Hello give Nick:Hello.
            String ticker = ImMessageFormatter.getNickName(message.getSessionType() == SessionTypeEnum.P2P ? message.getFromAccount() : message.getSessionId(), message.getSessionType()) + ":" + ImMessageFormatter.getContent(message);
            return ticker;
        }
        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return null;
        }
    };
    public static Context getMyApplication(){
        return getAppContext();
    }

    /**
     * The system NotificationManager, fetched on the first getNotificationManager call and reused
     * afterwards.
     */
    private static volatile NotificationManager notificationMgr;

    public static NotificationManager getNotificationManager() {
        if (notificationMgr == null) {
            notificationMgr = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationMgr;
    }
}
