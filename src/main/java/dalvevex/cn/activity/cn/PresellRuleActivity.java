/*
 * Shows one of several rule, agreement or notice web pages in a WebView, picked by an intent
 * extra. onCreate maps the "PresellRuleActivity" extra to a title and a URL and loads that URL. It
 * then sets the mixed-content mode, turns on JavaScript and installs the two clients. The
 * "AnnouncementInformation" extra is used only for the announcement page. The back button finishes
 * the screen, and the two client subclasses only call through to their defaults.
 */
package dalvevex.cn.activity.cn;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.api.PathConfig;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.api.ApiConfig;

/**
 * 预售规则
 */
@NBSInstrumented
public class PresellRuleActivity extends ActivityBase {

    @Bind(R.id.custom_back)
    ImageButton customBack;
    @Bind(R.id.custom_title)
    TextView customTitle;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    String url;
    public String ruleType;
    public String announcementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        // Must follow setContentView so the bound views exist; the generated binder's
        // findRequiredView fails if any of the four ids is missing from this layout.
        ButterKnife.bind(this);

        ruleType = getIntent().getStringExtra("PresellRuleActivity");
        announcementId = getIntent().getStringExtra("AnnouncementInformation");

        // Null is tested first because the equals calls below would throw on a missing extra; no
        // extra shows the presale rule page.
        if (ruleType == null) {
            customTitle.setText("预售规则");
            // The app's channel id is appended as the channelId query value.
            url = ApiConfig.baseUrl + "goods/getPresellRuleH5?channelId=" + ImageLoaderApplication.getChannelId();
        } else if (ruleType.equals("1")) {
            customTitle.setText("示例商城注册协议");
            url =ApiConfig.baseUrl+"adRelease/protocol";
        } else if (ruleType.equals("2")) {
            customTitle.setText("示例商城隐私政策");
            url = ApiConfig.baseUrl+"adRelease/privacyPolicy";
        } else if (ruleType.equals("3")) {
            customTitle.setText("示例商城订单共享与安全");
            url = ApiConfig.baseUrl+"adRelease/orderSharingSecurity";
        } else if (ruleType.equals("4")) {
            customTitle.setText("支付说明");
            url = ApiConfig.baseUrl+"credit/productDesc";
        } else if (ruleType.equals("shareDialog")) {
            customTitle.setText("分享说明");
            url = PathConfig.relativePath + "jsp/rule/share-rule.html";
        } else if (ruleType.equals("SignInActivity")) {
            customTitle.setText("活动规则");
            url = PathConfig.relativePath + "jsp/rule/sign-rule.html";
        } else if (ruleType.equals("SpellGroupIntroduced")) {
            customTitle.setText("开团玩法");
            url = PathConfig.relativePath + "jsp/superadmin/groupbuyActivity/group_rule.jsp";
        }
        else if (ruleType.equals("BusinessHomeActivity")) {
            customTitle.setText("公告信息");
            // If the announcement extra is absent, string concatenation puts the text "null" into
            // noticeId.
            url = ApiConfig.baseUrl + "companynotice/getNoticeContent?noticeId=" + announcementId;
        } else {
            customTitle.setText("预售规则");
            url = ApiConfig.baseUrl + "goods/getPresellRuleH5?channelId=" + ImageLoaderApplication.getChannelId();
        }
        LogUtils.log("fdsdsffsddfsdsf", ruleType);
        LogUtils.log("fdsfdsffds", url);
        webview.loadUrl(url);
        //设置允许加载HTTP图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure sub-resources such as
            // images; the setting exists only from API 21, hence the version check.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        PresellChromeClient chromeClient = new PresellChromeClient();
        webview.setWebChromeClient(chromeClient);
        PresellWebViewClient webViewClient = new PresellWebViewClient();
        webview.setWebViewClient(webViewClient);
    }

    /**
     * Only the back button id is handled; for any other view just the trace enter and exit calls
     * run.
     */
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.custom_back:
                finish();
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Adds no behaviour beyond the default progress handling.
     */
    private class PresellChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PresellWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
}
