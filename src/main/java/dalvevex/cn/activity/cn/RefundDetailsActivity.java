/*
 * Shows one refund's detail page in a WebView and asks the server which action buttons apply to
 * it. Both requests are built from the refundId field, and the button request also sends userType
 * in the query. On a successful reply, showButtons sets the button layout's visibility based on
 * buttonList and logs each entry's code and name.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.model.cn.RefundButtonType;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

public class RefundDetailsActivity extends ActivityBase {
    private Context mContext;
    private WebView webView;
    private LoadingHelper helper = new LoadingHelper();
    private String refundId = "11479693379863";
    private String userType = "1";
    private LinearLayout buttonLayout;
    /**
     * Created empty in onCreate before the button request is sent, so showButtons finds it
     * non-null.
     */
    private List<RefundButtonType.ButtonListBean> buttonList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        mContext = this;
        webView = (WebView) findViewById(R.id.webview);
       String url=ApiConfig.baseUrl + "v_3_2/refund/detail?refundId=" + refundId;
        webView.loadUrl(url);
        buttonList = new ArrayList<>();
        bindButtonLayout();
        applyStatusBarStyle();


    }

    public void applyStatusBarStyle() {
        // The query parameters are placed in the URL itself, so the params map passed below stays
        // empty.
        String url=ApiConfig.baseUrl + "v_3_2/refund/refundButtonList?refundId=" + refundId + "&userType=" + userType;
        final Map<String, String> params = new HashMap<String, String>();
        OkHttpUtils.get(url).params(params).execute(new JsonCallback2<String>(context, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("refundsuccess","refundsuccess="+s);
                    if(s.toString()!=null){
                        Gson gson = new Gson();
                    showButtons();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("onError","onError--"+response);

            }
        });


    }

    private void bindButtonLayout() {
        buttonLayout = ((LinearLayout) findViewById(R.id.lilayout));

    }

    private void showButtons() {
        // A non-null list, even an empty one, shows the layout; only a null list hides it.
        if((buttonList != null)){
            findViewById(R.id.lilayout).setVisibility(View.VISIBLE);
            // Each entry's code and name are read and logged; no buttons are added to the layout
            // here.
            for(int i =0;i<buttonList.size();i++){
                String strcode = buttonList.get(i).getButtonCode();
                String strname =buttonList.get(i).getButtonName();
                Log.i("strname","strname="+strname);
                Log.i("strcod","strcod="+strcode);


            }

        }else{
            findViewById(R.id.lilayout).setVisibility(View.GONE);
        }
    }
}
