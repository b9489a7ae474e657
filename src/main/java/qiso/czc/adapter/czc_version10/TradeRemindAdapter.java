/*
 * Lists trade reminders grouped by date, reusing the date-row layout of the message screen. Each
 * row shows the group's time string and a nested Home_todaylistview. That nested list gets a new
 * TradingReminderAdapter over the group's data on every bind.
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
import qiso.czc.model.czc_version10.TradeRemind;

import dalvevex.cn.R;

public class TradeRemindAdapter extends BaseAdapter {

    /**
     * Each entry is one date group whose data list feeds the nested list.
     */
    private List<TradeRemind> reminders;

    Context context;

    public TradeRemindAdapter(Context context, List<TradeRemind> reminders) {
        super();
        this.context = context;
        this.reminders = reminders;
    }

    @Override
    public int getCount() {
        // A null list shows no date groups.
        return reminders == null ? 0 : reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders.get(position);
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

        TradeRemindViewHolder tradeRemindViewHolder;
        if (convertView == null) {
            // Shares listview_message_date and its ids with MessageDateAdapter, so changes to that
            // layout affect both screens.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_message_date, null);
            tradeRemindViewHolder = new TradeRemindViewHolder();
            tradeRemindViewHolder.dateText = (TextView) convertView.findViewById(R.id.message_pullRefresh_list_date);
            tradeRemindViewHolder.listView = (Home_todaylistview) convertView.findViewById(R.id.message_listView_item_list);
            convertView.setTag(tradeRemindViewHolder);
        } else {
            tradeRemindViewHolder = (TradeRemindViewHolder) convertView.getTag();
        }
        tradeRemindViewHolder.dateText.setText(reminders.get(position).getTime());
        // The nested list's fading edge and overscroll glow are turned off.
        tradeRemindViewHolder.listView.setVerticalFadingEdgeEnabled(false);
        tradeRemindViewHolder.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new nested adapter is built on every bind, so a recycled row shows this group's
        // reminders rather than the previous group's.
        TradingReminderAdapter tradingReminderAdapter = new TradingReminderAdapter(context, reminders.get(position).getData());
        tradeRemindViewHolder.listView.setAdapter(tradingReminderAdapter);
        return convertView;
    }

    /**
     * Holds the date header and the nested list for one reminder group.
     */
    public static class TradeRemindViewHolder {
        /**
         * 日期
         */
        public TextView dateText;
        /**
         * 交易提醒内容
         */
        public Home_todaylistview listView;
    }
}
