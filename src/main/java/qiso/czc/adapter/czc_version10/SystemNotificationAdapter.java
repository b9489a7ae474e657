/*
 * Shows each notification's message content as one text row. MessageDateAdapter builds one of
 * these for each date group's message list and sets it on that group's nested list.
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

import qiso.czc.model.czc_version10.SystemNotification;

import dalvevex.cn.R;

public class SystemNotificationAdapter extends BaseAdapter {
    /**
     * One date group's messages; MessageDateAdapter passes a SystemNotification's data here.
     */
    private List<SystemNotification.SystemNotifications> notifications;
    Context context;

    public SystemNotificationAdapter(Context context, List<SystemNotification.SystemNotifications> notifications) {
        super();
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list, such as a date group with no data, shows an empty nested list.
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

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SystemNotificationAdapter.SystemNotificationViewHolder systemNotificationViewHolder;
        if (convertView == null) {
            // Each new row is inflated once; later binds reuse the holder stored in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_system_notification, null);
            systemNotificationViewHolder = new SystemNotificationAdapter.SystemNotificationViewHolder();
            systemNotificationViewHolder.contentText = (TextView) convertView.findViewById(R.id.message_system_notification_listItem_content);
            convertView.setTag(systemNotificationViewHolder);
        } else {
            systemNotificationViewHolder = (SystemNotificationAdapter.SystemNotificationViewHolder) convertView.getTag();
        }


        // Only the message content is bound; no other field of the notification is displayed.
        systemNotificationViewHolder.contentText.setText(notifications.get(position).getMessageContent());
        return convertView;
    }

    public static class SystemNotificationViewHolder {
        /**
         * 通知内容
         */
        public TextView contentText;

    }
}
