/*
 * Feeds a ListView of dated groups of traffic advisories. Each row shows a group's time and embeds
 * a Home_todaylistview that lists that group's entries. getView reuses the row's views through a
 * ViewHolder tag. It then gives the inner list a fresh TrafficAdvisoryAdapter built from the
 * group's getData() list, so the inner rows and their click handling come from that adapter.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.TrafficAdvisory;

import dalvevex.cn.R;

public class MessageDateAdapter2 extends BaseAdapter{

	Context context;
	
	private List<TrafficAdvisory> dateItems;

	public MessageDateAdapter2(Context context,
			List<TrafficAdvisory> dateItems) {
		super();
		this.context = context;
		this.dateItems = dateItems;

	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem and getView, which index the list directly,
		// are never asked for a position.
		return null == dateItems ? 0 : dateItems.size();
	}

	@Override
	public Object getItem(int position) {
		return dateItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			// Inflating with a null parent means the inflater does not apply the layout params
			// declared on the layout's root view.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_date, null);
			holder = new ViewHolder();
			
			holder.dateText = (TextView)convertView.findViewById(R.id.message_pullRefresh_list_date);
			holder.innerList = (Home_todaylistview) convertView.findViewById(R.id.message_listView_item_list);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		
		}
		
		holder.dateText.setText(dateItems.get(position).getTime());
		holder.innerList.setVerticalFadingEdgeEnabled(false);
		holder.innerList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		// A new inner adapter is built on every bind, because a recycled row may last have shown
		// another date's entries.
		TrafficAdvisoryAdapter advisoryAdapter = new TrafficAdvisoryAdapter(context, dateItems.get(position).getData());
		holder.innerList.setAdapter(advisoryAdapter);
		
		return convertView;
	}

	public static class ViewHolder{
		public TextView dateText;
		public Home_todaylistview innerList;
	}
}
