/*
 * Binds each ShareAll to a row, showing its share name and using its SharePhotos value as a
 * resource id for the line view's background.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.ShareAll;

import dalvevex.cn.R;

public class ShareAdapter extends BaseRecyclerAdapter<ShareAll> {
    int selectedPosition = -1;
    public ShareAdapter(Context context, int layoutResId, List list) {
        super(context, layoutResId, list);
    }

    @Override

    protected void convert(RecyclerViewHolder helper, ShareAll item) {
        helper.setText(R.id.commonbase_textview,(CharSequence) item.shareName);
        // SharePhotos is passed as a drawable resource id, so it must hold a valid resource.
        helper.setBackgroundRes(R.id.commonbase_line,item.SharePhotos);
    }
}
