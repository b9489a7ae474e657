/*
 * Shows one full-width banner image per brand area in a list and opens the brand page when a row
 * is tapped. getView inflates the row once, sizes the image to a fixed banner ratio, and caches
 * the image view in a BrandZoneHolder stored as the view's tag. Recycled rows reuse that holder
 * and are only re-bound. Each bind loads the current item's image URL and installs a click
 * listener that reads the list again at tap time and passes that item's image URL and id to
 * Brand_ZoneActivity.
 */
package qiso.czc.adapter.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.Brand_ZoneActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * 品牌专区adapter
 *
 */
public class BrandZoneAdapter extends BaseAdapter {


    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 要填充的布局的资源id
     */
    private int layoutRes;

    /**
     * 品牌专区数据
     */
    private List<Brand_Zone.Prefecture> prefectures;

    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next notify
     * and redraw; a null list counts as empty in getCount.
     */
    public BrandZoneAdapter(Context context, int layoutRes, List<Brand_Zone.Prefecture> prefectures) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.prefectures = prefectures;

    }

    @Override
    public int getCount() {
        return prefectures == null ? 0 : prefectures.size();
    }

    @Override
    public Object getItem(int position) {
        return prefectures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyImageView image;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            image = (MyImageView) convertView.findViewById(R.id.home_listview_image_);
            // The cast requires the image's parent in the row layout to be a LinearLayout; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
            // The banner is 10/37 of the screen width, using integer division: on a
            // 1080-pixel-wide screen the height is 1080*10/37 = 291.
            params.height = ScreenUtils.getScreenWidth(context) * 10 / 37;
            params.width = ScreenUtils.getScreenWidth(context);
            image.setLayoutParams(params);
            // 初始化内部类，并绑定视图
            BrandZoneHolder holder = new BrandZoneHolder(image);
            // The row is sized and looked up only when it is first inflated; recycled rows keep
            // that size and get their image view from this tag.
            convertView.setTag(holder);
        } else {
            // 获取内部类中的图片视图
            BrandZoneHolder holder = (BrandZoneHolder) convertView.getTag();
            image = holder.image;
        }

        // The image is loaded on every bind, because a recycled row still shows the previous
        // item's banner until it is replaced.
        ImageLoaderApplication.getImageLoader().displayImage(image, prefectures
                .get(position).getImgUrl());
        // 设置视图的点击事件监听器
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the whole click handler for the trace engine,
                // so the exit call must stay after startActivity.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(context,  Brand_ZoneActivity.class);
                // The extras are read from the list when the tap happens, not when the row is
                // bound. If the list changes in between, they describe whatever item is now at
                // this position.
                intent.putExtra("ImgUrl", prefectures
                        .get(position).getImgUrl());
                intent.putExtra("BrandId", prefectures
                        .get(position).getUuid());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * 品牌专区的内部类，用来缓存图片视图
     *
     */
    private final class BrandZoneHolder {
		/**
		 * 商品图片
		 */
        public MyImageView image;

        /**
         * 品牌专区的内部类的构造方法
         *
         * @param image 商品图片的视图
         */
        public BrandZoneHolder(MyImageView image) {
            this.image = image;
        }
    }
}
