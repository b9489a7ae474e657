/*
 * Fills a ListView with help rows. onCreate creates helpItems, then applyStatusBarStyle adds one
 * map per AppConfigs.serviceItems string under the "title" key. The list and a phone string then
 * go to HelpCenterAdapter. onClick closes the screen when the view with id help_center_back is
 * clicked.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.czc_version10.HelpCenterAdapter;
import qiso.czc.utils.czc_version10.AppConfigs;

/**
 * Help list with one row per AppConfigs.serviceItems entry.
 */
@NBSInstrumented
public class Help_CenterActivity extends ActivityBase implements View.OnClickListener {

    private Context helpContext = this;
    private List<Map<String, Object>> helpItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ListView helpListView = (ListView) findViewById(R.id.help_center_listView);
        helpItems = new ArrayList<>();
        // Must follow the creation of helpItems, since it appends to that list, and come before
        // the adapter is built around it.
        applyStatusBarStyle();
        HelpCenterAdapter centerAdapter = new HelpCenterAdapter(helpContext,
                R.layout.listview_help_center,
                helpItems);
        centerAdapter.setPhone("0000-0000000");
        helpListView.setAdapter(centerAdapter);

    }


    /**
     * Appends rather than replaces, so a second call would repeat every row. It returns the same
     * helpItems list it filled.
     */
    public List<Map<String, Object>> applyStatusBarStyle() {

        for (int i = 0; i < AppConfigs.serviceItems.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", AppConfigs.serviceItems[i]);
            helpItems.add(map);
        }

        return helpItems;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the handler and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.help_center_back:
                this.finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
