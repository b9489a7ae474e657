/*
 * Supplies the carousel images of the brand page, one row per BrandPage showing its brandLookImg
 * centre-cropped. getView recycles rows through a view holder kept in the view tag. A row is
 * inflated and its holder attached only when convertView is null; otherwise the holder is read
 * back from the tag. getItem returns the BrandPage at the position, and the item id is the
 * position itself.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandPage;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

/**
 * 品牌界面的品牌轮播图适配器
 */
public class BrandPageAdapter extends BaseAdapter {
    private Context context;
    private List<BrandPage> brandPages;

    public BrandPageAdapter(Context context, List<BrandPage> brandPages) {
        this.context = context;
        this.brandPages = brandPages;
    }

    public int getCount() {
        return brandPages == null ? 0 : brandPages.size();
    }

    public Object getItem(int position) {
        return brandPages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BrandPageViewHolder viewHolder = null;
        // Only rows built here carry a BrandPageViewHolder tag, so any convertView passed back
        // must come from this adapter for the cast below to succeed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recyclerview_brandpage_item, null);
            viewHolder = new BrandPageViewHolder();
            viewHolder.imageView = (MyImageView) convertView.findViewById(R.id.brandpage_imv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BrandPageViewHolder) convertView.getTag();
        }
        //轮播图图片
        ImageLoaderApplication.getImageLoader().displayUrl(viewHolder.imageView, brandPages.get(position).brandLookImg, GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);
        return convertView;
    }

    /**
     * Caches the image view lookup so a recycled row skips findViewById and only has its image
     * reloaded.
     */
    public static class BrandPageViewHolder {
        public MyImageView imageView;
    }
}
