/*
 * Fills a ListView with news items from an Information_List array. Each row shows a cover image, a
 * title, the read, review and like counts with their text suffixes, and a pinned icon when the
 * item's top flag is the string "true". Rows are recycled through a ViewHolder kept in the view
 * tag, so the child lookups run only when a new row is inflated. Tapping a row opens the news
 * detail screen with the item's id, image URL and title as extras.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import dalvevex.cn.activity.cn.News_DetailsActinity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Information_List;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class InformationListAdapter extends BaseAdapter {

	private Context context;
	private int layoutId;

	/**
	 * A null list gives a count of 0 in getCount, so the list then asks for no rows.
	 */
	private ArrayList<Information_List> list;

	public InformationListAdapter(Context context, int layoutId,
			ArrayList<Information_List> list) {
		this.context = context;
		this.layoutId = layoutId;
		this.list = list;
	}

	@Override
	public int getCount() {

		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The row index doubles as the id, so an id follows the position, not the news item.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 1.获取数据对应的View

				MyImageView imageView;
				TextView titleView, readNumView, reviewNumView, goodNumView;
				ImageView topIcon;
				// A null convertView means no recycled row is available: the layout is inflated,
				// its six children are looked up once and cached in a ViewHolder tag. Otherwise
				// the cached references are reused.
				if (convertView == null) {
					// Because the root is null, the layout's own layout_ parameters are not
					// resolved against the list at inflation time.
					convertView = LayoutInflater.from(context).inflate(
							layoutId, null); // 获取实际应该显示的视图
					imageView = (MyImageView) convertView.findViewById(R.id.information_list_imv);
					titleView = (TextView) convertView.findViewById(R.id.information_list_text);
					readNumView = (TextView) convertView.findViewById(R.id.information_list_tv);
					reviewNumView = (TextView) convertView.findViewById(R.id.information_list_tv1);
					goodNumView = (TextView) convertView.findViewById(R.id.information_list_tv2);
					topIcon = (ImageView) convertView.findViewById(R.id.information_zhiding_iv);
					ViewHolder iHolder = new ViewHolder(imageView, titleView,
							readNumView, reviewNumView,goodNumView, topIcon);
					convertView.setTag(iHolder);
				} else {
					ViewHolder iHolder = (ViewHolder) convertView.getTag();
					imageView = iHolder.coverView;
					topIcon = iHolder.topIcon;
					titleView = iHolder.titleView;
					readNumView = iHolder.readNumView;
					reviewNumView = iHolder.reviewNumView;
					goodNumView = iHolder.goodNumView;

				}
				titleView.setText(list.get(position).getTitle());
				// The counts are concatenated with their suffixes, so a read count of 12 shows as
				// "12阅读".
				readNumView.setText((list.get(position).getReadNum())+"阅读");
				reviewNumView.setText(list.get(position).getReviewNum()+"评论");
				goodNumView.setText(list.get(position).getGoodNum()+"赞");
				// The anonymous Runnable needs a final reference. Posting defers the image request
				// to a later pass of the UI thread's message queue instead of running it during
				// getView.
				final MyImageView cover =imageView;
		        cover.post(new Runnable() {
		            @Override
		          public void run() {
		                ImageLoaderApplication.getImageLoader().displayUrlDefault(cover, list.get(position).getImgUrl());
		            }
		        });
				// The flag is compared as text, and any value other than "true" hides the icon.
				// The explicit GONE branch matters because a recycled row may still show the icon
				// from an earlier item.
				if (list.get(position).getTop().equals("true")) {topIcon.setVisibility(View.VISIBLE);
				}else{topIcon.setVisibility(View.GONE);}

				

				// A fresh listener is set on every bind and replaces the one from the row's
				// earlier position, so the captured position matches the item now shown.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							Intent intent= new Intent();
							intent.setClass(context, News_DetailsActinity.class);
							intent.putExtra("Information_details_id",list.get(position).getInfoId());
							intent.putExtra("Information_details_img",list.get(position).getImgUrl());
							intent.putExtra("Information_details_title",list.get(position).getTitle());
							AppLog.logError("dddddddd",list.get(position).getTitle());
							context.startActivity(intent);
							NBSEventTraceEngine.onClickEventExit();
						}
				});

		return convertView;
	}

	/**
	 * Holds the six child views of one row; the fields are filled once at inflation and read back
	 * whenever the row is reused.
	 */
	private final class ViewHolder {
		public MyImageView coverView;
		public ImageView topIcon;
		public TextView titleView, readNumView, reviewNumView,goodNumView;

		public ViewHolder(MyImageView coverView, TextView titleView,
				TextView readNumView, TextView reviewNumView,TextView goodNumView,
				ImageView topIcon) {
			this.coverView = coverView;// 图标
			this.topIcon = topIcon;//置顶icon
			this.titleView = titleView;// 显示文字
			this.readNumView = readNumView;//阅读
			this.reviewNumView = reviewNumView;//评论
			this.goodNumView = goodNumView;//点赞
		
		}
	}
}
