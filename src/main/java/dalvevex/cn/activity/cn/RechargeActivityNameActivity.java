/*
 * Shows a recharge promotion screen by firing two separate POST requests on creation: one for the
 * wallet balance and one for the promotion's title, button image and description path. The
 * promotion reply fills the title, sets the button image (falling back to a bundled drawable) and
 * hands the description path to a WebView. When that path is empty, the WebView is hidden and a
 * placeholder view is inserted into its parent. Tapping the button image opens the top-up screen
 * with the stored balance string, so the two requests share state only through that field.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.model.cn.Moneybag;
import qiso.czc.model.czc_version10.RechargeActivity;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;

@NBSInstrumented
public class RechargeActivityNameActivity extends ActivityBase{
    @Bind(R.id.recharge_activity_img)
    WebView rechargeActivityImg;
    @Bind(R.id.recharge_activity_img1)
    MyImageView rechargeActivityImg1;
    @Bind(R.id.custom_title)
    TextView customTitle;
    @Bind(R.id.custom_back)
    ImageButton customBack;
    //余额
    String balance;

    /**
     * Inflated on first use by ensureEmptyView and reused on later calls.
     */
    private View emptyView;
    boolean emptyShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_activity);
        // Binding must come before the requests below, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this);
        applyStatusBarStyle();
        loadWalletBalance();

    }

    //获取账号余额
    private void loadWalletBalance() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/getWalletByUid")
                .execute(new JsonCallback2<Moneybag>(context, Moneybag.class) {
                    @Override
                    public void onSuccess(Moneybag moneybag, Call call, Response response) {
                        // A null body leaves balance unchanged, so the top-up screen would then
                        // receive null.
                        if (moneybag == null) {
                            return;
                        }
                        balance = MoneyFormatter.format( moneybag.money);
                    }
                });
    }

    public void applyStatusBarStyle() {
        OkHttpUtils.post(ApiConfig.baseUrl + "wallet/v4/getWalletRecBrand")
                .execute(new JsonCallback2<RechargeActivity>(context, RechargeActivity.class) {
                    @Override
                    public void onSuccess(final RechargeActivity rechargeActivity, Call call, Response response) {
                        // A null reply, a null button name and an empty button name all fall back
                        // to the default drawable. Otherwise buttonName is used as the image
                        // address, scaled FIT_XY.
                        if (rechargeActivity==null||rechargeActivity.buttonName==null||rechargeActivity.buttonName.equals("")){
                            rechargeActivityImg1.setImageResource(R.mipmap.rechargeactivities_bg_nor);
                        }else{
                            LogUtils.log("dfsdfsdsdsfsdsdf",rechargeActivity.buttonName);
                            ImageLoaderApplication.getImageLoader().displayImage(rechargeActivityImg1, rechargeActivity.buttonName, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                        }
                        // A null reply still sets the title to null and passes null on, which
                        // takes the empty-placeholder path in loadDescription.
                        customTitle.setText(rechargeActivity == null ? null : rechargeActivity.ccpName);
                        loadDescription(rechargeActivity == null ? null : rechargeActivity.rechargeDescriptionImg);
                        // The listener is registered only once this reply arrives, so the image
                        // has no click handling from this code before then.
                        rechargeActivityImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                                // Sends whatever balance holds at click time; it stays null until
                                // the wallet request has succeeded with a non-null body.
                                intent.putExtra("homeMoney",balance);
                                startActivity(intent);
                            }
                        });
                    }
                });

    }

    public void loadDescription(String imgUrl) {
        rechargeActivityImg.getSettings().setJavaScriptEnabled(true); //支持JavaScript
        // The address is always baseUrl plus the path. The empty check below runs after the load
        // call, so it only changes visibility.
        rechargeActivityImg.loadUrl(ApiConfig.baseUrl + imgUrl);
        LogUtils.log("gdgdfgfdffd", ApiConfig.baseUrl + imgUrl);
        if (imgUrl==null||imgUrl.equals("")){
            rechargeActivityImg.setVisibility(View.GONE);
            showEmptyView();
        }
        // Both clients are attached after loadUrl has already been issued.
        ProgressChromeClient progressCC = new ProgressChromeClient();
        rechargeActivityImg.setWebChromeClient(progressCC);
        PageWebViewClient pageWC = new PageWebViewClient();
        rechargeActivityImg.setWebViewClient(pageWC);
    }
    protected void showEmptyView() {
        RelativeLayout parent= (RelativeLayout) rechargeActivityImg.getParent() ;
        ensureEmptyView();
        // Removes children from the front until one remains; for example, of three children only
        // the third survives. The placeholder is then inserted ahead of it at index 0.
        while (parent.getChildCount() > 1) {
            parent.removeViewAt(0);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        parent.addView(emptyView, 0, params);

        emptyShown = true;
    }

    protected void ensureEmptyView() {
        // Inflated without a root parent, so showEmptyView supplies full-size layout params when
        // adding it.
        if (this.emptyView == null) {
            emptyView=  View.inflate(this, R.layout.emtry_view, null);
            emptyView.setOnClickListener(null);
        }
    }

    /**
     * Closes the screen only for the custom_back id; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.custom_back:
                finish();
                break;
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
        }

        /**
         * The body is empty and does not call super, so load errors cause no action here.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }
    }

    /**
     * 处理进度条对应的事件
     *
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

    }


}
