/*
 * Lists advertised commodities as full-width banner rows, each showing an end time, a brand
 * company title and a background image loaded from adImg. Rows are recycled through a
 * CommodityViewHolder kept in the tag. Tapping a row opens Home_webActivity with the ad's URL
 * under the "html" extra.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Home_webActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Commodity;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class CommodityAdapter extends BaseAdapter {
    private List<Commodity> commodities;
    private Context context;

    public static class CommodityViewHolder {
        public TextView timeText;
        public TextView titleText;
        public MyImageView backgroundImage;
    }
    public CommodityAdapter(Context context, List<Commodity> commodities)
    {
        this.context = context;
        this.commodities = commodities;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return commodities == null ? 0 : commodities.size();
    }

    @Override
    public Object getItem(int position) {
        // This assumes a non-null list and a position in range.
        return commodities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Home_Commodity   title time  backgroundImage
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommodityViewHolder holder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_commodity,null);
            holder = new CommodityViewHolder();
            holder.timeText = convertView.findViewById(R.id.commodity_time);
            holder.titleText = convertView.findViewById(R.id.commodity_title);
            holder.backgroundImage = convertView.findViewById(R.id.event_commodity_background);

            // The banner is sized once at inflation, and recycled rows keep the size. The image is
            // as wide as the screen and half as tall, so a 1080 px screen gives 1080 by 540. The
            // cast requires the image's parent in fragment_home_commodity to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenWidth(context) / 2;
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            holder.backgroundImage.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (CommodityViewHolder) convertView.getTag();
        }

        // The time text is the raw ad end-time string, shown without any formatting.
        holder.timeText.setText(commodities.get(position).getAdEndTime());
        holder.titleText.setText(commodities.get(position).getAdBrandCompany());
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.backgroundImage,commodities.get(position).adImg);

        // A new listener is set on each bind so the URL comes from the position currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, Home_webActivity.class);
                intent.putExtra("html", commodities.get(position).getAdUrl());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}
