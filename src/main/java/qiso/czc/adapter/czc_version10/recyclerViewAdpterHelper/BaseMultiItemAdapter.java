/*
 * Lets each item choose its row layout: getItemType reads the item's own type, and getLayoutId
 * maps that type to the layout registered with addItemType. Every type the data uses should be
 * registered before rows are created. Each type should also differ from the four extra row types
 * of BaseRecyclerAdapter.
 */
package qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;

/**
 * BaseRecyclerAdapter whose rows take the layout registered for their item's type.
 */
public abstract class BaseMultiItemAdapter<T extends MultiItemEntity> extends BaseRecyclerAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(Context context, List<T> data) {
        // The single layout is 0 because getLayoutId is overridden to read the type map.
        super(context, 0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(int index) {
        return data.get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // SparseIntArray gives 0 for a type never registered.
        return layouts.get(viewType);
    }
}
