/*
 * Shows a bottom dialog with a four-column grid of share targets and a cancel label. The list
 * starts empty, and callers fill it through updateShareList. Tapping an item reports its position
 * and shareName to mListener, when one is set, and then closes the dialog.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.ShareAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.ShareAll;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

@NBSInstrumented
public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

    public RecyclerView recyclerView;
    public List<ShareAll> shareList;
    public ShareAdapter adapter;
    public TextView cancelText;

    public ShareDialog(Context context) {
        super(context);
        initView(mContext);
    }

    protected void initView(Context context) {
        this.setContentView(R.layout.share_dialog_buttom);
        recyclerView = (RecyclerView) findViewById(R.id.share_recyclerView);
        shareList = new ArrayList<ShareAll>();
        // The adapter is built on shareList itself, so updates must change that same list rather
        // than assign a new one to the field.
        adapter = new ShareAdapter(context, R.layout.share_item_check, shareList);
        cancelText = (TextView) findViewById(R.id.share_to_cancel);
        cancelText.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                AppLog.logError("asdssaddsad", i);
                if (mListener != null) {
                    // The item is read back from the adapter by position, so the name matches what
                    // the grid showed.
                    mListener.onItemSelected(i, adapter.getItem(i).shareName);
                }
                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * Clears first so repeated calls replace the entries instead of appending to them; list must
     * not be null.
     */
    public void updateShareList(List<ShareAll> list) {
        shareList.clear();
        shareList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.share_to_cancel:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
