/*
 * Shows a white list of strings in a BaseBottomDialog. setItems copies the options into the list
 * the ArrayAdapter reads. A tap dismisses the dialog, then passes the tapped position and string
 * to mListener.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A list of options across the bottom of the screen: a tap closes it and reports the option and
 * its position to the listener.
 */
@NBSInstrumented
public class ListDialog extends BaseBottomDialog {

    /**
     * The adapter reads this list directly, so it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public ListDialog(Context context) {
        this(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, context);
    }

    public ListDialog(int height, Context context) {
        super(height, context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                dismiss();
                if (mListener != null) {
                    // The ListView has no headers, so position indexes items directly.
                    mListener.onItemSelected(position, items.get(position));
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        setContentView(listView);
    }

    public void setItems(List<String> options) {
        // Clearing first makes each call replace the options, and the caller's list is copied
        // rather than shared.
        items.clear();
        items.addAll(options);
        adapter.notifyDataSetChanged();
    }
}
