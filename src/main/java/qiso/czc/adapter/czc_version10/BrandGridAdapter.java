/*
 * Shows a list of Brand_Zone.Prefecture entries as image tiles and sizes each tile's image from
 * the screen width according to the style code given to the constructor. getView inflates a tile
 * once, sizes its image and stores it in a GridViewHolder tag. On every call it loads the entry's
 * image URL and attaches a new click listener. A click opens Brand_ZoneActivity when style is 3,
 * and List_InformationGoodsActivity filtered by brand id for any other style.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Brand_ZoneActivity;
import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class BrandGridAdapter extends BaseAdapter {

	private Context context;
	private List<Brand_Zone.Prefecture> prefectures;
	/**
	 * Layout code read in getView and onClick: 1, 2 and 3 select image sizes, and 3 also changes
	 * the click target; any other value keeps the size from the layout file.
	 */
	private int style;
	public BrandGridAdapter(Context context,int style,List<Brand_Zone.Prefecture> prefectures) {
		this.context = context;
		this.prefectures = prefectures;
		this.style = style;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid asks for no tiles.
		return (prefectures == null) ? 0 : prefectures.size();
	}

	@Override
	public Object getItem(int position) {
		return prefectures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_item_finder_brand, null);
			holder = new GridViewHolder();
			holder.image = (MyImageView) convertView
					.findViewById(R.id.finder_midbrand_gridview_image);
			LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) holder.image
					.getLayoutParams();
			// Sizes are applied only when a view is first inflated, and recycled views keep them;
			// this holds because style is set only in the constructor. Integer division truncates:
			// on a 1080 px wide screen style 2 gives 360 x 202, style 1 gives 360 x 538 (166320 /
			// 309), and style 3 gives 1080 x 291 (10800 / 37).
			if(style == 2){
				pa.height = ScreenUtils.getScreenWidth(context) * 3 / 16;
				pa.width = ScreenUtils.getScreenWidth(context) / 3;
			}else if (style == 1) {
				pa.height = ScreenUtils.getScreenWidth(context) * 154 / 309;
				pa.width = ScreenUtils.getScreenWidth(context) / 3;
			}else if(style == 3){
				pa.width = ScreenUtils.getScreenWidth(context);
				pa.height = ScreenUtils.getScreenWidth(context) * 10 / 37;
			}
			holder.image.setLayoutParams(pa);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		// The image is loaded on every call, recycled views included, so a reused tile shows the
		// picture for its current position.
		String url = prefectures.get(position).getImgUrl();
		ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.image, url);
		
		// A new listener is set on every bind and captures this call's position, so a recycled
		// view opens the entry it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(style == 3){
					Intent intent = new Intent();
					intent.setClass(context, Brand_ZoneActivity.class);
					intent.putExtra("ImgUrl", prefectures.get(position).getImgUrl());
                    intent.putExtra("BrandId", prefectures.get(position).getUuid());
					context.startActivity(intent);
				}else {
                    Intent intent = new Intent();
                    intent.setClass(context, List_InformationGoodsActivity.class);
                    intent.putExtra("Kind_IfBrand", "brandId");
                    intent.putExtra("Kind_Id", prefectures.get(position).getUuid());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		return convertView;
	}

	public static class GridViewHolder {
		public MyImageView image;
	}
}
