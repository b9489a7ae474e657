/*
 * Shows the group-buy teams of one product in a ListView, with the same row content as the
 * recycler version. getView inflates a row once and caches its five views in a GroupBuyViewHolder
 * tag. Each call computes the time left from the item's customEndTime and the device clock, then
 * starts or zeroes the countdown and enables or disables the join button. The click handler blocks
 * joining for identityType "1", an expired team or regionType "1", and otherwise opens
 * ProductFeatureSelectionActivity with the product, supplier, team and group-buy ids.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.List;

import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class GroupBuyListAdapter extends BaseAdapter {
	/**
	 * Public fields; the click handler reads groupBuyId, regionType and identityType when a click
	 * happens.
	 */
	public Context context;
	public List<CommodityProductDetails.GroupBuyApp.NowGroupList> groups;
	public String groupBuyId;
	public String regionType;
	public String identityType;

	public GroupBuyListAdapter(Context context,
			List<CommodityProductDetails.GroupBuyApp.NowGroupList> data,
			String groupBuyId, String regionType, String identityType) {
		this.context = context;
		this.groups = data;
		this.groupBuyId = groupBuyId;
		this.regionType = regionType;
		this.identityType = identityType;
	}

	@Override
	public int getCount() {
		return (groups == null) ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GroupBuyViewHolder holder;

		// Views are looked up once per inflated row and then reached through the tag when the row
		// is recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_product_spell_group_item_more, null);

			holder = new GroupBuyViewHolder();

			holder.countdown = (CountdownView) convertView
					.findViewById(R.id.layout_product_spell_group_item_time);
			holder.image = (MyImageView) convertView
					.findViewById(R.id.layout_product_spell_group_item_image);
			holder.storeNameText = (TextView) convertView
					.findViewById(R.id.layout_product_spell_group_item_Text);
			holder.moreText = (TextView) convertView
					.findViewById(R.id.layout_product_spell_group_item_more);
			holder.groupButton = (TextView) convertView
					.findViewById(R.id.layout_product_spell_group_item_group);

			convertView.setTag(holder);
		} else {
			holder = (GroupBuyViewHolder) convertView.getTag();
		}
		// 图片
		ImageLoaderApplication.getImageLoader().displayCircleUrl(holder.image,
				groups.get(position).storeImg,
				new DisplayOptionsBuilder().setLoadingResId(
						R.mipmap.czcnorimg).setFailResId(
						R.mipmap.sy_redbag_tk));

		holder.storeNameText.setText(groups.get(position).storeName);

		// 倒计时
		new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		// Recomputed against the device clock on every getView, so a rebound row shows the time
		// actually left. For example, customEndTime 90,000,000 ms ahead of now shows the day
		// field. The value is final so the click handler sees the time left at bind, not at click.
		final long endTime = groups.get(position).customEndTime
				- System.currentTimeMillis();
		// 设置倒计时
		if (endTime > 0) {
			if (endTime > 24 * 60 * 60 * 1000L) {
				holder.countdown.customTimeShow(true, true, true, true,
						false);
			} else {
				holder.countdown.customTimeShow(false, true, true, true,
						false);
			}
			// The display fields are chosen before the countdown starts.
			holder.countdown.start(endTime);
			holder.groupButton.setEnabled(true);
			holder.groupButton.setBackgroundResource(R.mipmap.in_the_group);
		} else {
			// An expired team stops any countdown left from a recycled row and shows all zeros.
			holder.countdown.stop();
			holder.countdown.allShowZero();
			holder.groupButton.setEnabled(false);
			holder.groupButton.setBackgroundResource(R.color.gray4);
		}

		// A missing userType falls back to "" and hides the button; INVISIBLE keeps its space.
		if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")){
			holder.groupButton.setVisibility(View.VISIBLE);
		}else{
			holder.groupButton.setVisibility(View.INVISIBLE);
		}

		holder.groupButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Checked in order: identity, then end of the group buy, then region; only the
				// first message that applies is shown.
				if ("1".equals(identityType) || "1".equals(regionType)
						|| endTime <= 0) {
					if ("1".equals(identityType)) {
						ToastHelper.showToast("当前身份不能购买此商品");

					} else if (endTime <= 0) {
						ToastHelper.showToast("拼团已结束不能购买");
					} else {
						ToastHelper.showToast("您所在的区域不能购买此商品");
					}
				} else {
					Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
					Bundle extras = new Bundle();
					// The item is read by position when the click happens, so it follows the
					// list's contents at that moment.
					extras.putString("Good_Id",groups.get(position).mCommodityProductDetails.goodsId);
					extras.putString("supplierId", groups.get(position).mCommodityProductDetails.companyUserId);
					extras.putString("supplierName",groups.get(position).mCommodityProductDetails.companyName);
					extras.putString("groupId",groups.get(position).groupId);
					extras.putString("groupBuyId", groupBuyId);
					extras.putString("number",groups.get(position).mCommodityProductDetails.groupBuyApp.groupBuyQuotaQty);
					extras.putString("Type","3");
					extras.putString("activityId","");
					extras.putString("secondsId","");
					extras.putString("systemTime","");
					extras.putString("endTime","");
					extras.putString("beginTime","");
					intent.putExtras(extras);
					context.startActivity(intent);
					AppLog.logError("dsaadsads", extras);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		// The missing-people count is red inside the "still N people short" message.
		String strMore = "还差<font color='#FF0000'>"
				+ groups.get(position).severalPeople + "</font>人成团";
		holder.moreText.setText(Html.fromHtml(strMore));

		return convertView;
	}

	public static class GroupBuyViewHolder {
		public MyImageView image;
		public TextView storeNameText;
		public TextView moreText;
		public TextView groupButton;
		public CountdownView countdown;
	}

}
