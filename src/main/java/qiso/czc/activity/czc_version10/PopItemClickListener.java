/*
 * Routes taps in a three-option photo menu by the tapped row's label text: pick an existing photo,
 * take a new one, or cancel and finish the menu activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class PopItemClickListener implements AdapterView.OnItemClickListener{
    final User_Set_PopViewActivity activity;
    /**
     * Labels in row order. The tapped position indexes this raw list directly, so it must match
     * the adapter's rows.
     */
    final List items;
    PopItemClickListener(User_Set_PopViewActivity User_Set_PopViewActivity, List items) {
        activity=User_Set_PopViewActivity;
        this.items=items;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int
            position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view,position,this);
        // The match is on the exact label text. A row whose label matches none of the three
        // literals does nothing when tapped.
        if (items.get(position).equals("选择现有的照片")
                ) {
            activity.selectPhoto();
        } else if (items.get(position).equals("拍照")) {
            activity.capturePhoto();
        } else if (items.get(position).equals("取消")) {
            activity.finish();

        }
        NBSEventTraceEngine.onItemClickExit();
    }
};
