/*
 * Renders logistics tracking entries as a vertical timeline. Each row shows the station text, an
 * optional remark and the time. The first row is highlighted in the logistics color with the
 * highlighted node icon, and later rows use gray and the normal node icon.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.MyLogistcsInformation;

import dalvevex.cn.R;

public class LogisticsAdapter extends BaseAdapter {

    /**
     * Entries in display order; whichever entry is at index 0 gets the highlight.
     */
    private List<MyLogistcsInformation.MyLogistics> myLogistics;
    private Context context;

    public LogisticsAdapter(Context context, List<MyLogistcsInformation.MyLogistics> myLogistics) {
        super();
        this.myLogistics = myLogistics;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows an empty timeline.
        return myLogistics == null ? 0 : myLogistics.size();
    }

    @Override
    public Object getItem(int position) {
        return myLogistics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LogisticsViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.logistics_item, null);
            viewHolder = new LogisticsViewHolder();
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.content);
            viewHolder.remarkText = (TextView) convertView.findViewById(R.id.logistics_remark);
            viewHolder.pointIcon = (ImageView) convertView.findViewById(R.id.point);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.logistics_time);
            viewHolder.lineView = (TextView) convertView.findViewById(R.id.logistics_textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LogisticsViewHolder) convertView.getTag();
        }

        // Both branches set every color and icon, so a recycled row never carries the highlight
        // into a lower position.
        if (position == 0) {
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.logistics_color));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.logistics_color));
            viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.logistics_color));
            // The connecting line is a TextView whose background carries the line color.
            viewHolder.lineView.setBackgroundResource(R.color.logistics_color);
            viewHolder.pointIcon.setBackgroundResource(R.mipmap.logistics_icon_node_hig_new);
        } else {
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.gray1));
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.gray1));
            viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.gray1));
            viewHolder.lineView.setBackgroundResource(R.color.gray1);
            viewHolder.pointIcon.setBackgroundResource(R.mipmap.logistics_icon_node_nor_new);

        }


        viewHolder.contentText.setText(myLogistics.get(position).getAcceptStation());
        // The remark is shown only when it is non-null and non-empty; otherwise it is GONE so the
        // row collapses.
        if (myLogistics.get(position).getRemark() != null) {
            if (!myLogistics.get(position).getRemark().equals("")) {
                viewHolder.remarkText.setVisibility(View.VISIBLE);
                viewHolder.remarkText.setText(myLogistics.get(position).getRemark());
            } else {
                viewHolder.remarkText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.remarkText.setVisibility(View.GONE);
        }
        viewHolder.timeText.setText(myLogistics.get(position).getAcceptTime());

        return convertView;
    }

    /**
     * Holds one row's views; lineView draws the segment joining this node to its neighbours.
     */
    final class LogisticsViewHolder {
        /**
         * 物流更新内容
         */
        public TextView contentText;
        /**
         * 备注
         */
        public TextView remarkText;
        /**
         * 物流时间
         */
        public TextView timeText;
        /**
         * 物流快递小点点
         */
        public ImageView pointIcon;

        /**
         * 上下线的部分
         **/
        public TextView lineView;

    }
}
