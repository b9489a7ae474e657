/*
 * Lists system notifications grouped by date. Each row shows the group's time string above a
 * nested Home_todaylistview. That nested list gets a new SystemNotificationAdapter over the
 * group's messages on every bind.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.SystemNotification;

import dalvevex.cn.R;

public class MessageDateAdapter extends BaseAdapter {

    private List<SystemNotification> notifications;
    Context context;

    public MessageDateAdapter(Context context, List<SystemNotification> notifications) {
        super();
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list shows no date groups.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * setOverScrollMode needs API level 9, which this annotation declares for lint.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageDateAdapter.MessageDateViewHolder messageDateViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_date, null);
            messageDateViewHolder = new MessageDateAdapter.MessageDateViewHolder();
            messageDateViewHolder.dateText = (TextView) convertView.findViewById(R.id.message_pullRefresh_list_date);
            messageDateViewHolder.listView = (Home_todaylistview) convertView.findViewById(R.id.message_listView_item_list);
            convertView.setTag(messageDateViewHolder);
        } else {
            messageDateViewHolder = (MessageDateAdapter.MessageDateViewHolder) convertView.getTag();
        }
        messageDateViewHolder.dateText.setText(notifications.get(position).getTime());
        // The nested list's fading edge and overscroll glow are turned off.
        messageDateViewHolder.listView.setVerticalFadingEdgeEnabled(false);
        messageDateViewHolder.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new nested adapter is built on every bind, recycled rows included, so the nested list
        // always reflects this row's data.
        SystemNotificationAdapter systemNotificationAdapter = new SystemNotificationAdapter(context, notifications.get(position).getData());

        messageDateViewHolder.listView.setAdapter(systemNotificationAdapter);

        return convertView;
    }


    public static class MessageDateViewHolder {
        /**
         * 日期
         */
        public TextView dateText;
        /**
         * 通知内容
         */
        public Home_todaylistview listView;
    }
}
