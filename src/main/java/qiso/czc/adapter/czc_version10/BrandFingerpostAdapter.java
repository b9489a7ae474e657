/*
 * Binds a list of brand entries to list rows. Each row shows the brand logo, name and description,
 * plus up to two product cells (left and right). getView inflates or reuses a row, caches its
 * child views in a ViewHolder tag, then fills the cells from the brand's products list: none hides
 * both cells, one shows only the left cell, and two or more fill the left cell from product 0 and
 * the right from product 1. Click listeners attached on each bind open a brand goods list for the
 * logo area or a product page for either cell, reading the brand again by the captured position.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.BrandFingerpost;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class BrandFingerpostAdapter extends BaseAdapter {

	private Context context;
	private List<BrandFingerpost> brands;
	/**
	 * Scratch values reused by every product cell on every row; each cell overwrites them just
	 * before building its description, so they carry nothing between cells.
	 */
	private int supplyIcon;
	private String goodsName;

	public BrandFingerpostAdapter(Context context, List<BrandFingerpost> brands) {
		this.context = context;
		this.brands = brands;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView assume position is below this count
		// and read the list without a guard.
		return brands == null ? 0 : brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the root's layout params from the XML are not resolved
			// against the list; child lookups happen only here, and later binds reuse them through
			// the tag.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_brand_finger_item, null);
			holder = new ViewHolder();
			holder.leftFlagView = (MyImageView) convertView
					.findViewById(R.id.left_flag_imageView);
			holder.rightFlagView = (MyImageView) convertView
					.findViewById(R.id.right_flag_imageView);
			holder.brandLogoView = (MyImageView) convertView
					.findViewById(R.id.brand_finger_item_MyImageView);
			holder.brandNameView = (TextView) convertView
					.findViewById(R.id.brand_finger_item_name);
			holder.brandInfoView = (TextView) convertView.findViewById(R.id.brand_finger_item_describe_rl_name);
			holder.leftGoodImageView = (MyImageView) convertView
					.findViewById(R.id.brand_finger_item_left_MyImageView);
			holder.leftDescribeView = (MyTextView) convertView
					.findViewById(R.id.brand_finger_item_left_describe);
			holder.leftNumView = (TextView) convertView
					.findViewById(R.id.brand_finger_item_left_num);
			holder.leftPriceView = (PriceTextView) convertView
					.findViewById(R.id.brand_finger_item_left_price);
			holder.leftSalesView = (TextView) convertView
					.findViewById(R.id.brand_finger_item_left_sales_volume);
			holder.rightGoodImageView = (MyImageView) convertView
					.findViewById(R.id.brand_finger_item_right_MyImageView);
			holder.rightDescribeView = (MyTextView) convertView
					.findViewById(R.id.brand_finger_item_right_describe);
			holder.rightNumView = (TextView) convertView
					.findViewById(R.id.brand_finger_item_right_num);
			holder.rightPriceView = (PriceTextView) convertView
					.findViewById(R.id.brand_finger_item_right_price);
			holder.rightSalesView = (TextView) convertView
					.findViewById(R.id.brand_finger_item_right_sales_volume);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.brand_finger_item_left);
			holder.rightLayout = (RelativeLayout)convertView.findViewById(R.id.brand_finger_item_right);
			holder.brandProductsLayout  = (LinearLayout) convertView.findViewById(R.id.brand_finger_ll);
			holder.brandLogoLayout = (LinearLayout)convertView.findViewById(R.id.brand_finger_logo_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each bind rewrites the fields of the reused holder, since a recycled row still shows the
		// previous brand's data.
		ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.brandLogoView, brands.get(position).brandLogo);
		holder.brandNameView.setText(brands.get(position).brandName);
		holder.brandInfoView.setText(brands.get(position).brandInfo);
		// Both branches set visibility explicitly because a recycled row may have had its cells
		// hidden or shown for another brand; a null or empty products list hides the whole product
		// area.
		if (brands.get(position).products==null || brands.get(position).products.isEmpty()){
			holder.leftLayout.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.brandProductsLayout.setVisibility(View.GONE);
		}else {
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.brandProductsLayout.setVisibility(View.VISIBLE);
		}
		// Single-product case: only the left cell is filled, and the right one is hidden again
		// after the visible reset above.
		if(brands.get(position).products != null && brands.get(position).products.size()==1){
		    holder.rightLayout.setVisibility(View.GONE);
			// The country flag is shown only when a URL is present, and hidden otherwise so a
			// reused row does not keep an old flag.
			if (!TextUtils.isEmpty(brands.get(position).products.get(0).countryImgUrl)){
				holder.leftFlagView.setVisibility(View.VISIBLE);
				ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.leftFlagView,brands.get(position).products.get(0).countryImgUrl);
			}else{
				holder.leftFlagView.setVisibility(View.GONE);
			}
			ImageLoaderApplication.getImageLoader().displayUrlDefault(
					holder.leftGoodImageView,
					brands.get(position).products.get(0).goodImg1);
			// supplyType is a string; it is turned into an int and mapped by IconResourceMapper to
			// a drawable drawn left of the goods name.
			supplyIcon = NumberFormatUtils.parseIntOrZero(		brands.get(position).products.get(0).supplyType);
			goodsName = brands.get(position).products.get(0).goodsName;
			holder.leftDescribeView.setResImageLefttText(IconResourceMapper.getIconRes(supplyIcon),goodsName);
			// The sales line joins label, count and unit with spaces, e.g. saleNum 25 and unit 件
			// give "销售 25 件".
			holder.leftSalesView.setText("销售 " + brands.get(position).products.get(0).saleNum +" "+ brands.get(position).products.get(0).measurementUnit);
			// The minimum order text has no space here, e.g. singleMinNum 10 and unit 箱 give
			// "10箱起批"; the multi-product branch below inserts one, giving "10 箱起批".
			holder.leftNumView
					.setText(brands.get(position).products.get(0).singleMinNum +brands.get(position).products.get(0).measurementUnit+ "起批");

			// minPrice must be text that Double.parseDouble accepts, or NumberFormatException is
			// thrown; null or empty clears the price and shows a toast.
			if(brands.get(position).products.get(0).minPrice == null || brands.get(position).products.get(0).minPrice
					.isEmpty()){
				holder.leftPriceView.setPriceText("");
			}else {
				holder.leftPriceView.
						setPriceText(NumberFormatUtils.formatDecimal(Double.parseDouble(brands.get(position).products.get(0).minPrice)));
			}
		}else if (brands.get(position).products != null)
			{
				// Every pass reads products 0 and 1 only, writing the left cell from the first and
				// the right cell from the second.
				for (int i = 0; i < brands.get(position).products.size(); i++) {
					if (!TextUtils.isEmpty(brands.get(position).products.get(0).countryImgUrl)){
						holder.leftFlagView.setVisibility(View.VISIBLE);
						ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.leftFlagView,brands.get(position).products.get(0).countryImgUrl);
					}else{
						holder.leftFlagView.setVisibility(View.GONE);
					}
					ImageLoaderApplication.getImageLoader().displayUrlDefault(
							holder.leftGoodImageView,
							brands.get(position).products.get(0).goodImg1);
					supplyIcon = NumberFormatUtils.parseIntOrZero(brands.get(position).products.get(0).supplyType);
					goodsName = brands.get(position).products.get(0).goodsName;
					holder.leftDescribeView.setResImageLefttText(IconResourceMapper.getIconRes(supplyIcon),goodsName);
					holder.leftNumView.setText(brands.get(position).products.get(0).singleMinNum +" "+brands.get(position).products.get(0).measurementUnit+"起批");
					if(brands.get(position).products.get(0).minPrice == null || brands.get(position).products.get(0).minPrice
							.isEmpty()){
						holder.leftPriceView.setPriceText("");
					}else {
						holder.leftPriceView.
								setPriceText(NumberFormatUtils.formatDecimal(Double.parseDouble(brands.get(position).products.get(0).minPrice)));
					}
					holder.leftSalesView.setText("销售 " + brands.get(position).products.get(0).saleNum +" "+ brands.get(position).products.get(0).measurementUnit);

					// The right cell mirrors the left one, with its own flag visibility reset,
					// image, icon, minimum order, price and sales text.
					if (!TextUtils.isEmpty(brands.get(position).products.get(1).countryImgUrl)){
						holder.rightFlagView.setVisibility(View.VISIBLE);
						ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.rightFlagView,brands.get(position).products.get(1).countryImgUrl);
					}else{
						holder.rightFlagView.setVisibility(View.GONE);
					}
					ImageLoaderApplication.getImageLoader().displayUrlDefault(
							holder.rightGoodImageView,
							brands.get(position).products.get(1).goodImg1);
					supplyIcon = NumberFormatUtils.parseIntOrZero(brands.get(position).products.get(1).supplyType);
					goodsName = brands.get(position).products.get(1).goodsName;
					holder.rightDescribeView.setResImageLefttText(IconResourceMapper.getIconRes(supplyIcon), goodsName);
					holder.rightNumView.setText(brands.get(position).products.get(1).singleMinNum +" "+brands.get(position).products.get(1).measurementUnit+ "起批");
					String price;
					// Same price rule as the left cell: a null or empty minPrice clears the text;
					// otherwise it is parsed as a double and formatted by
					// NumberFormatUtils.formatDecimal.
					if(brands.get(position).products.get(1).minPrice == null||brands.get(position).products.get(1).minPrice
							.isEmpty()){
						holder.rightPriceView.setPriceText("");
					}else{
						price = NumberFormatUtils.formatDecimal(Double.parseDouble(brands.get(position).products.get(1).minPrice));
						holder.rightPriceView.setPriceText(price);
					}


					holder.rightSalesView.setText("销售 " + brands.get(position).products.get(1).saleNum +" "+brands.get(position).products.get(1).measurementUnit);
				}
		}
		// Listeners are replaced on every bind and capture this call's position, so a click reads
		// the brand found at that index in the list at click time, not a copy taken here.
		holder.brandLogoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent();
				intent.setClass(context, List_InformationGoodsActivity.class);
				// The target screen receives the literal text brandCompanyId under Kind_IfBrand
				// and the brand's id under Kind_Id.
				intent.putExtra("Kind_IfBrand", "brandCompanyId");
				intent.putExtra("Kind_Id", brands.get(position).brandCompanyId);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity Context; the
				// product-cell listeners below do not add it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent();
				// Every supplyType path, including the else branch, ends with ProductActivity as
				// the target, and the product's id is passed under Good_Id.
				if(brands.get(position).products.get(0).supplyType.equals("1")){
					intent.setClass(context, ProductActivity.class);
				}
				if(brands.get(position).products.get(0).supplyType.equals("2")){
					intent.setClass(context, ProductActivity.class);
				}
				if(brands.get(position).products.get(0).supplyType.equals("3")){
					intent.setClass(context, ProductActivity.class);
				}else{
					intent.setClass(context, ProductActivity.class);
				}
				intent.putExtra("Good_Id", brands.get(position).products.get(0).id);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();

			}
		});
		// Clickable only while the right cell is visible, which at bind time needed two or more
		// products, so index 1 existed when the row was bound.
		holder.rightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent();
				if(brands.get(position).products.get(1).supplyType.equals("1")){
					intent.setClass(context, ProductActivity.class);
				}
				if(brands.get(position).products.get(1).supplyType.equals("2")){
					intent.setClass(context, ProductActivity.class);
				}
				if(brands.get(position).products.get(1).supplyType.equals("3")){
					intent.setClass(context, ProductActivity.class);
				}else{
					intent.setClass(context, ProductActivity.class);
				}
				intent.putExtra("Good_Id", brands.get(position).products.get(1).id);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	/**
	 * Caches a row's child views on the row tag so recycled rows skip findViewById; each field
	 * matches one layout id looked up in getView.
	 */
	public static   class ViewHolder {
		public MyImageView leftFlagView;
		public MyImageView rightFlagView;
		public MyImageView brandLogoView;
		public TextView brandNameView;
		public TextView brandInfoView;
		public MyImageView leftGoodImageView;
		public MyTextView leftDescribeView;
		public TextView leftNumView;
		public PriceTextView leftPriceView;
		public TextView leftSalesView;
		public MyImageView rightGoodImageView;
		public MyTextView rightDescribeView;
		public TextView rightNumView;
		public PriceTextView rightPriceView;
		public TextView rightSalesView;
		public RelativeLayout leftLayout;
		public RelativeLayout rightLayout;
		public LinearLayout brandProductsLayout;
		public LinearLayout  brandLogoLayout;

	}
}
