/*
 * Fills the settings list and sends each tap to a screen or action by position: 0 messages, 1
 * store information, 2 account security, 3 clear cache, 4 feedback, 5 share, 6 about, 7 version
 * check. Only rows 3 and 7 show side text: row 3 shows the string passed in through
 * setMonitorText, and row 7 shows the installed versionName. Clearing the cache deletes the
 * download and share folders and the app cache, stores a "firstTime" timestamp and sends message 1
 * on the Handler supplied by the owner. The version check asks the server for its version number
 * and, when it is higher than the local versionCode, shows a VersionDialog that stays in
 * updateDialog so that dismissUpdateDialog can hand control back to it later.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.User_AboutActivity;
import dalvevex.cn.activity.cn.User_SetActivity;
import dalvevex.cn.activity.cn.User_Set_Account_SecurityActivity;
import dalvevex.cn.activity.cn.User_Set_FeedbackActivity;
import dalvevex.cn.activity.cn.User_Set_MessageActivity;
import dalvevex.cn.activity.cn.User_Set_Store_InformationActivity;
import dalvevex.cn.activity.cn.User_Set_Store_newInformationActivity;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.VersionDialog;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.model.czc_version10.Vsion;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.CacheUtils;
import qiso.czc.utils.czc_version10.CacheUtils2;
import qiso.czc.utils.czc_version10.ShareHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import qiso.czc.utils.czc_version10.downloadUtils.FileUtils;

import dalvevex.cn.R;

/**
 * 我的——设置适配器
 */

public class UserSetAdapter extends BaseAdapter {
    Context context;
    private int layoutResId;
    private List<Map<String, Object>> items;
    /**
     * Receives what=1 once the cache is cleared; it must not be null when row 3 is confirmed.
     */
    Handler handler;
    /**
     * Null until setMonitorText is called. The setter only stores the value, so a row already on
     * screen keeps its old text until the list binds it again.
     */
    private String monitorText;
    /**
     * Holds the last update dialog shown; it stays null until the server reports a newer version.
     */
    private VersionDialog updateDialog;

    public UserSetAdapter(Context context, int layoutResId, List<Map<String, Object>> items, Handler handler) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView icon;
        TextView title;
        TextView line;
        TextView monitor;
        // A new row caches its four child views in a ViewHolder tag; a recycled row takes them
        // from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            icon = (ImageView) convertView.findViewById(R.id.user_set_listView_image);
            title = (TextView) convertView.findViewById(R.id.user_set_listView_text);
            line = (TextView) convertView.findViewById(R.id.user_set_listView_line);
            monitor = (TextView) convertView.findViewById(R.id.user_set_listView_monitor);

            convertView.setTag(new ViewHolder(icon, title, line, monitor));
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();

