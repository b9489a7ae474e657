/*
 * Alternative base activity that logs and leaves a monitoring breadcrumb at create, resume and
 * stop, reports resume and pause to analytics, wires a back button whenever a layout is set by id,
 * and pins the font scale to 1.0. Its static province and city collections belong to the class, so
 * every activity built on it shares one copy that outlives any single screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.czc_version10.ProvinceModeltwo;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

public class BaseActivity extends FragmentActivityBase {

    protected Context context;
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<ArrayList<ArrayList<String>>>();
    protected Map<String, String[]> areaMap = new HashMap<String, String[]>();
    protected Map<String, String> nameMap = new HashMap<String, String>();
    /**
     * Static: visible to all subclasses and kept across activity instances for the life of the
     * process.
     */
    protected static Map<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();
    protected static ArrayList<ProvinceModeltwo> provinces = new ArrayList<ProvinceModeltwo>();
    protected static ArrayList<String> provinceNames = new ArrayList<String>();
    /**
     * Both start as empty strings rather than null until a subclass records a selection.
     */
    protected String selectedId = "";
    protected String selectedName = "";
    private LoadingDialogHelper progressHelper = new LoadingDialogHelper();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        AppLog.logMessage("当前activity：  " + this.getClass().getName());

        NBSAppAgent.leaveBreadcrumb(this.getClass().getName());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ImageButton btnImgButton = (ImageButton) findViewById(R.id.back_btn);
        // isShown() is true only when the button and every ancestor up to the window are visible;
        // when it reports false no listener is set. Only the layout-id overload of setContentView
        // has this wiring.
        if (btnImgButton != null && btnImgButton.isShown()) {
            btnImgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // finish() closes directly, bypassing any onBackPressed override, unlike the
                    // title helper in ActivityBase.
                    finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        NBSAppAgent.leaveBreadcrumb(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NBSAppAgent.leaveBreadcrumb(this.getClass().getName());
    }


    /**
     * 重新设置APP系统字体不缩放
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Same reset as ActivityBase: fontScale returns to 1.0 each time resources are fetched.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
