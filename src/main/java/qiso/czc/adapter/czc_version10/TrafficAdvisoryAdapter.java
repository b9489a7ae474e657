/*
 * Lists traffic advisory entries, and serves as the inner adapter of each dated row in
 * MessageDateAdapter2. Each row shows an entry's title, content and image. Tapping a row opens
 * Home_EventShopActivity with the entry's active id and goods image passed as the "activityId" and
 * "Img" extras.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Home_EventShopActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.TrafficAdvisory;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class TrafficAdvisoryAdapter extends BaseAdapter{
	Context context;
	private List<TrafficAdvisory.TrafficAdvisorys> advisories;

	public TrafficAdvisoryAdapter(Context context, List<TrafficAdvisory.TrafficAdvisorys> advisories) {
		this.context = context;
		this.advisories = advisories;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView never index into it.
		return null == advisories ? 0 : advisories.size();
	}

	@Override
	public Object getItem(int position) {
		return advisories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			// Inflated without a parent, so the inflater ignores the root layout params in
			// listview_message_traffic_advisory.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_traffic_advisory, null);
			holder = new ViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.message_traffic_advisory_listItem_name);
			holder.activityText = (TextView)convertView.findViewById(R.id.message_traffic_advisory_listItem_activityText);
			holder.advisoryImage = (MyImageView)convertView.findViewById(R.id.message_traffic_advisory_listItem_image);
			// The holder is stored as the tag so a recycled row reuses its three views without new
			// lookups.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(advisories.get(position).getMessageTitle());
		holder.activityText.setText(advisories.get(position).getMessageContent());
		// The image is fetched through the application-wide loader by the entry's getMessageImg
		// value, not the getGoodImg value sent on click.
		ImageLoaderApplication.getImageLoader().loadImage(holder.advisoryImage, advisories.get(position).getMessageImg());
		// The listener is recreated on each bind because it captures position; a reused row would
		// otherwise open the previous entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// No FLAG_ACTIVITY_NEW_TASK is set, so the constructor's context needs to be one
				// that can start activities without it, such as an Activity.
				Intent intent = new Intent();
				intent.setClass(context, Home_EventShopActivity.class);
				intent.putExtra("activityId", advisories.get(position).getActiveId());
				intent.putExtra("Img", advisories.get(position).getGoodImg());
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	public static class ViewHolder{
		public TextView nameText;
		public TextView activityText;
		public MyImageView advisoryImage;
	}
}
