/*
 * Binds Brand entries into a RecyclerView. Each brand row shows a goods image and a logo image,
 * both sized from the screen width. Clicks on the goods image go to an optional
 * OnItemClickListener. onCreateViewHolder picks the layout from the view type, onBindViewHolder
 * loads both image URLs for brand rows, and getItemCount follows the brands list.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Brand;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class BrandRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	private ArrayList<Brand> brands;
	private GlideImageLoader imageLoader;
	/**
	 * Null until setOnItemClickListener is called; rows bound while it is null get no click
	 * handler on the goods image.
	 */
	private OnItemClickListener listener;
	private Context context;
	
	public BrandRecyclerAdapter(Context context, ArrayList<Brand> brands) {
		this.imageLoader = ImageLoaderApplication.getImageLoader();
		this.brands = brands;
		this.context = context;
	}
	
	/**
	 * Takes effect only for rows bound afterwards; rows already on screen keep their old handler
	 * until they are rebound.
	 */
	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			final ViewGroup parent, int viewType) {
		// Any view type other than 0 or 1 leaves this null and returns it.
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.recyclerview_brand, null);
			// Inflating with a null parent drops the root's layout attributes, so full width and
			// wrapped height are set here explicitly.
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			viewHolder = new BrandViewHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.xlistview_header, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			viewHolder = new EmptyViewHolder(view);
		}
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {
		// EmptyViewHolder rows have nothing to bind.
		if (holder instanceof BrandViewHolder) {
			ImageLoaderApplication.getImageLoader().displayUrlDefault(((BrandViewHolder) holder).goodsImage,
					brands.get(position).getGoodsImg());
			ImageLoaderApplication.getImageLoader().displayUrlDefault(((BrandViewHolder) holder).logoImage,
					brands.get(position).getLogoImg());

			if (listener != null) {
				((BrandViewHolder) holder).goodsImage
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v, this);
								// Reads the holder's position when the click happens rather than
								// the bound position, so rows that have moved since binding report
								// where they are now.
								final int position = holder.getPosition();
								
						        // The whole row view is passed to the listener, not the image that
						        // was tapped.
						        listener.onItemClick(((BrandViewHolder) holder).itemView, position);
								NBSEventTraceEngine.onClickEventExit();
							}
						});
			}
		}
		
	}

	@Override
	public int getItemCount() {
		return brands != null ? brands.size() : 0;
	}
	
	class BrandViewHolder extends RecyclerView.ViewHolder {
		MyImageView goodsImage;
		MyImageView logoImage;

		public BrandViewHolder(View itemView) {
			super(itemView);
			goodsImage = (MyImageView) itemView
					.findViewById(R.id.recyclerView_brand_image1);
			logoImage = (MyImageView) itemView
					.findViewById(R.id.recyclerView_brand_image2);

			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
			params1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			// The goods image takes half the screen width; its height wraps the loaded picture.
			params1.width = ScreenUtils.getScreenWidth(context) / 2;
			goodsImage.setLayoutParams(params1);

			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
			// The logo height is 9/64 of the screen width plus a 3/128 bottom padding. On a 1080
			// px screen that gives 151 + 25 = 176 px tall and 270 px wide, with 25 px of padding,
			// so the picture area stays 151 px.
			params2.height = ScreenUtils.getScreenWidth(context) * 9 / 64
					+ ScreenUtils.getScreenWidth(context) * 3 / 128;
			params2.width = ScreenUtils.getScreenWidth(context) / 4;
			logoImage.setLayoutParams(params2);
			
			logoImage.setPadding(0, 
					 0, 
					 0, 
					 ScreenUtils.getScreenWidth(context) * 3 / 128);
		}
	}

	/**
	 * Holds the inflated header layout; onBindViewHolder binds nothing to it.
	 */
	class EmptyViewHolder extends RecyclerView.ViewHolder {

		public EmptyViewHolder(View itemView) {
			super(itemView);
		}

	}
	
	public interface OnItemClickListener{
		void onItemClick(View view, int position);
	}
}