            icon = holder.icon;
            title = holder.title;
            line = holder.line;
            monitor = holder.monitor;
        }

        // Every item map needs "image", holding an integer drawable id in text form, and "title";
        // a missing key throws NullPointerException.
        icon.setImageDrawable(context.getResources().getDrawable(Integer.parseInt(items.get(position).get("image").toString())));
        title.setText(items.get(position).get("title").toString());

        // For non-buyers, row 1's icon from the map is replaced right after being set.
        if (position == 1 && !NewUserFragment.isBuyer) {
            icon.setImageResource(R.mipmap.termina9);
        }
        // Rows other than 3 and 7 set the side text to GONE, so a recycled view never carries
        // stale text into them.
        if (position == 3) {
            monitor.setVisibility(View.VISIBLE);
            monitor.setText(monitorText);
        } else if (position == 7) {
            monitor.setVisibility(View.VISIBLE);
            PackageInfo info = null;

            try {
                // Flags of 0 are enough here because only versionName is read.
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            assert info != null;
            monitor.setText(info.versionName);
        } else {
            monitor.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                switch (position) {
                    case 0:
                        context.startActivity(new Intent(context, User_Set_MessageActivity.class));
                        break;
                    case 1:
                        // A "userType" of "1" opens the new store-information screen; any other
                        // value, including the default "" when the key is missing, opens the old
                        // one.
                        if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")) {//不带新字的是原来的信息
                            context.startActivity(new Intent(context, User_Set_Store_newInformationActivity.class));
                        } else {
                            context.startActivity(new Intent(context, User_Set_Store_InformationActivity.class));
                        }
                        break;
                    case 2:
                        context.startActivity(new Intent(context, User_Set_Account_SecurityActivity.class));
                        break;
                    case 3:
                        showConfirmDialog("确定要清除缓存么？");
                        break;
                    case 4:
                        context.startActivity(new Intent(context, User_Set_FeedbackActivity.class));
                        break;
                    case 5:
                        ShareHelper.getInstance().share(context);
                        break;
                    case 6:
                        context.startActivity(new Intent(context, User_AboutActivity.class));
                        break;
                    case 7:
                        checkAppVersion();
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    // 确认清除对话框
    public void showConfirmDialog(String message) {
        final DialogHelper dialogHelper = new DialogHelper();

        dialogHelper.showTipDialog(context, message)
                .setOnClickListener(dialogHelper.new DismissListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        super.onClick(v);
                        // Empties the external and internal download folders and the
                        // "sampleapp/share" folder on external storage, then clears the app cache
                        // through CacheUtils.
                        CacheUtils2.deleteFiles(FileUtils.getExternalDownloadDir());
                        CacheUtils2.deleteFiles(FileUtils.getInternalDownloadDir());
                        CacheUtils2.deleteFiles(new File(Environment.getExternalStorageDirectory(), "sampleapp/share")
                                .getAbsolutePath());

                        CacheUtils.clearCache(context);

                        // Records the clearing time as local time to the second in the "shareData"
                        // preferences; commit writes it synchronously before the owner is
                        // notified.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = format.format(new Date());
                        SharedPreferences.Editor share = context.getSharedPreferences("shareData", Context.MODE_PRIVATE).edit();
                        share.putString("firstTime", time);
                        share.commit();

                        handler.sendEmptyMessage(1);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }

    // 设置清除缓存一栏显示的文字
    public void setMonitorText(String monitorText) {
        this.monitorText = monitorText;
    }

    // 检测新版本
    public void checkAppVersion() {
        // GET request with systemType=1; the reply is parsed into a Vsion by JsonRequest.
        String url = ApiConfig.baseUrl + "version/getVersion";
        Map params = new HashMap<>();
        params.put("systemType", "1");

        OkHttpUtils.get(url).params(params).execute(new JsonRequest<Vsion>(Vsion.class) {
            @Override
            public void onSuccess(final Vsion response, okhttp3.Call call, okhttp3.Response rawResponse) {
                try {
                    PackageInfo info = context.getPackageManager().
                            getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                    // Compares the integer versionCode, not versionName: with a local code of 10,
                    // a server version of "11" shows the dialog and "10" shows the already-latest
                    // toast. A non-numeric server version throws NumberFormatException, which the
                    // catch here does not handle.
                    int version = info.versionCode;

                    if (version < Integer.parseInt(response.getVersion())) {// 后台版本大于本地版本，升级
                        updateDialog = new VersionDialog(context, false, response);
                        updateDialog.setListener(new VersionDialog.VersionConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((User_SetActivity) context).checkStoragePermission();
                            }
                        }).show();

                        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
                                // Returning true consumes the back key on key-down when the
                                // response status is "1", so back cannot close the dialog; for any
                                // other status, back behaves as usual.
                                return e.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && response.status.equals("1");
                            }
                        });
                    } else {
                        ToastHelper.showShortToast("已经是最新版本");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 更新弹窗仍在显示时交由弹窗处理
    public void dismissUpdateDialog() {
        // Does nothing unless an update dialog exists and is still showing; in that case the
        // dialog's confirmUpdate takes over.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.confirmUpdate();
        }
    }

    private final class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView line;
        public TextView monitor;

        public ViewHolder(ImageView icon, TextView title, TextView line, TextView monitor) {
            this.line = line;
            this.icon = icon;
            this.title = title;
            this.monitor = monitor;
        }
    }

}
