/*
 * Binds NewBrand items through BaseRecyclerAdapter with a layout chosen by the caller. convert
 * reads no fields from the item: it puts a fixed sample product title, with a label icon on its
 * left, into the productName view. That layout must therefore contain a MyTextView with that id.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.NewBrand;

import dalvevex.cn.R;

public class NewBrandAdapter extends BaseRecyclerAdapter<NewBrand> {

    public NewBrandAdapter(Context mContext, int mLayoutId, List<NewBrand> mDatas) {
        super(mContext, mLayoutId, mDatas);

    }

    @Override
    protected void convert(RecyclerViewHolder holder, NewBrand newBrand) {
        MyTextView textView = (MyTextView) holder.getView(R.id.productName);
        textView.setResImageLefttText(R.mipmap.thepresaielabelicon,"示例牌女装春装潮短外套开衫女小外套薄百搭春夏外搭 5153");
    }
}
