package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.SignInDialog;

/**
 * The dalvevex screens' name for SignInDialog (points earned by signing in): "go home" calls
 * onGoHome, the close image onClose.
 */
public class SignSuccessDialog extends SignInDialog {

    public SignSuccessDialog(Context context, boolean flag, String points) {
        super(context, flag, points);
    }

    public void setSignSuccessListener(final SignSuccessListener listener) {
        setListener(new SignInListener() {
            @Override
            public void onGoHome() {
                listener.onGoHome();
            }

            @Override
            public void onImageClick() {
                listener.onClose();
            }
        });
    }

    public interface SignSuccessListener {
        void onGoHome();

        void onClose();
    }
}
