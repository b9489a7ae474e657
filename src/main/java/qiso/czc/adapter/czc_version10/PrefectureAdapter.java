/*
 * Binds presale goods to either a grid (type 2) or a list (type 1) layout. The type picks which
 * view IDs are looked up. getView inflates the row once and fills a PrefectureHolder with the
 * views for that type, then binds the goods entry on every call. Binding sets the formatted
 * minimum price, quality badge, country flag, product image, name with an icon, minimum-order and
 * booked counts, and a deposit or order-now label. A tap opens ProductActivity with the goods ID.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * 专区的数据适配器
 *
 */
public class PrefectureAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 要填充的布局的资源id
     */
    private int layoutRes;

    /**
     * 产品的集合
     */
    private ArrayList<Goods> goods;
    /**
     * 控制 类型1为预售列表，2为预售专区
     */
    private int type;

    /**
     * The pattern gives at least one integer digit, exactly two decimals and no grouping: 12.5
     * becomes "12.50" and 0.456 becomes "0.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * @param context   上下文对象
     * @param layoutRes 要填充的布局的资源id
     * @param type      控制 类型1为预售列表，2为预售专区
     * @param goods     产品的集合
     */
    public PrefectureAdapter(Context context, int layoutRes, int type,
                             ArrayList<Goods> goods) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.goods = goods;
        this.type = type;
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The locals start as null so that both layout branches and the recycled path fill the
        // same set before the shared binding code below.
        MyImageView image = null;
        MyImageView countryFlag = null;
        PriceTextView priceText = null;
        TextView booked_text = null;
        TextView minOrderText  = null;
        MyTextView description = null;
        TextView quality = null;
        TextView earnestText = null;
        RelativeLayout recommendLayout = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            //每一个布局里边根据个人的情况来进行对组件的初始化
            if (type == 2) {
                image = (MyImageView) convertView.findViewById(R.id.presell_prefecture_gridview_image);
                countryFlag = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                description = (MyTextView) convertView.findViewById(R.id.presell_prefecture_description);
                priceText = (PriceTextView) convertView.findViewById(R.id.presell_prefecture_minimum_price);
                minOrderText  = (TextView) convertView.findViewById(R.id.presell_prefecture_num_rise);
                booked_text = (TextView) convertView.findViewById(R.id.presell_prefecture_num_book);
                quality = (TextView) convertView.findViewById(R.id.presell_prefecture_grid_quality);
                recommendLayout = (RelativeLayout) convertView.findViewById(R.id.presell_prefecture_recommend_rl);
                earnestText = (TextView) convertView.findViewById(R.id.presell_prefecture_such);

                AppLog.logDebug("qiso",type+"adapter");
                // In the grid layout, the image's parent must be a RelativeLayout. The image is
                // made square at half the screen width, so on a 1080-pixel screen it is 540 by
                // 540.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
                params.height = ScreenUtils.getScreenWidth(context) / 2;
                params.width = ScreenUtils.getScreenWidth(context) / 2;
                image.setLayoutParams(params);
            } else if (type == 1) {//预售列表
                AppLog.logDebug("qiso",type+"adapter");
                countryFlag = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                image = (MyImageView) convertView.findViewById(R.id.presell_prefecture_list_image);
                booked_text = (TextView) convertView.findViewById(R.id.presell_prefecture_list_already);
                priceText = (PriceTextView) convertView.findViewById(R.id.presell_prefecture_minimum_price);
                minOrderText  = (TextView) convertView.findViewById(R.id.presell_prefecture_list_num);
                description = (MyTextView) convertView.findViewById(R.id.presell_prefecture_list_description);
                quality = (TextView) convertView.findViewById(R.id.presell_prefecture_list_quality);
                recommendLayout = (RelativeLayout) convertView.findViewById(R.id.presell_prefecture_recommend_list);
                earnestText = (TextView) convertView.findViewById(R.id.presell_prefecture_list_earnest);
            }
            //新建一个PrefectureHolder对象将这些组件添加到对象中去
            PrefectureHolder holder = new PrefectureHolder(image, countryFlag, booked_text , priceText, minOrderText, description, quality, recommendLayout, earnestText);
            // The holder keeps the views found for this adapter's type; because type never
            // changes, a recycled view always has a holder with the matching views.
            convertView.setTag(holder);
        } else {
            PrefectureHolder holder = (PrefectureHolder) convertView.getTag();
            image = holder.image;
            countryFlag = holder.countryFlag;
            booked_text  = holder.bookedText;
            minOrderText  = holder.minOrderText ;
            priceText = holder.priceText;
            description = holder.description;
            quality = holder.quality;
            recommendLayout = holder.recommendLayout;
            earnestText = holder.earnestText;
        }

        try {
            if (goods.get(position).getMeasurementUnit().equals("")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // minTotalAmount must be a numeric string: null throws NullPointerException and
        // non-numeric text throws NumberFormatException. For example, "12.5" is shown as "12.50".
        double minPrice = Double.parseDouble(goods.get(position).minTotalAmount);
        assert priceText != null;
        priceText.setPriceText("" + priceFormat.format(minPrice));

        // The quality badge is hidden when qualityName is null or empty, and otherwise shown with
        // the name. It is set on both paths because rows are recycled.
        if (goods.get(position).qualityName == null || goods.get(position).qualityName.equals("") || goods.get(position).qualityName.isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            quality.setText(goods.get(position).qualityName);
        }
        // TextUtils.isEmpty treats both null and "" as no flag, so the flag view is hidden instead
        // of keeping a recycled image.
        if (!TextUtils.isEmpty(goods.get(position).countryImgUrl)) {
            countryFlag.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayImage(countryFlag, goods.get(position).countryImgUrl);
        } else {
            countryFlag.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().displayImage(image, goods.get(position).getGoodImg1());
        String saleNum = goods
             .get(position).getSaleNum();
        // The goods name is shown with the presale icon on its left in both layouts.
        description.setResImageLefttText(R.mipmap.thepreysicon, goods.get(position).getGoodsName());

        // The texts are joined as they are, so singleMinNum "10" with unit "箱" gives "10箱起订", and
        // saleNum "3" gives "已预定 3箱".
        minOrderText.setText(goods.get(position).getSingleMinNum() + goods.get(position).getMeasurementUnit() + "起订");
        booked_text.setText("已预定 " + saleNum + goods.get(position).getMeasurementUnit());

        //2为立即订购
        if (goods.get(position).presellPayType.equals("2")) {
            // presellPayType "2" shows the order-now label. Any other value shows the minimum
            // deposit, for example minEarnestAmount "50" gives "最低定金 50元". A null presellPayType
            // throws NullPointerException.
            earnestText.setText("立即订购");
        } else {
            earnestText.setText("最低定金 " + goods.get(position).minEarnestAmount + "元");
        }
        // The whole goods list is logged on every bind.
        AppLog.logError("GDSGDSdg", goods);
        // 设置商品视图的点击事件监听器
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(context, ProductActivity.class);
                // The goods ID is read from the list at tap time and passed under the "Good_Id"
                // key.
                intent.putExtra("Good_Id", goods.get(position).getGoodsId());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * 专区页的内部类，用于缓存视图
     *
     */
    private final class PrefectureHolder {
        /**
         * Fields are public so getView can read them directly when reusing a recycled row. Which
         * fields are set depends on the type the row was inflated for.
         */
        public MyImageView image;
        public MyImageView countryFlag;
        public TextView bookedText;
        public TextView minOrderText;
        public PriceTextView priceText;
        public MyTextView description;
        public TextView quality;
        public TextView earnestText;
        public RelativeLayout recommendLayout;

        /**
         *构造方法
         *
         * image  商品图片
         * countryFlag  国旗
         * bookedText  已预订
         * priceText  最低单价
         * minOrderText  起订量
         * description  描述
         * quality  商品品质
         * recommendLayout  是否有品质
         * earnestText  最低定金
         */
        public PrefectureHolder(MyImageView image, MyImageView countryFlag,
								TextView bookedText, PriceTextView priceText, TextView minOrderText, MyTextView description,
								TextView quality, RelativeLayout recommendLayout, TextView earnestText) {
            this.image = image;
            this.countryFlag = countryFlag;
            this.bookedText = bookedText;
            this.minOrderText = minOrderText;
            this.priceText = priceText;
            this.description = description;
            this.quality = quality;
            this.recommendLayout = recommendLayout;
            this.earnestText = earnestText;
        }
    }
}
