/*
 * Shows brand discount activities as rows of image, title and end date, and opens
 * Home_EventShopActivity for an activity when its row is tapped. Rows are recycled through a
 * holder stored in the view tag. Every bind rewrites the image, both texts and the click listener,
 * so a reused row carries only the current position's data. getItem returns the list entry, and
 * the id is the position.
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

import java.util.List;

import dalvevex.cn.activity.cn.Home_EventShopActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandPreferenceNew;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

/**
 * 品牌优惠适配器
 */
public class BrandPreferenceAdapter extends BaseAdapter {
    private Context context;
    private int mode;
    private List<BrandPreferenceNew.ListBean> brandList;

    public BrandPreferenceAdapter(Context context, int mode, List<BrandPreferenceNew.ListBean> brandList) {
        this.context = context;
        this.mode = mode;
        this.brandList = brandList;
    }

    public int getCount() {
        return brandList == null ? 0 : brandList.size();
    }

    public Object getItem(int position) {
        return brandList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        BrandPreferenceViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recyclerview_brandpreference_item, null);
            viewHolder = new BrandPreferenceViewHolder();
            viewHolder.imageView = (MyImageView) convertView.findViewById(R.id.brand_list_imv);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.brand_list_describe);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.brand_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BrandPreferenceViewHolder) convertView.getTag();
        }
        //品牌优惠的图片
        ImageLoaderApplication.getImageLoader().displayUrl(viewHolder.imageView, brandList.get(position).activitiesImage, GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);
        viewHolder.titleView.setText(brandList.get(position).activitiesTitle);
        // Keeps only the text before the first space of activitiesEndsStr and appends "截止". For
        // example, "day time" becomes "day截止". A string with no space is kept whole, and a null
        // value throws here.
        viewHolder.timeView.setText(brandList.get(position).activitiesEndsStr.split(" ")[0] + "截止");
        // A new listener replaces the old one on each bind and captures the final position, so a
        // recycled row opens the activity it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Home_EventShopActivity.class);
                // Concatenating with "" turns activitiesId into its string form, so the
                // "activityId" extra is a String whatever the field's type.
                intent.putExtra("activityId", brandList.get(position).activitiesId + "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public static class BrandPreferenceViewHolder {
        public MyImageView imageView;
        public TextView titleView;
        public TextView timeView;
    }
}
