/*
 * Activity that shows z_text_okhttp with no title bar and a translucent status bar tinted
 * transparent. Its click handler serves only button_network: it reads the boolean "Net_Work" from
 * the private "shareData" preferences and either calls startHttpRequest or shows a long toast
 * saying the network connection failed. Other view ids pass through the handler without action.
 * The status bar setup runs inside onCreate before the layout is set.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okhttputils.model.HttpParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import dalvevex.cn.utils.cn.StatusBarHelper;

@NBSInstrumented
public class TextActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window flags are set before the layout is inflated, so the layout is laid out under
        // the translucent status bar.
        initStatusBar();
        setContentView(R.layout.z_text_okhttp);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        new ArrayList<>();


    }

    public void startHttpRequest() {


        HttpParams params = new HttpParams();


    }

    /**
     * 初始化状态栏,让状态栏融合进系统.
     */
    private void initStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older versions skip it; the |= keeps
        // the window's other flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }

        {
            // This block runs on every version, including those that skipped the translucent flag
            // above.
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setTintEnabled(true);
            statusBarHelper.setTintColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the switch; no case returns early, so every click
        // reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.button_network:
                // A missing "Net_Work" key reads as false and shows the failure
                // toast.
                SharedPreferences pre = getSharedPreferences("shareData", Context.MODE_PRIVATE);
                boolean Net_Work = pre.getBoolean("Net_Work", false);
                if (Net_Work) {
                    // Runs only when the stored flag is true.
                    startHttpRequest();
                } else {
                    Toast.makeText(this, "网络连接失败", Toast.LENGTH_LONG).show();
                }

                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
