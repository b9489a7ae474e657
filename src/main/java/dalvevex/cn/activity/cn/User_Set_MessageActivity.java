/*
 * Settings screen for message notifications with seven toggles. onCreate opens the "shareData"
 * preferences, binds the toggles, sets their starting states from preferences, from
 * NotificationConfigCache or to true, and only then registers this activity as their listener.
 * onCheckedChanged applies each change. The general switch goes to the cache and NIMClient, the
 * system switch starts or stops JPush and records "isClose", and the ring and do-not-disturb
 * switches update the cached StatusBarNotificationConfig and hand it to NIMClient. onCleanAllChat
 * wipes the chat message database.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.im.config.preference.NotificationConfigCache;

/**
 * 消息通知页面
 */
@NBSInstrumented
public class User_Set_MessageActivity extends ActivityBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private ToggleButton  systemToggle, activityToggle, dealToggle,
            sendGoodsToggle, ringToggle, warnNoToggle, notificationToggle;
	private Context activityContext = this;
    private SharedPreferences prefs;
    /**
     * One editor kept for the activity's lifetime; only the system-toggle case writes and commits
     * through it.
     */
    private SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_message);

        prefs = getSharedPreferences("shareData", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// This call binds the seven toggles; it must run before initToggleStates, which
		// dereferences them.
		applyStatusBarStyle();
        initToggleStates();
        // Listeners are attached after the initial setChecked calls, so restoring saved states
        // does not trigger onCheckedChanged and push them back to JPush or NIMClient.
        setToggleListeners();
	}

	@Override
	public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back control is handled; any other view falls through to default.
        switch (v.getId()){
            case R.id.user_set_message_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
	}

	private void applyStatusBarStyle() {
		notificationToggle = findViewById(R.id.toggleButton_message_notification);
        systemToggle = findViewById(R.id.toggleButton_message_system);
        activityToggle = findViewById(R.id.toggleButton_message_activity);
        dealToggle = findViewById(R.id.toggleButton_message_deal);
        sendGoodsToggle = findViewById(R.id.toggleButton_message_send_goods);
        ringToggle = findViewById(R.id.toggleButton_message_ring);
        warnNoToggle = findViewById(R.id.toggleButton_message_warn_no);
    }
	
	
	/*
	 * 按钮设置
	 */
    private void initToggleStates() {
        setToggleChecked(notificationToggle, isNotificationEnabled());
        // Starts unchecked when "isClose" was never stored; the system case writes true when this
        // toggle is switched on.
        setToggleChecked(systemToggle, prefs.getBoolean("isClose", false));
        // These three always start checked and their cases in onCheckedChanged do nothing, so
        // their state is never saved.
        setToggleChecked(activityToggle, true);
        setToggleChecked(dealToggle, true);
        setToggleChecked(sendGoodsToggle, true);
        setToggleChecked(ringToggle, NotificationConfigCache.getRingToggle());
        setToggleChecked(warnNoToggle, NotificationConfigCache.getDownTimeToggle());
    }

    private void setToggleListeners() {
        notificationToggle.setOnCheckedChangeListener(this);
        systemToggle.setOnCheckedChangeListener(this);
        activityToggle.setOnCheckedChangeListener(this);
        dealToggle.setOnCheckedChangeListener(this);
        sendGoodsToggle.setOnCheckedChangeListener(this);
        ringToggle.setOnCheckedChangeListener(this);
        warnNoToggle.setOnCheckedChangeListener(this);
    }

    private void setToggleChecked(ToggleButton checkBox, boolean isChecked) {
		checkBox.setChecked(isChecked);
	}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.toggleButton_message_notification://通知推送是否打开
                try {
                    // The cached flag is saved before NIMClient is told; an exception from either
                    // is printed and swallowed, leaving the toggle where the user set it.
                    setNotificationEnabled(isChecked);
                    NIMClient.toggleNotification(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.toggleButton_message_system://系统推送是否打开
                if (isChecked) {
                    JPushInterface.resumePush(activityContext);
                    prefsEditor.putBoolean("isClose", true);
                } else {
                    JPushInterface.stopPush(activityContext);
                    prefsEditor.putBoolean("isClose", false);
                }
                // commit writes synchronously and stores the toggle's current state; switching off
                // calls stopPush and saves false, which initToggleStates reads on the next visit.
                prefsEditor.commit();
                break;
            case R.id.toggleButton_message_activity://活动推送是否打开
                break;
            case R.id.toggleButton_message_deal://交易推送是否开启
                break;
            case R.id.toggleButton_message_send_goods://订单推送
                break;
            case R.id.toggleButton_message_ring:
                // Caches the flag, copies it into the cached StatusBarNotificationConfig, saves
                // that config back and passes it to NIMClient; unlike the do-not-disturb case,
                // exceptions here are not caught.
                NotificationConfigCache.setRingToggle(isChecked);
                StatusBarNotificationConfig ring_config = NotificationConfigCache.getStatusConfig();
                ring_config.ring = isChecked;
                //设置setting
                NotificationConfigCache.setStatusConfig(ring_config);
                NIMClient.updateStatusBarNotificationConfig(ring_config);
                break;
            case R.id.toggleButton_message_warn_no://是否开启消息免打扰
                try {
                    // Same steps as the ring case but for downTimeToggle, inside a try so a
                    // failure only prints the stack trace.
                    NotificationConfigCache.setDownTimeToggle(isChecked);//设置当前的mode;
                    StatusBarNotificationConfig warn_config = NotificationConfigCache.getStatusConfig();
                    warn_config.downTimeToggle = isChecked;//设置当前的开关
                    NotificationConfigCache.setStatusConfig(warn_config);
                    NIMClient.updateStatusBarNotificationConfig(warn_config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 打开/关闭 消息推送
     *
     * @param enable
     */
    private void setNotificationEnabled(boolean enable) {
        NotificationConfigCache.setNotificationToggle(enable);
    }

    /**
     * 是否打开 消息推送
     *
     * @return
     */
    private boolean isNotificationEnabled() {
        return NotificationConfigCache.getNotificationToggle();
    }


    public void onCleanAllChat(View view) {
        // Public with a single View argument, the signature a layout onClick attribute requires;
        // clears the message database through MsgService, then shows a short toast.
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
        Toast.makeText(this, "聊天记录已清空", Toast.LENGTH_SHORT).show();
    }
}
