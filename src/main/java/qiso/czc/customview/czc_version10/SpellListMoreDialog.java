/*
 * Lists the given in-progress group-buy entries in a dialog and shows how many entries are listed.
 * The list uses a GroupBuyListAdapter built from the entries and the three spell parameters. Only
 * the close image is wired to a click, and it dismisses the dialog.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import qiso.czc.adapter.czc_version10.GroupBuyListAdapter;
import qiso.czc.model.czc_version10.CommodityProductDetails;

import dalvevex.cn.R;

@NBSInstrumented
public class SpellListMoreDialog extends Dialog implements View.OnClickListener{

    public Context context;
    public ListView spellListView;
    public ImageView closeImage;
    public GroupBuyListAdapter spellAdapter;
    public String spellParamOne,spellParamTwo,spellParamThree;
    public List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList;
    public TextView countText;

    /**
     * The list and parameters are only stored here and nothing reads them until onCreate, so
     * groupList must be non-null by the time the dialog is shown.
     */
    public SpellListMoreDialog(Context context,List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList,
String spellParamOne,String spellParamTwo,String spellParamThree) {
        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.groupList = groupList;
        this.spellParamOne = spellParamOne;
        this.spellParamTwo = spellParamTwo;
        this.spellParamThree = spellParamThree;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spell_list_more_dialog);
        spellListView = (ListView) this.findViewById(R.id.spell_list_more_dialog_recyclerView);
        spellAdapter = new GroupBuyListAdapter(context,groupList,spellParamOne,spellParamTwo,spellParamThree);
        spellListView.setAdapter(spellAdapter);
        closeImage = (ImageView) this.findViewById(R.id.share_cancel);
        countText = (TextView) this.findViewById(R.id.spell_list_more_dialog_show);
        // The count is the list size at creation. For example, three entries give 仅显示3个正在拼单用户.
        // Later changes to the list do not update this text.
        countText.setText("仅显示"+groupList.size()+"个正在拼单用户");
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
