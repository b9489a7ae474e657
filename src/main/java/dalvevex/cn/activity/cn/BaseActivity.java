/*
 * Common base for screens built on FragmentActivityBase. On create it stores the activity as
 * activityContext and logs its class name, and it records that name as a breadcrumb on create,
 * resume and stop while reporting resume and pause to the analytics agent. Overriding
 * setContentView wires a back_btn view, when the layout has one, to finish the screen.
 * getResources resets the resource configuration to defaults on every call. The static province
 * and area collections are shared by every subclass instance, while the district, text and
 * selection fields belong to each activity.
 */
package dalvevex.cn.activity.cn;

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
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

public class BaseActivity extends FragmentActivityBase {

    protected Context activityContext;

    /**
     * Static, so whatever a subclass puts here is seen by every activity for the life of the
     * process.
     */
    protected static Map<String, ArrayList<String>> areaMap = new HashMap<String, ArrayList<String>>();

    protected static ArrayList<ProvinceModeltwo> provinces = new ArrayList<>();
    protected static ArrayList<String> provinceNames = new ArrayList<>(); //所有省

    protected Map<String, String[]> districtMap = new HashMap<String, String[]>(); //市、县级地区

    protected Map<String, String> textMap = new HashMap<String, String>();

    private ArrayList<ArrayList<String>> cityLists = new ArrayList<>(); //所有省的所有市
    private ArrayList<ArrayList<ArrayList<String>>> areaLists = new ArrayList<>();//所有省的所有市的所有县

    protected String selectedProvince = "";
    protected String selectedCity = "";
    private LoadingHelper helper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;
        LogUtils.log("当前activity：  " + getClass().getName());
        NBSAppAgent.leaveBreadcrumb(getClass().getName());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Looked up after super.setContentView so the new layout is searched; a layout without
        // back_btn, or with it not shown at this moment, gets no listener.
        ImageButton btnBack =(ImageButton) findViewById(R.id.back_btn);
        if (null != btnBack && btnBack.isShown()) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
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
        NBSAppAgent.leaveBreadcrumb(getClass().getName());
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NBSAppAgent.leaveBreadcrumb(getClass().getName());
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // Applying a default Configuration sets fontScale back to 1, so text is not scaled by the
        // system font-size setting; this runs on every getResources call.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
