/*
 * Shows brand zone images in rows whose layout the caller picks. Each image is sized from the
 * screen width, and a tap opens List_InformationGoodsActivity for that zone's uuid. A new row has
 * its image size set once and a holder stored in its tag. A recycled row takes the image view back
 * from the holder, so the size is not recomputed. Each bind loads the image URL and replaces the
 * click listener for the current position.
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

import java.util.List;

import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * 品牌分区界面的适配器
 */
public class BrandZoneAdapter2 extends BaseAdapter {
    private Context context;
    private List<Brand_Zone.Prefecture> prefectures;
    /**
     * The loader is fetched once, when the adapter is created, and every row uses it.
     */
    private GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
    /**
     * The given layout must hold a MyImageView with id home_listview_letter_imv inside a
     * LinearLayout, because getView casts its layout params to LinearLayout.LayoutParams.
     */
    private int layoutId;
    int selectedPosition = -1;

    public BrandZoneAdapter2(Context context, int layoutId, List<Brand_Zone.Prefecture> prefectures) {
        this.context = context;
        this.layoutId = layoutId;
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
        MyImageView mImageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            mImageView = (MyImageView) convertView.findViewById(R.id.home_listview_letter_imv);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            // Height is 3/16 and width 1/3 of the screen width, which gives a 16:9 box. On a
            // 1080-pixel-wide screen that is 360 wide by 202 high, because integer division drops
            // the .5 from 3240/16.
            lp.height = ScreenUtils.getScreenWidth(context) * 3 / 16;
            lp.width = ScreenUtils.getScreenWidth(context) / 3;
            mImageView.setLayoutParams(lp);
            convertView.setTag(new BrandZoneViewHolder(mImageView));
        } else {
            BrandZoneViewHolder holder = (BrandZoneViewHolder) convertView.getTag();
            mImageView = holder.imageView;
        }
        //图片地址
        imageLoader.displayUrlDefault(mImageView, prefectures.get(position).getImgUrl());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, List_InformationGoodsActivity.class);
                // Sends the key pair Kind_IfBrand="brandId" and Kind_Id=uuid. BusinessBrandAdapter
                // uses the same keys with "brandCompanyId" and a company id.
                intent.putExtra("Kind_IfBrand", "brandId");
                intent.putExtra("Kind_Id", prefectures.get(position).getUuid());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Keeps the already sized image view, so a recycled row skips both the lookup and the
     * layout-param change.
     */
    private final class BrandZoneViewHolder {
        public BrandZoneViewHolder(MyImageView imageView) {
            this.imageView = imageView;
        }

        public MyImageView imageView;
    }
}
