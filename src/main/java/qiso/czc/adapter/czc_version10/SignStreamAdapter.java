/*
 * Renders each sign-in record as the points earned, a day label, and an image that marks whether
 * that day has been signed.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.SignStreamBean;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class SignStreamAdapter extends BaseRecyclerAdapter<SignStreamBean> {

    public SignStreamAdapter(Context context, int layoutId, List<SignStreamBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, SignStreamBean bean) {
        // Prefixes the total with a plus sign, e.g. a total of 5 shows as "+5".
        viewHolder.setText(R.id.item_integral, (CharSequence) ("+"+bean.total));
        viewHolder.setText(R.id.item_day, (CharSequence) bean.dayCh);
        AppLog.logError("dsadsasdsasd",bean.hasSign);
        // Only the exact string "0" counts as not signed; any other value shows the signed image.
        if (bean.hasSign.equals("0")) {
            viewHolder.setImageResource(R.id.item_ImageView, R.mipmap.no_signed_in);
        } else {
            viewHolder.setImageResource(R.id.item_ImageView, R.mipmap.already_signed_in);

        }
    }
}
