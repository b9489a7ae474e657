/*
 * Binds each Category to a side-list row, showing its name and image and coloring the name by
 * whether its id equals the channelId stored in the app's shared preferences.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class CategoryAdapter extends BaseRecyclerAdapter<Category> {

	public Context context;

	public CategoryAdapter(Context context, int layoutId, List<Category> datas) {
		super(context, layoutId, datas);
		this.context = context;
	}

	@Override
	protected void convert(RecyclerViewHolder holder, final Category item) {
		LinearLayout llView = holder.getView(R.id.sideSlip_ll_item);

		// Read on every bind, so a changed channelId takes effect the next time rows are rebound.
		SharedPreferences sp = ImageLoaderApplication.getAppShare();
		MyImageView imageViewView = holder.getView(R.id.sideSlip_imgView_item);
		holder.setText(R.id.sideSlip_tv_item, item.getCategoryName());
		ImageLoaderApplication.getImageLoader().displayUrlDefault(imageViewView, item.getUploadImgPath());
		// highlight the currently selected channel
		if (sp.getString("channelId", "").equals(item.getCategoryId())) {
			holder.setTextColor(R.id.sideSlip_tv_item,
					context.getResources().getColor(R.color.hlb_home_top_listview));

		} else {
			// The non-matching color is set explicitly because holders are recycled and may still
			// carry the highlight from an earlier item.
			holder.setTextColor(R.id.sideSlip_tv_item,
					context.getResources().getColor(R.color.gray_gys));

		}
	}

}
