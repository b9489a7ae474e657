/*
 * Shows a bottom sheet with up to three options whose labels, and the server field they update,
 * depend on type: shareType for "1", ifShare for "2" and increasePrice for "3". Tapping an option
 * marks its image selected and posts the matching option code with goodsId to picShare/update. On
 * a SUCCESS reply the dialog closes and the callback gets the label text of the chosen option. The
 * custom amount label instead closes this dialog and opens a CustomAmountDialog for the same
 * goods. Views are found in onCreate, so updateShareOption relies on it having run.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.api.callback.LoadingStringRequest;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.api.ApiConfig;

import dalvevex.cn.R;

@NBSInstrumented
public class ShareCheckDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;
    public TextView cancelText;
    public RelativeLayout compositeLayout;
    public RelativeLayout singleLayout;
    public RelativeLayout fourLayout;
    public ImageView singleImage;
    public ImageView compositeImage;
    public ImageView fourImage;
    public TextView compositeTitle;
    public TextView singleTitle;
    public TextView fourTitle;
    public TextView amountText;
    /**
     * Optional; when it is null, a successful update only closes the dialog.
     */
    ShareCallback callback;
    /**
     * Sent with every update and passed on to the custom amount dialog.
     */
    public String goodsId;
    public String type;
    private Context context;
    boolean forced;

    public ShareCheckDialog(Context context, boolean forced, String type, String goodsId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.forced = forced;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.type = type;//1为分享界面设置和编辑的类型布局2为分享界面需要分享缺货尺码的3为分销加价的布局
        this.goodsId = goodsId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_buttom_check);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.format = PixelFormat.TRANSPARENT;
        DisplayMetrics dm = context
                .getResources().getDisplayMetrics();
        //width占满全屏
        layoutParams.width = dm.widthPixels;
        //位置宽置底下
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        compositeLayout = (RelativeLayout) findViewById(R.id.share_composite_image_rl);
        singleLayout = (RelativeLayout) findViewById(R.id.share_single_figure_rl);
        fourLayout = (RelativeLayout) findViewById(R.id.share_four_picture);
        compositeImage = (ImageView) findViewById(R.id.share_composite_image);
        singleImage = (ImageView) findViewById(R.id.share_single_figure_image);
        fourImage = (ImageView) findViewById(R.id.share_four_picture_image);
        compositeTitle = (TextView) findViewById(R.id.share_composite_title);
        singleTitle = (TextView) findViewById(R.id.share_single_figure_title);
        fourTitle = (TextView) findViewById(R.id.share_four_picture_title);
        titleText = (TextView) findViewById(R.id.share_title);
        amountText = (TextView) findViewById(R.id.custom_amount);
        cancelText = (TextView) findViewById(R.id.share_cancel);
        // A type other than "1", "2" or "3" keeps the layout's own texts, and taps on options then
        // send no request.
        if (type.equals("1")) {
            compositeTitle.setText("合成图（多图组合+商品描述）");
            singleTitle.setText("单张图（商品主图+商品描述）");
            fourTitle.setText("多张图（商品描述默认复制）");
            titleText.setText("分享图片默认选项");
            amountText.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            // Type "2" is a yes/no choice, so the third option is hidden and has no code in
            // onClick.
            fourLayout.setVisibility(View.GONE);
            compositeTitle.setText("分享");
            singleTitle.setText("不分享");
            titleText.setText("是否分享缺货尺码");
            amountText.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            compositeTitle.setText("不加价");
            singleTitle.setText("加价5元");
            fourTitle.setText("加价10元");
            titleText.setText("分享商品加价");
            // The custom amount entry is visible only for the markup type.
            amountText.setVisibility(View.VISIBLE);
        }
        compositeLayout.setOnClickListener(this);
        compositeLayout.setOnClickListener(this);
        // Listeners go on the option rows; the image ids handled in onClick only take effect if
        // the images get listeners too.
        singleLayout.setOnClickListener(this);
        fourLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        amountText.setOnClickListener(this);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * The single option key depends on type; with an unknown type only goodsId is sent. The option
     * is final because the reply handler reads it.
     */
    public void updateShareOption(final String option) {
        String url = ApiConfig.baseUrl + "picShare/update";
        Map<String, String> sendMap = new HashMap<>();
        if (type.equals("1")) {
            sendMap.put("shareType", option);
        } else if (type.equals("2")) {
            sendMap.put("ifShare", option);
        } else if (type.equals("3")) {
            sendMap.put("increasePrice", option);
        }

        sendMap.put("goodsId", goodsId);
        com.lzy.okhttputils.OkHttpUtils.post(url).params(sendMap).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String response, okhttp3.Call call, okhttp3.Response result) {
                Gson gson = new Gson();
                // The reply is mapped to Information_Date_Top, and only return_code is checked.
                Information_Date_Top information_date_top = NBSGsonInstrumentation.fromJson(gson, response, Information_Date_Top.class);
                String code = information_date_top.getReturn_code();
                // Any other code leaves the dialog open, with the tapped image still selected and
                // no callback.
                if (code.equals("SUCCESS")) {
                    ShareCheckDialog.this.dismiss();
                    // Maps the option code back to the label that was tapped. For example, type
                    // "3" with option "5" reports singleTitle's text. A code outside a type's set
                    // reports nothing.
                    if (type.equals("1")) {
                        if (callback != null) {
                            if (option.equals("1")) {
                                callback.onShareSelected(compositeTitle.getText().toString());
                            } else if (option.equals("2")) {
                                callback.onShareSelected(singleTitle.getText().toString());
                            } else if (option.equals("3")) {
                                callback.onShareSelected(fourTitle.getText().toString());
                            }
                        }
                    } else if (type.equals("2")) {
                        if (callback != null) {
                            if (option.equals("1")) {
                                callback.onShareSelected(compositeTitle.getText().toString());
                            } else if (option.equals("0")) {
                                callback.onShareSelected(singleTitle.getText().toString());
                            }
                        }
                    } else if (type.equals("3")) {
                        if (callback != null) {
                            if (option.equals("0")) {
                                callback.onShareSelected(compositeTitle.getText().toString());
                            } else if (option.equals("5")) {
                                callback.onShareSelected(singleTitle.getText().toString());
                            } else if (option.equals("10")) {
                                callback.onShareSelected(fourTitle.getText().toString());
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
            case R.id.share_composite_image_rl:
            case R.id.share_composite_image:
                compositeImage.setSelected(true);
                singleImage.setSelected(false);
                fourImage.setSelected(false);
                if (type.equals("1")) {
                    updateShareOption("1");
                } else if (type.equals("2")) {
                    updateShareOption("1");
                } else if (type.equals("3")) {
                    updateShareOption("0");
                }

                break;
            case R.id.share_single_figure_rl:
            case R.id.share_single_figure_image:
                compositeImage.setSelected(false);
                singleImage.setSelected(true);
                fourImage.setSelected(false);
                if (type.equals("1")) {
                    updateShareOption("2");
                } else if (type.equals("2")) {
                    updateShareOption("0");
                } else if (type.equals("3")) {
                    updateShareOption("5");
                }
                break;
            case R.id.share_four_picture:
            case R.id.share_four_picture_image:
                compositeImage.setSelected(false);
                singleImage.setSelected(false);
                fourImage.setSelected(true);
                if (type.equals("1")) {
                    updateShareOption("3");
                } else if (type.equals("3")) {
                    updateShareOption("10");
                }
                break;
            case R.id.custom_amount:
                // This dialog is dismissed before the new one is shown, so only one sheet is on
                // screen at a time.
                dismiss();
                CustomAmountDialog customAmountDialog = new CustomAmountDialog(context, true, goodsId);
                customAmountDialog.show();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Receives the label text of the option the server accepted.
     */
    public interface ShareCallback {
        void onShareSelected(String text);
    }

    /**
     * Empty implementation, so callers can subclass it without writing the method body.
     */
    public static abstract class ShareCallbackAdapter implements ShareCallback {
        @Override
        public void onShareSelected(String text) {
        }
    }
}
