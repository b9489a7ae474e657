/*
 * Feeds an expandable list of income records grouped by month. groupList supplies each header's
 * date string, and childList holds that group's records at the same index. Group headers show year
 * and month. Each child shows the order id, a signed amount whose label depends on the sign flag,
 * and the month and day.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import qiso.czc.model.czc_version10.IncomeDetail;

import dalvevex.cn.R;

public class IncomeDetailAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Kept parallel to childList: childList.get(i) holds the records for groupList.get(i).
     */
    private List<String> groupList;

    private List<List<IncomeDetail.ListItem>> childList;
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public IncomeDetailAdapter(Context context, List<String> groupList, List<List<IncomeDetail.ListItem>> childList) {
        super();
        this.context = context;

        this.groupList = groupList;

        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null childList gives no children, but a childList shorter than groupList throws for
        // the missing groups.
        return childList == null ? 0 : childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.expandablelistview_income_query_transaction_records_group_item, null);
            // A clickable header consumes its own clicks, so taps do not reach the list's group
            // click handling.
            view.setClickable(true);

        }
        TextView groupTextView = (TextView) view.findViewById(R.id.expandable_listView_groupText);

        String date = groupList.get(groupPosition);
        // The string must be at least 7 characters, with year at 0–3 and month at 5–6. A value
        // shaped like YYYY-MM… becomes YYYY年MM月.
        groupTextView.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月");


        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {
        IncomeViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.expandablelistview_income_query_transaction_records_child_item, null);
            viewHolder = new IncomeViewHolder();
            viewHolder.totalText = (TextView) view.findViewById(R.id.expandable_listView_childTotal);
            viewHolder.dateText = (TextView) view.findViewById(R.id.expandable_listView_childDate);
            viewHolder.descriptionText = (TextView) view.findViewById(R.id.expandable_listView_childText);
            viewHolder.orderIdText = (TextView) view.findViewById(R.id.expandable_listView_orderId);

            view.setTag(viewHolder);
        } else {
            viewHolder = (IncomeViewHolder) view.getTag();
        }


        viewHolder.orderIdText.setText(childList.get(groupPosition).get(childPosition).orderId);
        // The price string must be numeric. Sign 1 marks a coupon share shown as a deduction:
        // price "12.5" with sign 1 reads "—12.50". Any other sign shows "+" and order income.
        Double price = Double.parseDouble(childList.get(groupPosition).get(childPosition).getPrice());
        Integer sign = Integer.valueOf(childList.get(groupPosition).get(childPosition).getSign());
        if (sign.intValue() == 1) {
            viewHolder.totalText.setText("—" + priceFormat.format(price));
            viewHolder.descriptionText.setText("优惠券平摊");
        } else {
            viewHolder.totalText.setText("+" + priceFormat.format(price));
            viewHolder.descriptionText.setText("订单收入");
        }

        String date = childList.get(groupPosition).get(childPosition).getDay();
        // Month is read from characters 0–1 and day from 3–4, so "MM-DD" becomes "MM月DD日"; shorter
        // strings throw.
        viewHolder.dateText.setText(date.substring(0, 2) + "月" + date.substring(3, 5) + "日");


        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public class IncomeViewHolder {

        public TextView totalText;
        public TextView dateText;
        public TextView descriptionText;
        public TextView orderIdText;

    }

}
