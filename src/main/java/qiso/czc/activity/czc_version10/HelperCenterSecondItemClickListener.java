/*
 * On a tap on a help entry, opens Home_webActivity with the entry's URL and title, or does nothing
 * when the entry's URL is the empty string.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelperCenterSecondItemClickListener implements AdapterView.OnItemClickListener{
    final User_helper_center_secondActivity activity;
    HelperCenterSecondItemClickListener(User_helper_center_secondActivity User_helper_center_secondActivity) {
        activity=User_helper_center_secondActivity;
    }
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // titles is indexed by the tapped position, and getUrl() must not return null here,
        // because equals is called on its result.
        NBSEventTraceEngine.onItemClickEnter(view,position,this);
        // Items without a URL open nothing
        if (activity.titles.get(position).getUrl().equals("")) {

        } else {
            // URL and title are read from the same titles element, so both extras describe the one
            // tapped row.
            Intent intent = new Intent(activity.context, Home_webActivity.class);
            intent.putExtra("html", activity.titles.get(position).getUrl());
            intent.putExtra("title",  activity.titles.get(position).getTitle());
            // "sign" is always the literal "2" on this path. What it selects is decided by
            // Home_webActivity.
            intent.putExtra("sign", "2");
            activity.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
};
