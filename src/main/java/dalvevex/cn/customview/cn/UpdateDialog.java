package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.VersionDialog;
import qiso.czc.model.czc_version10.Vsion;

/**
 * The dalvevex screens' name for VersionDialog (a new app version): the update button calls
 * onUpdate, startUpdate downloads and installs it.
 */
public class UpdateDialog extends VersionDialog {

    public UpdateDialog(Context context, boolean forced, Vsion version) {
        super(context, forced, version);
    }

    public UpdateDialog setOnUpdateListener(final OnUpdateListener listener) {
        setListener(new VersionConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onUpdate();
            }
        });
        return this;
    }

    public void startUpdate() {
        confirmUpdate();
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
