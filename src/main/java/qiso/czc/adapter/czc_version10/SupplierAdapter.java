/*
 * Binds supplier entries to list rows showing a logo, company name, licence province and city,
 * category, a recommended badge and a supplier or agent label. Child views are found once per
 * inflated row and kept in a holder on the view's tag. The label is the exception and is looked up
 * on every bind. Every bind sets the badge and the label both ways, so a recycled row never keeps
 * the previous entry's state.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.SupplierList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class SupplierAdapter extends BaseAdapter {

	private List<SupplierList.Datas> items;

	private Context context;

	private int layoutId;

	public SupplierAdapter(Context context, int layoutId, List<SupplierList.Datas> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SupplierViewHolder supplierViewHolder = null;

		MyImageView image = null;
		TextView nameView = null;
		TextView regionsView = null;
		TextView majorsView = null;
		ImageView checkIcon = null;
		// A null convertView means a fresh row must be inflated; otherwise the holder on its tag
		// supplies the cached views.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					layoutId, null);

			image = (MyImageView) convertView.findViewById(R.id.list_supplier_imv);
			nameView = (TextView)convertView.findViewById(R.id.list_supplier_name);
			regionsView = (TextView)convertView.findViewById(R.id.supplier_name_regions);
			majorsView = (TextView)convertView.findViewById(R.id.supplier_name_majors);
			checkIcon = (ImageView)convertView.findViewById(R.id.supplier_cakes_imv);

			// 设置宽高
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image
					.getLayoutParams();
			// Makes the logo box twice as wide as it is tall, e.g. 216 by 108 on a 1080-pixel-wide
			// screen. It is set only when a row is inflated.
			params.height = ScreenUtils.getScreenWidth(context) / 10;
			params.width = ScreenUtils.getScreenWidth(context) / 5;
			image.setLayoutParams(params);


			supplierViewHolder = new SupplierViewHolder(image, nameView, regionsView,
					majorsView,checkIcon);
			convertView.setTag(supplierViewHolder);
		} else {
			supplierViewHolder = (SupplierViewHolder) convertView.getTag();
			image = supplierViewHolder.image;
			nameView = supplierViewHolder.nameView;
			regionsView = supplierViewHolder.regionsView;
			majorsView = supplierViewHolder.majorsView;
			checkIcon = supplierViewHolder.checkIcon;
		}



		ImageLoaderApplication.getImageLoader().displayImage(image,items.get(position).brandImg);
		nameView.setText(items.get(position).companyName);
		// Province and city are joined with no separator between them.
		regionsView.setText(items.get(position).businessLicenseProvince+items.get(position).businessLicenseCity);

		majorsView.setText(items.get(position).category);

		// This view is not kept in the holder, so the lookup runs on every bind.
		TextView sepcial1 = (TextView)convertView.findViewById(R.id.supplier_name_sign);
		// Only the string "1" shows the recommended badge; otherwise GONE removes the badge from
		// the layout.
		if(items.get(position).isRecommend.equals("1")){
			//插入标志
			checkIcon.setVisibility(View.VISIBLE);
		} else {
			checkIcon.setVisibility(View.GONE);

		}
		// Any type other than exactly 供应商 is labelled 代理商, with the alternate colour and
		// background.
		if(items.get(position).type.equals("供应商")){
			//插入标志
			sepcial1.setText("供应商");
			sepcial1.setTextColor(context.getResources().getColor(R.color.blues));
			sepcial1.setBackgroundResource(R.drawable.supplier_sing);
		} else {
			sepcial1.setText("代理商");
			sepcial1.setTextColor(context.getResources().getColor(R.color.possible_result_points1));
			sepcial1.setBackgroundResource(R.drawable.supplier_sings);
		}





		return convertView;
	}

	private final class SupplierViewHolder {
		public MyImageView image;
		public TextView nameView;
		public TextView regionsView;
		public TextView majorsView;
		public ImageView checkIcon;

		public SupplierViewHolder(MyImageView image, TextView nameView, TextView regionsView,TextView majorsView,ImageView checkIcon) {
			this.image = image;
			this.nameView = nameView;
			this.regionsView = regionsView;
			this.majorsView = majorsView;
			this.checkIcon = checkIcon;
		}
	}
}
