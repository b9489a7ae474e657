/*
 * Binds Goods records to product cells, picking view ids by displayType: 2 is a grid cell with a
 * square image half the screen wide, and 1 is a list row. getView inflates each new row once and
 * caches its views in a GoodsViewHolder set as the view's tag. Recycled rows read their views back
 * from that tag. Every bind then fills the price, quality label, name with its supply-type icon,
 * origin flag and main image. It also fills the count and sales text, which depend on supply type
 * and orderState, and attaches a click that opens ProductActivity with the goods id.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class GoodsAdapter2 extends BaseAdapter {

    private ArrayList<Goods> goodsList;
    /**
     * Inflated for every new row; the layout must contain the ids of whichever displayType branch
     * runs.
     */
    private int layoutResId;
    /**
     * A value of 3 switches the count text to amounts already ordered; any other value shows the
     * minimum order quantity.
     */
    private int orderState;
    /**
     * 2 selects the grid ids and resizes the image to a square; 1 selects the list ids.
     */
    private int displayType;
    private Context context;
    /**
     * Always two decimals and at least one integer digit: 5 becomes "5.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public GoodsAdapter2(Context context, int layoutResId, int displayType, ArrayList<Goods> goodsList) {
        super();
        this.context = context;
        this.layoutResId = layoutResId;
        this.goodsList = goodsList;
        this.displayType = displayType;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list is reordered or shrunk.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyImageView image = null;
        MyImageView priorityImageView = null;
        GoodsViewHolder viewHolder;
        TextView address = null;
        TextView count = null;
        PriceTextView price = null;
        MyTextView description = null;
        ImageView icon = null;
        TimeTextView timeText = null;
        TextView qualityNameView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);

            if (displayType == 2) {
                image = (MyImageView) convertView.findViewById(R.id.home_recommend_gridview_image);
                priorityImageView = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                icon = (ImageView) convertView.findViewById(R.id.imageView1);
                address = (TextView) convertView.findViewById(R.id.home_recommend_gridview_textaddress);
                price = (PriceTextView) convertView.findViewById(R.id.home_recommend_gridview_textprice);
                count = (TextView) convertView.findViewById(R.id.home_recommend_gridview_textcount);
                description = (MyTextView) convertView.findViewById(R.id.home_recommend_description_text);
                AppLog.logDebug("qiso",displayType+"adapter");
                // Width is half the screen minus 8dp, and height copies it to make a square. On a
                // 1080px screen where 8dp is 24px, that gives 540 − 24 = 516px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dipToPx(context, 8.0F);
                layoutParams.height = layoutParams.width;
                image.setLayoutParams(layoutParams);
                timeText=(TimeTextView) convertView.findViewById(R.id.good_time);
                qualityNameView = (TextView) convertView.findViewById(R.id.quality_tv);
            } else if (displayType == 1) {
                AppLog.logDebug("qiso",displayType+"adapter");
                image = (MyImageView) convertView.findViewById(R.id.goods_image);
                priorityImageView = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                icon = (ImageView) convertView.findViewById(R.id.imageView1);
                address = (TextView) convertView.findViewById(R.id.goods_address);
                price = (PriceTextView) convertView.findViewById(R.id.goods_price);
                count = (TextView) convertView.findViewById(R.id.goods_count);
                description = (MyTextView) convertView.findViewById(R.id.goods_description_text);
                timeText=(TimeTextView) convertView.findViewById(R.id.goods_timeText);
                qualityNameView = (TextView) convertView.findViewById(R.id.quality_tv);
            }
            // The constructor takes address, price, count in that order, which differs from the
            // field order; keep the arguments aligned with its parameter list.
            viewHolder = new GoodsViewHolder(image, priorityImageView, address, price, count, description, icon,timeText,qualityNameView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row must come from this adapter, so its tag is a GoodsViewHolder holding
            // views from the same displayType branch.
            viewHolder = (GoodsViewHolder) convertView.getTag();
            image = viewHolder.goodsImage;
            priorityImageView = viewHolder.flagImage;
            icon = viewHolder.icon;
            address = viewHolder.addressText;
            count = viewHolder.countText;
            price = viewHolder.priceText;
            description = viewHolder.descriptionText;
            timeText=viewHolder.timeText;
            qualityNameView = viewHolder.qualityText;
        }


        String measurementUnit = null;
        // A null or blank unit falls back to the default unit.
        try {
            measurementUnit = goodsList.get(position).getMeasurementUnit();

            if (measurementUnit == null || measurementUnit.equals("")) {
                measurementUnit = "件";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Double.parseDouble throws on a null or non-numeric string, so getMinprice must hold a
        // number such as "12" (shown as 12.00).
        double priceStr = Double.parseDouble(goodsList.get(position).getMinprice());
        assert price != null;
        price.setPriceText(priceFormat.format(priceStr) + "");

        // Visibility is set in both branches because a recycled row may still show the previous
        // item's label.
        if (TextUtils.isEmpty(goodsList.get(position).qualityName)){
            qualityNameView.setVisibility(View.GONE);
        }else {
            qualityNameView.setVisibility(View.VISIBLE);
            qualityNameView.setText(goodsList.get(position).qualityName);
        }

        // The supply type string becomes an int that picks the icon drawn to the left of the goods
        // name.
        description.setResImageLefttText(IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(goodsList.get(position).getSupplyType())),goodsList.get(position).getGoodsName());
        // The flag is explicitly hidden when there is no country image URL, so a recycled row
        // never keeps an earlier item's flag.
        if (!TextUtils.isEmpty(goodsList.get(position).countryImgUrl)){
            priorityImageView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayImage(priorityImageView, goodsList.get(position).countryImgUrl);
        }else {
            priorityImageView.setVisibility(View.GONE);
        }

        ImageLoaderApplication.getImageLoader().displayImage(image, goodsList.get(position).getGoodImg1());
        // Only supply types 2 and 3 use this sale number.
        String saleNumber = goodsList.get(position).getSaleNum();
        // Supply type "1": with minimum 10 and unit 件 the count reads "10 件起订". The address line
        // shows the order number as sales, and the icon and time views are hidden.
        if (goodsList.get(position).getSupplyType().equals("1")) {
            if (orderState == 3) {
                count.setText("已订 " + goodsList.get(position).getOrderNum() + measurementUnit);
            } else {
                count.setText(goodsList.get(position).getSingleMinNum() + " " + measurementUnit + "起订");

            }
            address.setText("销量 " + goodsList.get(position).getOrderNum() + measurementUnit);
            icon.setVisibility(View.GONE);
            address.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
        } else if (goodsList.get(position).getSupplyType().equals("2")) {
            if (orderState == 3) {
                if (saleNumber != null && !saleNumber.equals("")) {
                    address.setText("已预订 " + saleNumber + measurementUnit);
                } else {
                    address.setText("已预订 " + "0" + measurementUnit);
                }

            } else {
                count.setText(goodsList.get(position).getSingleMinNum() + " " + measurementUnit + "起订");

            }
            // Whatever the orderState check put in address, this value is what ends up shown: a
            // null or empty saleNumber becomes 0, giving "已预订 0件".
            address.setText("已预订 " + (TextUtils.isEmpty(saleNumber) ? "0" : saleNumber) + measurementUnit);
        } else if (goodsList.get(position).getSupplyType().equals("3")) {
            if (orderState == 3) {
                if (saleNumber != null && !saleNumber.equals("")) {
                    count.setText("已订 " + goodsList.get(position).getQuantityOrdered() + measurementUnit);
                } else {
                    count.setText("已订 " + "0" + measurementUnit);
                }
            } else {
                count.setText(goodsList.get(position).getSingleMinNum() + " " + measurementUnit + "起订");
            }

            address.setText("销量 " + saleNumber + measurementUnit);
        }

        // A new listener is attached on every bind and captures this row's position. The size
        // check skips the click if the list shrank after the row was bound.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every exit path below calls onClickEventExit, so each enter call is paired with
                // one exit.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (goodsList.size() <= position) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {

                    Intent intent = new Intent();
                    intent.setClass(context, ProductActivity.class);
                    // ProductActivity receives the goods id under the key "Good_Id".
                    intent.putExtra("Good_Id", goodsList.get(position).getGoodsId());
                    AppLog.logError("gfgfgffdfgfr",goodsList.get(position).getSupplyType());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();

                }


            }
        });
        return convertView;
    }


    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    private final class GoodsViewHolder {

        public MyImageView goodsImage;               //商品图片
        public MyImageView flagImage;                //原产国图标
        public ImageView icon;
        public TextView addressText;
        public TextView countText;                 //商品数量
        public PriceTextView priceText;                 //商品价格
        public MyTextView descriptionText;           //商品描述
        public TextView qualityText;
        public TimeTextView timeText;

        public GoodsViewHolder(MyImageView goodsImage, MyImageView flagImage, TextView addressText, PriceTextView priceText, TextView countText, MyTextView descriptionText, ImageView icon,TimeTextView timeText,TextView qualityText) {
            super();
            this.goodsImage = goodsImage;
            this.flagImage = flagImage;
            this.icon = icon;
            this.addressText = addressText;
            this.countText = countText;
            this.priceText = priceText;
            this.descriptionText = descriptionText;
            this.timeText=timeText;
            this.qualityText = qualityText;
        }

    }

}
