/*
 * Binds one grid cell per Category. Each cell shows either a category icon with its name, or only
 * a brand image when brand mode is on. Image views are sized from the screen width once, when a
 * cell is inflated. Recycled cells reuse a ChildViewHolder kept in the view tag. Taps on the
 * category block open PresellListGoodsActivity by category name, and taps on the brand image open
 * List_InformationGoodsActivity by brand id.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * 二级分类列表的ExpandListView中item的适配器
 */
public class ChildCategoryAdapter extends BaseAdapter{
	private GlideImageLoader imageLoader;//图片加载类
	Context context;
	/**
	 * Defaults to false; CategoryExpandableAdapter turns it on before binding any views, and it
	 * applies to every cell of this adapter at once.
	 */
	boolean brandMode;
	List<Category> categories;

	public void setBrandMode(boolean brandMode) {
		this.brandMode = brandMode;
	}

	public ChildCategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
		imageLoader = ImageLoaderApplication.getImageLoader();
	}

	@Override
	public int getCount() {

		// A null list gives an empty grid.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder = null;
		// Sizing runs only on inflation, because a recycled view already has its layout params
		// set.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.expandablelistview_classification_two_child, null);
			viewHolder = new ChildViewHolder();
			viewHolder.categoryLayout=(LinearLayout)convertView.findViewById(R.id.layout_category);//显示分类的布局
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.textView_name);//分类名称
			viewHolder.brandImage= (MyImageView) convertView.findViewById(R.id.imageView_brand);//显示品牌图片
			viewHolder.categoryImage=(MyImageView) convertView.findViewById(R.id.imageView_category);//显示分类图片
			//获取分类图片的布局信息
			LinearLayout.LayoutParams center_linearlayout_params = (LinearLayout.LayoutParams)
					viewHolder.categoryImage.getLayoutParams();
			//根据获取到的手机屏幕的大小适配
			center_linearlayout_params.height = ScreenUtils.getScreenWidth(context)/5;
			//根据获取到的手机屏幕的大小适配
			center_linearlayout_params.width = ScreenUtils.getScreenWidth(context)/5;
			viewHolder.categoryImage.setLayoutParams(center_linearlayout_params);
			//获取品牌图片的布局信息
			RelativeLayout.LayoutParams center_linearlayout_params1 = (RelativeLayout.LayoutParams)
					viewHolder.brandImage.getLayoutParams();
			//根据获取到的手机屏幕的大小适配
			center_linearlayout_params1.height = ScreenUtils.getScreenWidth(context)/8;
			//根据获取到的手机屏幕的大小适配
			center_linearlayout_params1.width = ScreenUtils.getScreenWidth(context)/4;
			viewHolder.brandImage.setLayoutParams(center_linearlayout_params1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}

		// Both branches set both visibilities, because a recycled cell may carry the state of the
		// other mode.
		if (brandMode){
			viewHolder.categoryLayout.setVisibility(View.GONE);
			viewHolder.brandImage.setVisibility(View.VISIBLE);
			ImageLoaderApplication.getImageLoader().displayUrlDefault(viewHolder.brandImage, categories.get(position).getBrandImg());
		}else {
			viewHolder.categoryLayout.setVisibility(View.VISIBLE);
			viewHolder.brandImage.setVisibility(View.GONE);
			viewHolder.nameView.setText(categories.get(position).getCategoryName());
			ImageLoaderApplication.getImageLoader().displayUrlDefault(viewHolder.categoryImage,categories.get(position).getUploadImgPath());
		}


		// Both listeners are attached in either mode; only the visible view can receive taps, so
		// the one that fires follows brandMode.
		viewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Intent intent = new Intent();
				intent.setClass(context, PresellListGoodsActivity.class);
				// Passes the category name with the "categoryName" marker, matching the
				// group-header path in CategoryExpandableAdapter.
				intent.putExtra("Kind_Id", categories.get(position).getCategoryName());
				intent.putExtra("Kind_IfBrand", "categoryName");
				context.startActivity(intent);
				AppLog.logError("TAGOP",categories.get(position).getCategoryName()+"---------");
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		viewHolder.brandImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Intent intent = new Intent();
				// Brand taps go to a different activity from category taps and pass the brand id
				// with the "brandId" marker.
				intent.setClass(context, List_InformationGoodsActivity.class);
				intent.putExtra("Kind_IfBrand", "brandId");
				intent.putExtra("Kind_Id", categories.get(position).getBrandId());
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}


	/**
	 * 列表ViewHolder
	 */
	public static class ChildViewHolder {
		public TextView nameView;
		public MyImageView categoryImage;
		public MyImageView brandImage;
		public LinearLayout categoryLayout;
	}
}
