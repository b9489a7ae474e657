/*
 * Base activity shared by the app's screens. onCreate sets up the window before the superclass
 * creates the activity: no title bar, a hidden soft keyboard that resizes the layout, and a
 * portrait lock. It then applies a translucent, transparently tinted status bar and records the
 * activity in ActivityCollector until onDestroy removes it. Helpers fill an optional title bar
 * with a title, a back button and a right-hand text or icon button, and the lifecycle hooks report
 * to Umeng analytics and log.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import dalvevex.cn.R;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.StatusBarHelper;

public class ActivityBase extends FragmentActivity {
    protected Context context;
    protected Activity activity = this;
    private boolean translucent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and any setContentView, because requestWindowFeature
        // cannot be used once window content exists.
        setupWindow();
        super.onCreate(savedInstanceState);
        // context is only assigned here, so it is null if read before onCreate.
        context = this;
        applyStatusBarStyle();
        ActivityCollector.addActivity(this);
        LogUtils.log("shopdemo-当前activity：  " + this.getClass().getName());
    }

    protected void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Each view is optional: if the layout lacks the title or the back button, that part is
     * skipped. The back button calls onBackPressed, so subclasses that override it keep their own
     * back behavior.
     */
    public void setTitleAndBack(String title) {
        TextView titleView = (TextView) findViewById(R.id.title);

        if (titleView != null) {

            titleView.setText(title);

        }
        ImageButton btnBack = (ImageButton) findViewById(R.id.back_btn);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the handler for the NBS click-tracing
                    // agent.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ActivityBase.this.onBackPressed();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

    }

    /**
     * Makes the right text button visible and binds it; does nothing when the layout has no such
     * button.
     */
    public void setRightText(String buttonText, View.OnClickListener listener) {
        Button btnRight = (Button) findViewById(R.id.btn_tx_right);
        if (btnRight != null) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(buttonText);
            btnRight.setOnClickListener(listener);
        }
    }

    public void setRightIcon(int iconID, View.OnClickListener listener) {
        ImageButton btnRight = (ImageButton) findViewById(R.id.btn_right);
        if (btnRight != null) {
            btnRight.setVisibility(View.VISIBLE);
            // A fully transparent background, so only the icon image shows.
            btnRight.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            btnRight.setImageResource(iconID);
            btnRight.setOnClickListener(listener);
        }


    }

    //设置状态栏
    private void applyStatusBarStyle() {
        // The translucent-status flag exists from API 19 (KITKAT). Older devices skip it but still
        // go through the tint helper calls below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);
        }

        StatusBarHelper temp = new StatusBarHelper(this);
        temp.setTintEnabled(true);
        temp.setTintColor(Color.TRANSPARENT);
    }
    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so ActivityCollector does not keep a destroyed activity.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
        LogUtils.logWithTag("Tagssssss", "onDestroy");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking relies on onResume and onPause being paired, so subclasses must
        // call super in both.
        MobclickAgent.onResume(this);
        LogUtils.logWithTag("Tagssssss", "onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        LogUtils.logWithTag("Tagssssss", "onPause");
    }

    @Override
    public Resources getResources() {

        // Every call resets the resources' configuration to defaults, so settings such as the
        // system font scale do not change this app's sizes. The reset repeats on each lookup.
        Resources res = super.getResources();

        Configuration config=new Configuration();

        config.setToDefaults();

        res.updateConfiguration(config,res.getDisplayMetrics() );

        return res;

    }

}
