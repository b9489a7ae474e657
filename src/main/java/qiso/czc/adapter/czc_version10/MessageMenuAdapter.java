/*
 * Shows the message menu. Each entry is a map whose "title" and "image" values fill a text view
 * and an icon in the row layout passed in. Tapping a row opens an activity chosen by its position:
 * 0 opens system notifications, 1 traffic advisories and 2 trading reminders. Each click is
 * wrapped in NBSEventTraceEngine enter and exit calls.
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

import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.Message_System_NotificationActivity;
import dalvevex.cn.activity.cn.Message_Trading_ReminderActivity;
import dalvevex.cn.activity.cn.Message_Traffic_AdvisoryActivity;

import dalvevex.cn.R;

public class MessageMenuAdapter extends BaseAdapter{

	private Context context = null;
	/**
	 * The layout must contain the ids message_image and message_title, because getView looks them
	 * up on every newly inflated row.
	 */
	private int layoutId = 0;
	private List<Map<String,Object>> menuItems;
	
	public MessageMenuAdapter(Context context, int layoutId,List<Map<String,Object>> menuItems) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.menuItems = menuItems;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no other method is called with a position.
		return null == menuItems ? 0 : menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		TextView textView = null;
			if(null == convertView){
				convertView = LayoutInflater.from(context).inflate(layoutId,null);
				imageView = (ImageView)convertView.findViewById(R.id.message_image);
				textView = (TextView)convertView.findViewById(R.id.message_title);
				// The found views are kept in the tag, so a recycled row skips the findViewById
				// lookups.
				convertView.setTag(new ViewHolder(imageView, textView));
			}else{
				ViewHolder holder = (ViewHolder)convertView.getTag();
				imageView = holder.iconView;
				textView = holder.titleView;
			}

			textView.setText(menuItems.get(position).get("title").toString());
			// The "image" value can be any object whose toString is a decimal int; that int is
			// used as a drawable resource id. A non-numeric value throws NumberFormatException,
			// and a missing "image" or "title" key throws NullPointerException.
			imageView.setImageDrawable(context.getResources().getDrawable(Integer.parseInt(menuItems.get(position).get("image").toString())));
			// The listener is replaced on every bind because it captures position. A recycled row
			// would otherwise open the screen for its old position. Positions above 2 fall to
			// default and do nothing.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// The enter call is paired with the exit call after the switch, so the tracer
				// brackets the whole handler for every position.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				switch (position) {
					case 0:
						context.startActivity(new Intent(context, Message_System_NotificationActivity.class));
                    break;
                    
                    case 1:
                    	context.startActivity(new Intent(context, Message_Traffic_AdvisoryActivity.class));
                    	
						break;
					case 2:
						context.startActivity(new Intent(context, Message_Trading_ReminderActivity.class));
						break;

				default:
					break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	private final class ViewHolder {
		public ImageView iconView;
		public TextView titleView;
		
		public ViewHolder(ImageView iconView, TextView titleView) {
		this.iconView = iconView;
		this.titleView = titleView;
		}
	}

}
