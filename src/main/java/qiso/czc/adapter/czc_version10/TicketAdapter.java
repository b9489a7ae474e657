/*
 * ListView adapter that renders Campaign_Act_lb coupons as ticket rows. getView builds a
 * TicketViewHolder once per new row view. On every bind it fills the amount, remark and validity
 * range, and shows the select mark unless the default status is "0". It also picks the label text
 * and background from the ticket type. Every field is rewritten on each bind, so recycled rows
 * carry nothing over.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.Campaign_Act_lb;

import dalvevex.cn.R;

public class TicketAdapter extends BaseAdapter {
    Context context;
    private List<Campaign_Act_lb> ticketList;


    public TicketAdapter(Context context, List<Campaign_Act_lb> ticketList) {
        this.context = context;
        this.ticketList = ticketList;

    }

    @Override
    public int getCount() {
        // A null list shows zero rows; getItem and getView still assume it is set.
        return ticketList == null ? 0 : ticketList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return ticketList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketViewHolder holder = null;
        if (convertView == null) {
            // Row children are looked up only when the view is new; the tag carries them to later
            // binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_select_ticket, null);
            holder = new TicketViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.moneyText);
            holder.ticketTypeView = (TextView) convertView.findViewById(R.id.Text);
            holder.remarkView = (TextView) convertView.findViewById(R.id.remark_Text);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_Text);
            holder.selectView = (TextView) convertView.findViewById(R.id.selectText);
            holder.moneyLayout = (LinearLayout) convertView.findViewById(R.id.moneyTextLayout);
            convertView.setTag(holder);
        } else {
            holder = (TicketViewHolder) convertView.getTag();
        }

        String validStartTime = ticketList.get(position).getValidStartTime();
        String validEndTime = ticketList.get(position).getValidEndTime();

        holder.moneyView.setText(ticketList.get(position).getTicketMoney());
        holder.remarkView.setText(ticketList.get(position).getTicketRemark());
        // Keeps only the first ten characters of each time. A string shorter than ten characters
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.timeView.setText(validStartTime.substring(0, 10) + " - " + validEndTime.substring(0, 10));
        // Status "0" hides the select mark; any other value, including an unexpected one, shows
        // it. A null status throws on equals.
        if (ticketList.get(position).getTicketDefaultStatus().equals("0")) {
            holder.selectView.setVisibility((View.GONE));
        } else {
            holder.selectView.setVisibility((View.VISIBLE));
        }

        // Types "1" and "2" get their own label and background. Every other value, not just a
        // third type, falls into the last style.
        if (ticketList.get(position).getTicketType().equals("1")) {
            holder.ticketTypeView.setText("优惠券");
            holder.moneyLayout.setBackgroundResource(R.mipmap.sale_tickets_blue);
        } else if (ticketList.get(position).getTicketType().equals("2")) {
            holder.ticketTypeView.setText("现金券");
            holder.moneyLayout.setBackgroundResource(R.mipmap.cash_tickets_pink);
        } else {
            holder.ticketTypeView.setText("满减券");
            holder.moneyLayout.setBackgroundResource(R.mipmap.fullcut_tickets_green);
        }

        return convertView;
    }

    public static class TicketViewHolder {
        public LinearLayout moneyLayout;
        public TextView moneyView;
        public TextView ticketTypeView;
        public TextView remarkView;
        public TextView timeView;
        public TextView selectView;
    }
}
