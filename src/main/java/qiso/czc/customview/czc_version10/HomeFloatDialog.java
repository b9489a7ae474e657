/*
 * Shows a full-screen promotional dialog that fetches its ad from the server when created and
 * displays the image. onCreate inflates the layout, sizes the window to the screen and calls
 * loadFloatData. On a SUCCESS return code the dialog shows its root layout, loads the image URL
 * and passes the ad type to the callback. Any other code or a JSON error closes the dialog and
 * reports onCancel, while a network error only closes it. A tap on the close image reports
 * onCancel and a tap on the ad reports onConfirm, each after the dialog is dismissed.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.api.callback.StringResponseCallback;
import qiso.czc.model.czc_version10.Home_FoatData;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.JsonUtils;

import dalvevex.cn.R;

/**
 * 首页广告弹框
 */

@NBSInstrumented
public class HomeFloatDialog extends Dialog implements View.OnClickListener {
    MyImageView closeImage, adImage;
    DialogCallback listener;
    private Context context;
    private GlideImageLoader imageLoader;
    boolean showFlag;
    RelativeLayout rootLayout;

    public HomeFloatDialog(Context context, boolean showflag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.showFlag = showflag;
        // Touches outside do not close the dialog, but the back key still can.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_fragment_dialog);

        closeImage = (MyImageView) ButterKnife.findById(this, R.id.home_fragment_dialog_img1);
        adImage = (MyImageView) ButterKnife.findById(this, R.id.home_fragment_dialog_img);
        rootLayout = (RelativeLayout) ButterKnife.findById(this, R.id.home);


        closeImage.setOnClickListener(this);
        adImage.setOnClickListener(this);
        imageLoader = ImageLoaderApplication.getImageLoader();

        Window window = this.getWindow();
        WindowManager.LayoutParams lay = window.getAttributes();
        // A translucent window format lets transparent areas of the layout show the screen
        // beneath.
        lay.format = PixelFormat.TRANSLUCENT;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // The window takes the full screen width and height in pixels.
        lay.width = metrics.widthPixels;
        lay.height = metrics.heightPixels;
        window.setAttributes(lay);


        // The request starts when onCreate runs, that is, the first time the dialog is shown.
        loadFloatData();
    }


    /**
     * The request is asynchronous and the method returns null, so the ad reaches the screen and
     * the callback only through the handlers below.
     */
    public Home_FoatData loadFloatData() {
        final String url = ApiConfig.baseUrl + "ticket/v3/getTicketCpp";
        com.lzy.okhttputils.OkHttpUtils.get(url)
                .execute(new StringResponseCallback() {
                    @Override
                    public void onSuccess(String s, okhttp3.Call e, okhttp3.Response z) {
                        // A null or empty body leaves the dialog as it is and does not notify the
                        // listener.
                        if (s != null && !s.equals("")) {
                            JSONObject object = null;
                            try {
                                object = NBSJSONObjectInstrumentation.init(s);
                                // A missing "return_code" or "return_context" throws
                                // JSONException. That exception closes the dialog and reports
                                // onCancel.
                                if (object.getString("return_code").equals("SUCCESS")) {
                                    rootLayout.setVisibility(View.VISIBLE);
                                    Object obj = object.getJSONObject("return_context");
                                    // The context object is turned back into a JSON string so that
                                    // JsonUtils can parse it into the ad model.
                                    String dd = !(obj instanceof JSONObject) ? obj.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) obj);
                                    Home_FoatData.Home_Foatdata foatdata = JsonUtils.fromJson(dd, Home_FoatData.Home_Foatdata.class);
                                    ImageLoaderApplication.getImageLoader().displayUrlDefault(adImage, foatdata.getImgUrl());
                                    String type = foatdata.getCppType();
                                    AppLog.logError("fdsffdfdfds", foatdata.getImgUrl());
                                    // The listener must be set before the response arrives to
                                    // receive the ad type.
                                    if (listener != null)
                                        listener.onTypeReceived(type);
                                } else {
                                    dismiss();
                                    if (listener != null) {
                                        listener.onCancel();
                                    }
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                dismiss();
                                if (listener != null) {
                                    listener.onCancel();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures close the dialog without calling the listener.
                        dismiss();
                    }
                });
        return null;
    }

    public void setListener(DialogCallback listener1) {
        listener = listener1;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both images use this dialog as their listener, so the view id decides between cancel and
        // confirm.
        switch (view.getId()) {
            case R.id.home_fragment_dialog_img1:
                this.dismiss();
                if (listener != null)
                    listener.onCancel();
                break;

            case R.id.home_fragment_dialog_img:
                dismiss();
                if (listener != null)
                    listener.onConfirm();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onTypeReceived(String type);
    }

    /**
     * Supplies an empty onConfirm, so a subclass only has to implement onCancel and
     * onTypeReceived.
     */
    public static abstract class DialogCallbackAdapter implements DialogCallback {

        @Override
        public void onConfirm() {
        }
    }

}
