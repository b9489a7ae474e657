/*
 * Settings screen for how a product is shared, with three rows: default image style, a share
 * on/off row and a price markup. Current values come from a GET to picShare/info. Tapping a row
 * opens ShareSettingDialog with type code "1", "2" or "3"; the text the dialog returns is written
 * into the matching row. ShareEvent messages arriving through EventBus also update the price row,
 * and registration lasts from onCreate to onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.c.ShareEvent;
import dalvevex.cn.customview.cn.ShareSettingDialog;
import qiso.czc.model.czc_version10.ShareDefault;
import qiso.czc.api.ApiConfig;

/**
 * 商品分享设置页面
 */

@NBSInstrumented
public class ShareSettingsActivity extends ActivityBase implements View.OnClickListener {
    public RelativeLayout imageDefaultLayout;
    public RelativeLayout sizesLayout;
    public RelativeLayout priceLayout;
    public TextView defaultText;
    public TextView sizesText;
    public TextView priceText;
    /**
     * Read from the "goodsId" intent extra (null if absent) and passed unchanged to every settings
     * dialog.
     */
    public String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_settings);

        // Lets onEvent receive ShareEvent posts. It is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);

        imageDefaultLayout = (RelativeLayout) findViewById(R.id.share_image_default);
        sizesLayout = (RelativeLayout) findViewById(R.id.share_stock_sizes);
        priceLayout = (RelativeLayout) findViewById(R.id.share_price);
        defaultText = (TextView) findViewById(R.id.sharing_settings_default);
        sizesText = (TextView) findViewById(R.id.sharing_settings_sizes);
        priceText = (TextView) findViewById(R.id.sharing_settings_price);

        imageDefaultLayout.setClickable(true);
        sizesLayout.setClickable(true);
        priceLayout.setClickable(true);

        goodsId = getIntent().getStringExtra("goodsId");

        // Despite its name, this fetches the saved settings and fills the three value texts.
        applyStatusBarStyle();

    }

    /**
     * 布局更新
     */
    public void applyStatusBarStyle() {
        OkHttpUtils.get(ApiConfig.baseUrl + "picShare/info")
                .execute(new JsonCallback2<ShareDefault>(context, ShareDefault.class) {
                    @Override
                    public void onSuccess(ShareDefault shareDefault, Call call, Response response) {
                        // shareType "1", "2" and "3" each select a label; any other value leaves
                        // the default text as laid out.
                        if(shareDefault.shareType.equals("1")) {
                            defaultText.setText("合成图(多图组合+商品描述)");
                        }else if(shareDefault.shareType.equals("2")){
                            defaultText.setText("单张图(商品主图+商品描述)");
                        }else if(shareDefault.shareType.equals("3")){
                            defaultText.setText("多张图(商品描述默认复制)");
                        }
                        // ifShare "0" shows 不分享; any other value shows 分享.
                        if(shareDefault.ifShare.equals("0")){
                            sizesText.setText("不分享");
                        }else {
                            sizesText.setText("分享");
                        }
                        // increasePrice "" or "0" shows 不加价; a value such as "5" shows 加价5元.
                        if(shareDefault.increasePrice.equals("")||shareDefault.increasePrice.equals("0")){
                            priceText.setText("不加价");
                        }else {
                            priceText.setText("加价"+shareDefault.increasePrice+"元");
                        }
                    }
                });
    }

    /**
     * greenrobot EventBus finds this handler by its onEvent name and, by default, calls it on the
     * thread that posted the event, so posts are expected to come from the UI thread.
     */
    public void onEvent(ShareEvent event) {
        if (event != null) {
            // An empty or "0" price means no markup. Other values are shown as 加价…元.
            if(event.price.equals("")||event.price.equals("0")){
                priceText.setText("不加价");
            }else {
                priceText.setText("加价"+event.price+"元");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示分享设置对话框
     * @param type 设置类型
     */
    public void showSettingDialog(final String type) {
        // The type code decides which single row the callback updates: "1" the default image, "2"
        // the share on/off row, "3" the price. The listener must be set before show.
        ShareSettingDialog dialog = new ShareSettingDialog(context, true,type,goodsId);
        dialog.setShareSettingListener(new ShareSettingDialog.ShareSettingListener() {
            @Override
            public void onSettingChanged(String defaultImage) {
                if(type.equals("1")){
                    defaultText.setText(defaultImage);
                }else if(type.equals("2")){
                    sizesText.setText(defaultImage);
                }else if(type.equals("3")){
                    priceText.setText(defaultImage);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each row id maps to the type code that showSettingDialog uses to choose the row to
        // update.
        switch (v.getId()) {
            case R.id.sharing_settings_back://返回页面
                finish();
                break;
            case R.id.share_image_default:
                showSettingDialog("1");
                break;
            case R.id.share_stock_sizes:
                showSettingDialog("2");
                break;
            case R.id.share_price:
                showSettingDialog("3");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
