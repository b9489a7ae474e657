/*
 * On a tap on a help category row, opens User_helper_center_secondActivity and passes that
 * category's helptype id as the "HelperID" extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelperCenterItemClickListener implements AdapterView.OnItemClickListener {
    final User_helper_centerActivity activity;
    HelperCenterItemClickListener(User_helper_centerActivity User_helper_centerActivity) {
        activity=User_helper_centerActivity;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view,position,this);
        // The tapped position indexes activity.titles directly, so that list must be in the same
        // row order as the adapter, and a position past its end makes get throw.
        Intent intent = new Intent(activity.context, User_helper_center_secondActivity.class);
        // Only the id is passed on. The second screen must look the category up from it.
        intent.putExtra("HelperID", activity.titles.get(position).getHelptypeId());
        activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
};
