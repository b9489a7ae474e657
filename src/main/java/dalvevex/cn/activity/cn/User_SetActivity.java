/*
 * Shows the settings menu. onCreate builds one title/icon map for each entry of
 * AppConfigs.terminalIcons, reads the device id into status, and gives both, plus handler, to a
 * UserSetAdapter that backs the list view. Any message the adapter posts to handler replaces
 * status and refreshes the list. The sign-out button opens a confirm dialog whose action clears
 * the session, finishes every collected activity and releases ImManager. checkStoragePermission
 * and the EasyPermissions callbacks call the adapter's dismissUpdateDialog only once storage
 * permission is held or granted.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.adapter.czc_version10.UserSetAdapter;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.im.ImManager;
import dalvevex.cn.utils.cn.ActivityCollector;
import qiso.czc.utils.czc_version10.AppConfigs;
import dalvevex.cn.utils.cn.DeviceInfo;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.SessionManager;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.utils.cn.permission.PermissionUtil;

/**
 * 设置界面
 */
@NBSInstrumented
public class User_SetActivity extends ActivityBase implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Captured when the activity is constructed; used for the device id, the adapter and the
     * SessionManager in logout.
     */
    private Context activityContext = User_SetActivity.this;
    private List<Map<String, Object>> menuItems;
    private UserSetAdapter settingsAdapter;
    private LoadingHelper loadingDialog = new LoadingHelper();
    /**
     * Starts as the device id and is shown through the adapter's monitor text; handler later
     * replaces it.
     */
    public String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__set);
        ListView listView = (ListView) findViewById(R.id.user_set_listView);

        // The list must exist before buildMenuItems runs, because that method appends to this
        // field rather than creating its own list; calling it a second time would duplicate every
        // entry.
        menuItems = new ArrayList<>();
        buildMenuItems();

        // If getDeviceId throws, the exception is only printed and status stays null, and that
        // null is still passed to setMonitorText below.
        try {
            status = DeviceInfo.getDeviceId(activityContext);
            LogUtils.log("qiso", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler is passed in so the adapter can post messages back to this activity.
        settingsAdapter = new UserSetAdapter(activityContext, R.layout.listview_user_set, menuItems, handler);
        settingsAdapter.setMonitorText(status);
        listView.setAdapter(settingsAdapter);
    }

    /**
     * Adds one map with keys "title" and "image" per index of terminalIcons, taking the title from
     * settingsItems at the same index. settingsItems therefore needs an entry for every such index
     * (index 1 is skipped when the fixed title is used), or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public List<Map<String, Object>> buildMenuItems() {
        Map<String, Object> menuItemData;
        for (int i = 0; i < AppConfigs.terminalIcons.length; i++) {
            menuItemData = new HashMap<>();
            // Index 1 depends on the static NewUserFragment.showCompanyInfo flag as it stands when
            // the menu is built: true takes settingsItems[1], false uses the fixed title "公司信息".
            if (i == 1) {
                if (NewUserFragment.showCompanyInfo) {
                    menuItemData.put("title", AppConfigs.settingsItems[i]);
                } else {
                    menuItemData.put("title", "公司信息");
                }

            } else {
                menuItemData.put("title", AppConfigs.settingsItems[i]);
            }
            menuItemData.put("image", AppConfigs.terminalIcons[i]);
            menuItems.add(menuItemData);
        }
        return menuItems;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.user_set_back:
                finish();
                break;
            //退出登录
            case R.id.user_set_btnSign_out:
                ConfirmDialog confirmDialog = new ConfirmDialog();
                // Signing out happens only when the dialog's action item is clicked. logout runs
                // before ImManager.release, so an exception in logout skips the release, since
                // both share one catch.
                confirmDialog.setMessage(User_SetActivity.this, "确定要退出当前账号？").setOnClickListener(confirmDialog.new ActionItem() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        super.onClick(v);
                        try {
                            logout();
                            ImManager.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //退出登录
    public void logout() {
        // Clears the stored session first and then asks ActivityCollector to finish all of its
        // activities.
        SessionManager session = new SessionManager(activityContext);
        session.clearSession();
        ActivityCollector.finishAll();
    }

    /**
     * Created by the no-argument Handler constructor during activity construction, so it is bound
     * to that thread's Looper. Every message, whatever its what or payload, sets status to "0K"
     * and redraws the list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                status = "0K";
                settingsAdapter.setMonitorText(status);
                settingsAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * When permission is missing, the request goes out with code 0x70 and the answer comes back
     * through onRequestPermissionsResult. When it is already held, the adapter's dialog is
     * dismissed at once. The null check covers calls made before onCreate has created the adapter.
     */
    public void checkStoragePermission() {
        if (!PermissionUtil.hasPermission(this, PermissionUtil.storagePermission)) {
            //判断是否有存储权限
            PermissionUtil.requestPermission(this, "为了正常使用升级更新功能，请允许读写权限!", 0x70, PermissionUtil.storagePermission);
        } else {
            if (settingsAdapter != null) {
                settingsAdapter.dismissUpdateDialog();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.log("permiss", "onRequestPermissionsResult");
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Acts only when exactly one permission is in the granted list; requestCode is not
        // checked.
        if (perms.size() == 1) {
            if (settingsAdapter != null) {
                settingsAdapter.dismissUpdateDialog();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has permanently denied the permission, the system prompt can no longer
        // appear, so a dialog offering the app settings page is shown. Otherwise only a toast
        // appears.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("请设置存储权限")
                    .setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置")
                    .build()
                    .show();
        } else {
            ToastUtils.show("必须开取存储权限才可以下载更新App!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so that handleMessage cannot touch the adapter after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
