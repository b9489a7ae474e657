/*
 * Serves one of two lists, chosen when the adapter is built: product parameters as name/value
 * rows, or detail images stretched to the screen width. The viewType field picks the branch in
 * getCount, getItem and getView. Each constructor fills only its own list and leaves the other
 * null. The layout and the lookups must match: a viewType of 1 expects product_name and
 * product_value, and 0 expects text_image.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Detail_Image;
import qiso.czc.model.czc_version10.Detail_Parameter;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * 商品参数或详情图片列表的适配器
 *
 */
public class ParameterAdapter extends BaseAdapter {

	private Context context;
	private int layoutResId;// listview布局的layoutresourceid
	private List<Detail_Parameter.property> properties;
	private List<Detail_Image.Parameter_imga> images;

	/**
	 * getCount and getItem test only for 0, so any value other than 0 is treated as the parameter
	 * list there.
	 */
	private int viewType;// viewType为1表示参数，0表示图片

	/**
	 * The two constructors differ only in argument order, where viewType comes before or after the
	 * list; callers must pass a viewType that matches the list given.
	 */
	public ParameterAdapter(Context context, int layoutResId, List<Detail_Parameter.property> properties, int viewType) {// 构造函数
		this.context = context;
		this.layoutResId = layoutResId;
		this.viewType = viewType;
		this.properties = properties;
	}

	public ParameterAdapter(Context context, int layoutResId, int viewType, List<Detail_Image.Parameter_imga> images) {// 构造函数
		this.context = context;
		this.layoutResId = layoutResId;
		this.images = images;
		this.viewType = viewType;
	}

	@Override
	public int getCount() {
		if (viewType == 0) {
			return images == null ? 0 : images.size();
		} else {
			return properties == null ? 0 : properties.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (viewType == 0) {
			// Returns null instead of throwing when the list for this mode was never supplied.
			return images == null ? null : images.get(position);
		} else {
			return properties == null ? null : properties.get(position);
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView nameView = null;
		TextView valueView = null;
		MyImageView imageView = null;
		final ParameterViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResId, null);
			// Only the views for the active mode are looked up, so the holder keeps null in the
			// fields of the other mode.
			if (viewType == 1) {
				nameView = (TextView) convertView.findViewById(R.id.product_name);
				valueView = (TextView) convertView.findViewById(R.id.product_value);
			} else if (viewType == 0) {
				imageView = (MyImageView) convertView.findViewById(R.id.text_image);
				//获取图片的布局参数
				LinearLayout.LayoutParams center_linearlayout_params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
				//图片宽度设为屏幕宽度
				center_linearlayout_params.width = ScreenUtils.getScreenWidth(context);
				//图片高度自适应
				center_linearlayout_params.height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
				//为mImageView设置控件的适配信息
				imageView.setLayoutParams(center_linearlayout_params);
			}

			viewHolder = new ParameterViewHolder(imageView, nameView, valueView);
			convertView.setTag(viewHolder);
		} else {
			// Reuse is consistent because the mode is fixed per adapter, so every recycled row was
			// inflated for the same viewType.
			viewHolder = (ParameterViewHolder) convertView.getTag();
			imageView = viewHolder.imageView;
			nameView = viewHolder.nameView;
			valueView = viewHolder.valueView;
		}
		
		// This branch decides by viewType 0, as getCount does, so the rows bound match the rows
		// counted.
		if (viewType == 0) {
			ImageLoaderApplication.getImageLoader().displayUrlDefault(imageView,
					images.get(position).getImage());
		} else {
			assert nameView != null;
			nameView.setText(properties.get(position).getPropertyName());
			valueView.setText(properties.get(position).getPropertyVaule());
		}

		return convertView;
	}

	// ViewHolder类
	private final class ParameterViewHolder {
		public MyImageView imageView;
		public TextView nameView;
		public TextView valueView;

		public ParameterViewHolder(MyImageView imageView, TextView nameView,
				TextView valueView) {
			this.imageView = imageView;
			this.nameView = nameView;
			this.valueView = valueView;
		}
	}
}
