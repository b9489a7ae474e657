/*
 * Lists retailer or supplier relations with a status label, and for pending items in the non-"1"
 * mode offers approval. type "1" shows companyName and a read-only status; any other type shows
 * storeName, plus row and label click actions for pending items. Listeners are cleared on each
 * bind, so that recycled rows only keep actions that fit their current item.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.activity.cn.SupplierForDetailsActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.SupplierConsentDialog;
import qiso.czc.model.czc_version10.RetailerManagement;

import dalvevex.cn.R;

public class RetailerManagementAdapter extends BaseRecyclerAdapter<RetailerManagement> {
    private Context context;
    /**
     * "1" selects the company-name, read-only display; any other value selects the store-name
     * display with approval actions.
     */
    public String type;

    public RetailerManagementAdapter(Context context, int layoutResId, List<RetailerManagement> list,String type) {
        super(context, layoutResId, list);
        this.context=context;
        this.type=type;
    }
    @Override
    protected void convert(RecyclerViewHolder helper,final RetailerManagement item) {
        TextView textView = (TextView) helper.getView(R.id.retailer_management_sing);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.management_rl);
        // Recycled rows may still carry listeners from a pending item, so both are cleared before
        // the status decides whether to set them again.
        relativeLayout.setOnClickListener(null);
        textView.setOnClickListener(null);
        if(type.equals("1")){
            helper.setText(R.id.retailer_management_name, (CharSequence) item.companyName);
        }else{
            helper.setText(R.id.retailer_management_name, (CharSequence) item.storeName);
        }
        // relation 1 appends the "默认" (default) marker after the time and description.
        if(item.relation == 1){
            helper.setText(R.id.retailer_management_time, (CharSequence) (item.createTime+item.applyDesc+"默认"));
        }else{
            helper.setText(R.id.retailer_management_time, (CharSequence) (item.createTime+item.applyDesc));
        }
        // isverify 0 is pending, 1 shows "已通过" (passed), and any other value shows "未通过" (not
        // passed).
        if(item.isverify==0){
            if(type.equals("1")) {
                textView.setText("待审核");
                textView.setTextColor(context.getResources().getColor(R.color.hlb_home_retailer));
                textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else{
                textView.setText("同意");
                textView.setBackgroundColor(context.getResources().getColor(R.color.hlb_home_top_listview));
                textView.setTextColor(context.getResources().getColor(R.color.white));
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SupplierForDetailsActivity.class);
                        // The item's tid is passed under the "SupplierForDetailsAid" extra for the
                        // details screen.
                        intent.putExtra("SupplierForDetailsAid",item.tid);
                        context.startActivity(intent);
                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the "同意" (agree) label opens the consent dialog with the item's
                        // tid and storeName.
                        new SupplierConsentDialog(mContext, true,item.tid,item.storeName,"1").show();
                    }
                });

            }
        }else if(item.isverify==1){
            textView.setText("已通过");
            textView.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            textView.setText("未通过");
            textView.setTextColor(context.getResources().getColor(R.color.text_warmGrey));
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
