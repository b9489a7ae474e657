/*
 * Shows one information article in a WebView and lets the user praise it, favorite it, read its
 * comments and post a comment. The article id comes from the launching intent. setupContent loads
 * the page from the server, and for a logged-in user (the userLoading preference) loadReadStatus
 * fetches the comment and praise counts plus the user's praise and favorite state. togglePraise
 * and toggleFavorite send the opposite of the current flag, and they flip the flag and icon only
 * after a SUCCESS reply. While a comment is being written, an input panel replaces the bottom bar;
 * touching the page or pressing back restores the bar.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.model.cn.Information_Date_Top;
import dalvevex.cn.model.cn.Information_read;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class News_DetailsActinity extends ActivityBase implements View.OnClickListener {
    private TextView browseCountView;
    private TextView readCountView;
    private WebView webView;
    private LinearLayout commentLayout;
    private EditText commentEditText;
    private RelativeLayout sendLayout;
    private ProgressBar progressBar;
    private TextView collectView;
    private TextView writeView;
    private String imageUrl;
    private String title;
    private String infoId;
    private SharedPreferences prefs;
    /**
     * favorited and praised mirror the server state: loadReadStatus sets them, the toggle
     * callbacks flip them on success, and the toggles read them to choose between the give and
     * cancel actions. Both stay false until loadReadStatus answers.
     */
    private boolean favorited;
    /**
     * True while the comment input panel is open; the WebView touch listener uses it to close the
     * panel.
     */
    private boolean commentOpen = false;
    private boolean praised;
    /**
     * Last reply from found/infoDetail.
     */
    private Information_read.Read_Num readNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // Sets prefs and binds every view; setupContent and loadReadStatus use both, so this must
        // run first.
        applyStatusBarStyle();
        setupContent();
        // Counts and praise/favorite state are fetched only for a logged-in user; otherwise the
        // layout defaults stay and both flags stay false.
        if (prefs.getBoolean("userLoading", false)) {
            loadReadStatus();
        }
    }

    public void applyStatusBarStyle() {
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        readCountView = (TextView) findViewById(R.id.read_tv);
        browseCountView = (TextView) findViewById(R.id.browse_tv);
        collectView = (TextView) findViewById(R.id.collect_tv);
        commentLayout = (LinearLayout) findViewById(R.id.write_commentss);
        sendLayout = (RelativeLayout) findViewById(R.id.send_information_rl);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_particulars);
        webView = (WebView) findViewById(R.id.webview_particulars);
        commentEditText = (EditText) findViewById(R.id.write_comment_et);
        writeView = (TextView) findViewById(R.id.write_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orders_management_back:
                finish();
                break;
            case R.id.browse_tv:
                // Praise, favorite and writing need a logged-in user; otherwise the login screen
                // opens on top of this one.
                if (prefs.getBoolean("userLoading", false)) {
                    togglePraise();
                } else {
                    Intent intent = new Intent(getApplication(), NewMember_Login_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.collect_tv:
                if (prefs.getBoolean("userLoading", false)) {
                    toggleFavorite();
                } else {
                    Intent intent = new Intent(getApplication(), NewMember_Login_Activity.class);
                    startActivity(intent);
                }
                break;
            // The comment list is open to everyone and receives the article id as info_id.
            case R.id.read_tv: {
                Intent intent = new Intent();
                intent.setClass(News_DetailsActinity.this,
                        Comment_ParticularsActivity.class);
                intent.putExtra("info_id", infoId);
                startActivity(intent);
            }
            break;
            case R.id.write_et:
                if (prefs.getBoolean("userLoading", false)) {
                    // Swaps the bottom bar for the send panel, focuses the input and toggles the
                    // soft keyboard open; commentOpen lets a later page touch undo this.
                    writeView.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.GONE);
                    sendLayout.setVisibility(View.VISIBLE);
                    commentEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) commentEditText
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    commentOpen = true;
                } else {
                    Intent intent = new Intent(getApplication(), NewMember_Login_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.send_tv:
                sendComment();
                break;
            default:
                break;
        }
    }

    public void sendComment() {
        // Posting requires the Net_Work preference to be true, and empty text is rejected before
        // any request.
        if (prefs.getBoolean("Net_Work", false)) {
            String userId = prefs.getString("userAccount", "");
            String commentTxt = commentEditText.getText().toString();
            if (commentTxt.equals("")) {
                ToastUtils.showToast(getApplication(), "请输入文字再评论");
            } else {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("infoId", infoId);
                maps.put("userId", userId);
                maps.put("commentText", commentTxt);

                // Sends infoId, the stored userAccount and the text as form parameters; on a
                // SUCCESS return_code the input is cleared but the panel stays open.
                PostRequest request = OkHttpUtils.post(ApiConfig.baseUrl + "found/addInfoCommment").params(maps);
                request.execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        Gson gson = new Gson();
                        Information_Date_Top information_send = gson.fromJson(data, Information_Date_Top.class);
                        if (information_send.getReturn_code().equals("SUCCESS")) {
                            ToastUtils.showToast(getApplication(), "发表成功");
                            commentEditText.setText("");
                        } else {
                            ToastUtils.showToast(getApplication(), "发表失败");
                        }
                    }
                });
            }
        } else {
            ToastUtils.showToast(getApplication(), "请连接网络");
        }
    }

    public void togglePraise() {
        //参数
        String userid = prefs.getString("userAccount", "");
        String url = ApiConfig.baseUrl + "found/infoOperate";
        // The query depends on the current flag; for example infoId 12, user u1 and praised false
        // give found/infoOperate?infoId=12&userId=u1&pattern=giveGood.
        url += "?infoId=" + infoId + "&userId=" + userid + "&pattern=";
        if (praised) {
            url += "cancelGood";
        } else {
            url += "giveGood";
        }

        OkHttpUtils.get(url).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                Information_Date_Top information_send = new Gson().fromJson(data, Information_Date_Top.class);
                // On any return_code other than SUCCESS only a toast appears, and the flag, icon
                // and count stay unchanged.
                if (!information_send.getReturn_code().equals("SUCCESS")) {
                    ToastUtils.showMessage(getApplication(), praised ? "取消点赞失败，请求服务器不成功！" : "点赞失败，请求服务器不成功！");
                    return;
                }
                // The displayed count is parsed and adjusted locally instead of being fetched
                // again: "7" becomes "6" when cancelling and "8" when giving. The text must be a
                // decimal integer or parseInt throws.
                int num = Integer.parseInt(browseCountView.getText().toString());
                if (praised) {
                    Drawable dra = getResources().getDrawable(R.mipmap.no_praise);
                    // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                    // intrinsic minimum before being placed left of the text.
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    browseCountView.setCompoundDrawables(dra, null, null, null);
                    browseCountView.setText(num - 1 + "");
                    ToastUtils.showMessage(getApplication(), "取消点赞成功");
                    // The flag flips only here, after the server confirmed, so after a failed
                    // request the next tap sends the same action again.
                    praised = false;
                } else {
                    Drawable dra = getResources().getDrawable(R.mipmap.praise);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    browseCountView.setCompoundDrawables(dra, null, null, null);
                    browseCountView.setText(num + 1 + "");
                    ToastUtils.showMessage(getApplication(), "点赞成功");
                    praised = true;
                }
            }
        });
    }


    public void toggleFavorite() {
        //参数
        String userid = prefs.getString("userAccount", "");
        String url = ApiConfig.baseUrl + "found/infoOperate";
        // Same query shape as togglePraise, with pattern giveFavorite or cancelFavorite chosen by
        // favorited.
        url += "?infoId=" + infoId + "&userId=" + userid + "&pattern=";
        if (favorited) {
            url += "cancelFavorite";
        } else {
            url += "giveFavorite";
        }


        OkHttpUtils.get(url).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                Gson gson = new Gson();
                Information_Date_Top information_send = gson.fromJson(data, Information_Date_Top.class);
                // Only a SUCCESS reply swaps the icon and flips favorited; no favorite count is
                // shown or changed.
                if (information_send.getReturn_code().equals("SUCCESS")) {
                    if (favorited) {
                        Drawable dra = getResources().getDrawable(R.mipmap.no_collect);
                        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                        collectView.setCompoundDrawables(dra, null, null, null);
                        favorited = false;
                        ToastUtils.showMessage(getApplication(), "取消收藏成功");
                    } else {
                        Drawable dra = getResources().getDrawable(R.mipmap.collect);
                        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                        collectView.setCompoundDrawables(dra, null, null, null);
                        favorited = true;
                        ToastUtils.showMessage(getApplication(), "收藏成功");
                    }
                } else {
                    if (favorited) {
                        ToastUtils.showMessage(getApplication(), "取消收藏失败，请求服务器不成功！");
                    } else {
                        ToastUtils.showMessage(getApplication(), "收藏失败，请求服务器不成功！");
                    }
                }
            }
        });
    }


    private class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The progress bar is only a busy indicator, shown between page start and page finish.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Installed as the chrome client; it adds nothing to WebChromeClient's default behaviour.
     */
    private class DetailChromeClient extends WebChromeClient {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setupContent() {
        infoId = getIntent().getStringExtra("Information_details_id");
        imageUrl = getIntent().getStringExtra("Information_details_img");
        title = getIntent().getStringExtra("Information_details_title");
        // The server page renders the article body, and infoId is reused for the praise, favorite,
        // comment and count requests.
        webView.loadUrl(ApiConfig.baseUrl + "found/showInfoContent" + "?id=" + infoId);
        WebChromeClient chromeClient = new DetailChromeClient();
        webView.setWebChromeClient(chromeClient);
        WebViewClient viewClient = new DetailWebViewClient();
        webView.setWebViewClient(viewClient);
        // An initial scale of 1 percent, together with overview mode and wide viewport below,
        // makes the page open zoomed out to the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The later call wins, so the plugin state in effect is ON_DEMAND.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setWebViewClient(viewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断是否需要进行隐藏软键盘的判断。软键盘弹出情况下为true
                if (commentOpen == true) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        writeView.setVisibility(View.VISIBLE);
                        commentLayout.setVisibility(View.VISIBLE);
                        sendLayout.setVisibility(View.GONE);
                        commentOpen = false;
                    }
                }
                // Returning false lets the WebView still handle the touch, so scrolling and links
                // keep working.
                return false;
            }
        });
    }

    public void loadReadStatus() {
        String userid = prefs.getString("userAccount", "");
        // JsonCallback2 parses the reply straight into Read_Num, and the two count views take its
        // reviewNum and goodNum values.
        OkHttpUtils.get(ApiConfig.baseUrl + "found/infoDetail" +
                "?infoId=" + infoId + "&userId=" + userid)
                .execute(new JsonCallback2<Information_read.Read_Num>(context, Information_read.Read_Num.class) {
                    @Override
                    public void onSuccess(Information_read.Read_Num data, Call call, Response response) {
                        readCountView.setText(data.getReviewNum());
                        browseCountView.setText(data.getGoodNum());
                        readNum = data;
                        // good and favorite arrive as strings and count as set only when they
                        // equal "true". Only that case changes the icon; otherwise the layout's
                        // icon stays.
                        if (readNum.getGood().equals("true")) {
                            Drawable dra = getResources().getDrawable(R.mipmap.praise);
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            browseCountView.setCompoundDrawables(dra, null, null, null);
                            praised = true;
                        } else {
                            praised = false;
                        }
                        if (readNum.getFavorite().equals("true")) {
                            Drawable dra = getResources().getDrawable(R.mipmap.collect);
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            collectView.setCompoundDrawables(dra, null, null, null);
                            favorited = true;
                        } else {
                            favorited = false;
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hidden bottom bar means the comment panel is open; back then restores the bar and
        // consumes the key instead of leaving. commentOpen keeps its value here, so the next page
        // touch still runs the close branch.
        if (writeView.getVisibility() != View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                writeView.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.VISIBLE);
                sendLayout.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reloading on every pause fetches the article again, for example when the login or
        // comment screen opens on top.
        webView.reload();
    }
}
