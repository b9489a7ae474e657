/*
 * Shows a bottom dialog that lists text options, lets the user mark one and reports it on confirm.
 * The constructor inflates the layout and wires the list and buttons. setOptions loads the
 * entries, and the adapter keeps track of which row is selected. The confirm button passes that
 * index and item to the inherited listener and closes the dialog. Cancel only closes it. The
 * static show methods create a dialog at a fixed 240dp size and attach the options and the
 * listener.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qiso.czc.adapter.czc_version10.DialogCheckAdapter;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class DialogBottomCheckOptions extends BaseBottomDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.dialog_buttom_check_cancel_btn)
    Button cancelBtn;

    @Bind(R.id.dialog_buttom_check_sure_btn)
    Button sureBtn;

    @Bind(R.id.listView)
    ListView listView;

    List<String> options;
    DialogCheckAdapter adapter;

    String text = "";


    public DialogBottomCheckOptions(int defaultHeight, Context context) {
        super(defaultHeight, context);
        // mContext comes from BaseBottomDialog and is set by the super constructor, so it is ready
        // by this call.
        initView(mContext);
    }

    protected void initView(Context context) {
        setContentView(R.layout.dialog_buttom_check);

        options = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
        adapter = new DialogCheckAdapter(context, options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        cancelBtn = (Button) findViewById(R.id.dialog_buttom_check_cancel_btn);
        sureBtn = (Button) findViewById(R.id.dialog_buttom_check_sure_btn);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOptions(List<String> options) {
        // The same list instance was handed to the adapter in initView. Clearing and refilling it,
        // rather than replacing the reference, keeps the adapter showing the new entries once
        // notifyDataSetChanged runs.
        this.options.clear();
        this.options.addAll(options);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The selection lives only in the adapter; the confirm button later reads it back from
        // there.
        adapter.setSelectedIndex(position);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.dialog_buttom_check_sure_btn:
                // A negative index means no row has been marked, so the dialog stays open and
                // shows a toast instead.
                if (adapter.getSelectedIndex() >= 0) {
                    if (mListener != null)
                        mListener.onItemSelected(adapter.getSelectedIndex(), adapter.getItem(adapter.getSelectedIndex()));
                    dismiss();
                } else
                    ToastHelper.showShortToast(getContext(), "亲, 你还没有选择呢");
                break;
            case R.id.dialog_buttom_check_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public static DialogBottomCheckOptions show(Context context, List<String> options, BaseBottomDialog.OnItemSelectedListener listener) {
        // 240dp converted to pixels is passed as the constructor's defaultHeight argument.
        int width = DensityUtils.dip2px(context, 240.0F);
        DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(width, context);
        dialog.setOptions(options);
        dialog.setOnItemSelectedListener(listener);
        return dialog;
    }

    public static DialogBottomCheckOptions show(Context context, String[] options, BaseBottomDialog.OnItemSelectedListener listener) {
        // Arrays.asList wraps the array, and setOptions copies its elements into the dialog's own
        // list.
        return show(context, Arrays.asList(options), listener);
    }
}
