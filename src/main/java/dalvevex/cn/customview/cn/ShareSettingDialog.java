package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.ShareCheckDialog;

/**
 * The dalvevex screens' name for ShareCheckDialog (picture mode, sizes or mark-up of a shared
 * product): the option saved comes back as onSettingChanged(text).
 */
public class ShareSettingDialog extends ShareCheckDialog {

    public ShareSettingDialog(Context context, boolean forced, String type, String goodsId) {
        super(context, forced, type, goodsId);
    }

    public void setShareSettingListener(final ShareSettingListener listener) {
        setCallback(new ShareCallback() {
            @Override
            public void onShareSelected(String text) {
                listener.onSettingChanged(text);
            }
        });
    }

    public interface ShareSettingListener {
        void onSettingChanged(String text);
    }
}
