/*
 * Fixes the BaseRecyclerAdapter element type to TimeSell so the time-sell row adapters share one
 * base. Each subclass supplies its own layout and convert.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.TimeSell;

public abstract class BaseTimeSellAdapter extends BaseRecyclerAdapter<TimeSell> {


    public BaseTimeSellAdapter(Context context, int layoutResId, List mDatas) {
        super(context, layoutResId, mDatas);
    }

}
