/*
 * The session list tab. It embeds the UI kit's recent contacts fragment, opens chat or
 * system-message screens when rows are tapped, forwards unread counts to the reminder manager, and
 * shows a bar that reflects the SDK connection state. onActivityCreated calls onCurrent, so the
 * tab layout is inflated right away and onTabLoaded runs. onTabLoaded finds the status views,
 * registers the online status observer and adds the list, and onDestroy unregisters the observer.
 * Any status that will not log in again automatically clears the stored token and logs out
 * everywhere.
 */
package dalvevex.cn.im.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dalvevex.cn.R;
import qiso.czc.im.login.LogoutHelper;
import qiso.czc.im.account.AccountPrefs;
import qiso.czc.im.session.SessionHelper;
import dalvevex.cn.im.ui.activity.SystemMessageActivity;
import dalvevex.cn.im.ui.module.MainTab;
import dalvevex.cn.im.ui.reminder.UnreadReminderManager;

/**
 * 最近联系人列表（会话列表）
 */
public class SessionListFragment extends MainTabFragment {

    // view
    private View statusNotifyBar;
    private TextView statusDescLabel;

    private RecentContactsFragment recentContactsFragment; // 最近联系人列表Fragment

    public SessionListFragment() {
        setContainerId(MainTab.RECENT_CONTACTS.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the tab as soon as the activity exists rather than waiting for it to become
        // current, because getView is non-null by this point.
        onCurrent();
    }

    @Override
    public void onDestroy() {
        // Passes false with the same observer instance that onTabLoaded registered, so the removal
        // matches the registration.
        observeOnlineStatus2(false);
        super.onDestroy();
    }

    @Override
    protected void onTabLoaded() {
        // findViews must run before the observer is registered, because the observer writes to
        // statusNotifyBar and statusDescLabel, which are null until then.
        findViews();

        observeOnlineStatus2(true);
        initRecentContacts();
    }

    /**
     * 注册/注销在线状态观察者
     */
    private void observeOnlineStatus2(boolean register) {
        // Passing true adds statusObserver and false removes it. Both calls use the same field
        // instance, so the removal matches the earlier registration.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Codes that will not log in automatically end the session. Otherwise the bar shows a
            // message for NET_BROKEN, UNLOGIN, CONNECTING or LOGINING, and any other code hides
            // it.
            if (code.wontAutoLogin()) {
                onKickedOut(code);
            } else {
                if (code == StatusCode.NET_BROKEN) {
                    statusNotifyBar.setVisibility(View.VISIBLE);
                    statusDescLabel.setText(R.string.net_broken);
                } else if (code == StatusCode.UNLOGIN) {
                    statusNotifyBar.setVisibility(View.VISIBLE);
                    statusDescLabel.setText(R.string.nim_status_unlogin);
                } else if (code == StatusCode.CONNECTING) {
                    statusNotifyBar.setVisibility(View.VISIBLE);
                    statusDescLabel.setText(R.string.nim_status_connecting);
                } else if (code == StatusCode.LOGINING) {
                    statusNotifyBar.setVisibility(View.VISIBLE);
                    statusDescLabel.setText(R.string.nim_status_logining);
                } else {
                    statusNotifyBar.setVisibility(View.GONE);
                }
            }
        }
    };

    private void findViews() {
        statusNotifyBar = getView().findViewById(R.id.status_notify_bar);
        statusDescLabel = (TextView) getView().findViewById(R.id.status_desc_label);
        // Hidden until a status event reports a broken network, a logged-out state, or a
        // connection or login in progress.
        statusNotifyBar.setVisibility(View.GONE);
    }

    private void onKickedOut(StatusCode code) {

        // Clears the saved token before logging out, so no stored token remains after a forced
        // logout.
        AccountPrefs.saveToken("");

        // The code only selects the log line; both paths then log out the same way.
        if (code == StatusCode.PWD_ERROR) {
            LogUtil.e("Auth", "user password error");

        } else {
            LogUtil.i("Auth", "Kicked!");
        }


        logout();
    }

    private void logout() {
        LogoutHelper.logoutAll();
    }

    /**
     * 初始化消息列表
     */
    private void initRecentContacts() {
        // fragment
        recentContactsFragment = new RecentContactsFragment();
        recentContactsFragment.setContainerId(R.id.messages_fragment);
        // The callback below is set on whatever instance addFragment returns, so it reaches the
        // fragment that is actually attached.
        recentContactsFragment = (RecentContactsFragment) ((UI) getActivity()).addFragment(recentContactsFragment);

        // 设置回调
        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 会话列表加载完毕时回调
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Forwards the list's total unread count to the shared reminder manager.
                UnreadReminderManager.getInstance().updateUnreadCount(unreadCount);
            }

            @Override
            public void onItemClick(final RecentContact recent) {
                switch (recent.getSessionType()) {
                    case P2P:
                        getKey1(recent);
                        // The display title is looked up here and passed along, so the chat opens
                        // already showing the contact's name.
                        String nick = UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
                        SessionHelper.startP2PChatWithName(getActivity(), recent.getContactId(), nick);
                        break;
                    case Team:
                        SessionHelper.startTeamChat(getActivity(), recent.getContactId());
                        break;
                    case System: // redpoint view，单击的时候，查看系统消息
                        SystemMessageActivity.start(getActivity());
                        // Opening system messages also clears the unread count of the system
                        // session, so its badge resets.
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.System);
                        break;
                    default:
                        break;
                }
            }

            // 获取key1
            public String getKey1(RecentContact recent) {
                // Runs a blocking query for the contact's latest message by its uuid and returns
                // the key1 value from that message's remote extension. It returns null when no
                // message is found or the extension is null or empty, and a non-String key1 value
                // throws ClassCastException at the cast.
                String uuid = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(uuid);
                List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgList != null && !msgList.isEmpty()) {
                    IMMessage msg = msgList.get(0);
                    Map<String, Object> map = msg.getRemoteExtension();
                    if (map != null && !map.isEmpty()) {
                        return (String) map.get("key1");
                    }
                }
                return null;
            }

            /**
             * 设置最近联系人列表的消息类型提示
             * @param msgAttachment 自定义消息附件
             * @return 缩略显示文字
             */
            @Override
            public String getDigestOfAttachment(MsgAttachment msgAttachment) {

                return null;
            }

            /**
             * 设置最近联系人列表的消息类型提示
             * @param recent 最近联系人
             * @return 缩略显示文字
             */
            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Uses the same blocking lookup as getKey1 but returns the extension's content
                // entry as the digest. The result is null when the message or extension is
                // missing, or when a non-empty map has no content key.
                String uuid = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(uuid);
                List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgList != null && !msgList.isEmpty()) {
                    IMMessage msg = msgList.get(0);
                    Map<String, Object> map = msg.getRemoteExtension();

                    if (map != null && !map.isEmpty()) {
                        return (String) map.get("content");
                    }
                }

                return null;
            }
        });
    }
}
