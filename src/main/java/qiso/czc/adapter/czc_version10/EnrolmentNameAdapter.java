/*
 * Lists campaign registrations, splitting each activity name into a first character and the rest,
 * shown in two text views. The mode set through setSelectedPosition decides the date label and
 * whether a button appears; in mode 0 the button opens Supplier_CommodityActivity with the row's
 * activity and category ids. Row views are inflated once and their children cached in an
 * EnrolmentViewHolder kept as the view tag.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Supplier_CommodityActivity;
import qiso.czc.model.czc_version10.Campaign_Registration;

import dalvevex.cn.R;

public class EnrolmentNameAdapter extends BaseAdapter {

    Context context;
    private List<Campaign_Registration> data;
    /**
     * Starts at 0, the int default, so rows show the deadline label and the button until another
     * mode is set.
     */
    private int selectedPosition;

    public EnrolmentNameAdapter(Context context, List<Campaign_Registration> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data==null?0: data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EnrolmentViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_enrolment_name,
                    null);
            holder = new EnrolmentViewHolder();
            holder.firstText= (TextView) convertView.findViewById(R.id.enrolment_name_listItem_firstText);
            holder.secondText= (TextView) convertView.findViewById(R.id.enrolment_name_listItem_secondText);
            holder.kind= (TextView) convertView.findViewById(R.id.enrolment_name_listItem_kind);
            holder.date= (TextView) convertView.findViewById(R.id.enrolment_name_listItem_date);
            holder.button= (Button) convertView.findViewById(R.id.enrolment_name_listItem_btn);
            convertView.setTag(holder);
        } else {
            holder = (EnrolmentViewHolder) convertView.getTag();
        }
        // Category "全部" gets the yellow background and every other category the green one; both
        // branches set it because recycled rows keep the last background.
        if (data.get(position).getCategoryName().equals("全部")) {
            holder.firstText.setBackgroundResource(R.drawable.yellow);
        } else {
            holder.firstText.setBackgroundResource(R.drawable.green);
        }
        String str = data.get(position).getActivityName();
        // For "活动报名" the first view gets "活" and the second "动报名"; a one-character name fills both
        // views with that same character, and an empty name gives "" to both.
        StringBuffer nameBuffer= new StringBuffer(str);
        String string_A=null;
        String string_B=null;
        // 首字符与其余部分分开显示
        if(nameBuffer.length()>1)
            string_A=String.valueOf(nameBuffer.substring(0,1));
        else
            string_A=String.valueOf(nameBuffer);
        if(nameBuffer.length()>1)
            string_B=String.valueOf(nameBuffer.substring(1,nameBuffer.length()));
        else
            string_B=String.valueOf(nameBuffer);


        holder.firstText.setText(string_A);
        holder.secondText.setText(string_B);
        holder.kind.setText("参与品类: "+data.get(position).getCategoryName());
        // Mode 0 labels the date as the registration deadline and shows the button; mode 1 labels
        // the same deadline value as the end date and hides the button while keeping its space.
        // Any other value leaves date and button as the recycled view had them.
        if (selectedPosition==0) {
            holder.date.setText("报名截止日期: "+ data.get(position).getDeadline());
            holder.button.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind; the captured final position means a tap
            // sends the ids of the row this listener was bound for.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent();
                    intent.setClass(context, Supplier_CommodityActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", data.get(position).getActivicyId());
                    bundle.putString("categoryId", data.get(position).getLastCategoryId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else if (selectedPosition==1) {
            holder.date.setText("活动结束日期: "+ data.get(position).getDeadline());
            holder.button.setVisibility(View.INVISIBLE);
        }

        // The row listener only brackets the tap with NBSEventTraceEngine enter and exit calls and
        // starts no navigation.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
    public void setSelectedPosition(int position) {
        // Stores the mode only; rows pick it up when getView next runs for them.
        this.selectedPosition = position;
    }

    public static class EnrolmentViewHolder{
        public TextView firstText;
        public TextView secondText;
        public TextView kind;
        public TextView date;
        public Button button;
    }
}
