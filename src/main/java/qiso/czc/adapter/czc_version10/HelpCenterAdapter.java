/*
 * Shows help-center rows from a list of maps, using each map's "title" value as the row text, and
 * gives the first three positions fixed actions. Row 0 also shows the hotline number in red and,
 * when tapped, asks for confirmation before dialing it. Row 1 opens feedback through
 * FeedbackLauncher, and row 2 starts User_Set_FeedbackActivity. setPhone must be called before row
 * 0 is bound or tapped, since both read the field at that time.
 */
package qiso.czc.adapter.czc_version10;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.User_Set_FeedbackActivity;
import qiso.czc.utils.czc_version10.FeedbackLauncher;

import dalvevex.cn.R;

public class HelpCenterAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;
	private int layoutId;
    /**
     * Hotline number, read both when row 0 is bound and when its call is confirmed; null until
     * setPhone runs.
     */
    private String phone;
	public HelpCenterAdapter(Context context, int layoutId, List<Map<String ,Object>> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		TextView text;
		TextView moni;
		ImageView img;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			 text = (TextView) convertView.findViewById(R.id.help_center_listView_text);
			 moni = (TextView) convertView.findViewById(R.id.help_center_listView_monitor);
			img = (ImageView) convertView.findViewById(R.id.help_center_listView_right);
			convertView.setTag(new ViewHolder(text, moni,img));
		} else {
			holder = (ViewHolder) convertView.getTag();
			text = holder.titleView;
			moni = holder.monitorView;
			img = holder.rightView;

		}
		// Each map must hold a non-null "title" entry, since toString is called on it.
		text.setText((items.get(position)).get("title").toString());
		// Visibility is set in both branches because recycled rows may move between position 0 and
		// the others.
		if(position == 0){
			moni.setVisibility(View.VISIBLE);
			moni.setText(phone);
			moni.setTextColor(context.getResources().getColor(R.color.red));
			img.setVisibility(View.GONE);
		}else{
			moni.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void  onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Positions past 2 match no case, so a tap there only records the click trace.
				switch (position){
					case 0:
						AlertDialog.Builder dialog = new AlertDialog.Builder(context);
						dialog.setMessage("是否要拨打热线电话");
						// The button in the positive slot is labeled 取消 and only dismisses; the
						// one in the negative slot, labeled 确定, places the call.
						dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// ACTION_CALL dials directly instead of opening the dialer, which
								// Android allows only with the CALL_PHONE permission.
								Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
								context.startActivity(intent);
								dialog.dismiss();
							}
						});
						dialog.show();
						break;
					case 1:
						FeedbackLauncher mFeedBackLauncher = new FeedbackLauncher();
						mFeedBackLauncher.openFeedback(context);
						break;
					case 2:
						context.startActivity(new Intent(context,User_Set_FeedbackActivity.class));
						break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}

		});






		return convertView;
	}

	private final class ViewHolder {
		public  TextView  titleView;
		public  ImageView  rightView;
		public  TextView  monitorView;

		public ViewHolder(TextView titleView,TextView monitorView,ImageView rightView ) {
			this.rightView = rightView;
			this.titleView = titleView;
			this.monitorView = monitorView;

		}
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
