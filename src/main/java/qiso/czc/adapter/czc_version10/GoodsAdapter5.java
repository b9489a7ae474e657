/*
 * ListView adapter that renders Goods entries as sample-goods rows in one of two layouts and opens
 * the product screen on tap. The constructor fixes the layout resource and a listType. getView
 * inflates only for new views, looks up the id set belonging to listType, and keeps those views in
 * a GoodsViewHolder tag. It then fills every field from the item at position. Prices arrive as
 * strings, are parsed to doubles and are formatted to two decimals; the supply type decides
 * whether the name gets a left icon. Each bind also replaces the row's click listener with one
 * capturing the current position.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

public class GoodsAdapter5 extends BaseAdapter {
    /**
     * Backing list, held by reference. getCount treats null as empty, but getItem and getView
     * assume it is set.
     */
    private ArrayList<Goods> goodsList;
    private Context context;
    private int layoutRes;
    /**
     * Chooses which id set getView looks up. Only 1 and 2 are handled, and layoutRes must contain
     * that set's ids. Any other value leaves every holder field null, and the bind then throws on
     * the first view it touches.
     */
    private int listType;
    /**
     * Always two decimals, at least one integer digit and no grouping. For example, 0.5 becomes
     * "0.50" and 1234 becomes "1234.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");


    public GoodsAdapter5(Context context, int layoutRes, int listType, ArrayList<Goods> goodsList) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.goodsList = goodsList;
        this.listType = listType;


    }


    @Override
    public int getCount() {
        // A null list shows zero rows instead of throwing.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the goods
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GoodsViewHolder holder = null;
        // Children are looked up only for a new view; recycled views hand back the holder stored
        // in their tag.
        if (convertView == null) {
            // With no parent passed, the root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            MyImageView goodsImage = null;
            MyImageView flagImage = null;
            MyTextView descriptionText = null;

            PriceTextView priceText = null;
            TextView preferentialText = null;
            TextView originalPriceText = null;
            TextView surplusNumText = null;
            RelativeLayout recommendLayout = null;
            TextView qualityText = null;

            // Type 2 ids. The goods image is also forced to a square half the screen width, so a
            // 1080 px wide screen gives 540 × 540.
            if (listType == 2) {
                goodsImage = ((MyImageView) convertView.findViewById(R.id.take_list_goods_iv));
                flagImage = ((MyImageView) convertView.findViewById(R.id.flag_imageView));
                descriptionText = ((MyTextView) convertView.findViewById(R.id.take_list_goods_description));
                priceText = ((PriceTextView) convertView.findViewById(R.id.take_goods_list_price_pt));
                preferentialText = ((TextView) convertView.findViewById(R.id.take_list_goods_preferential));
                originalPriceText = ((TextView) convertView.findViewById(R.id.take_goods_list_original_price_tv));
                surplusNumText = ((TextView) convertView.findViewById(R.id.take_good_list_surplus_num));
                recommendLayout = ((RelativeLayout) convertView.findViewById(R.id.take_recommend_rl));
                qualityText = ((TextView) convertView.findViewById(R.id.take_grid_quality));
                AppLog.logDebug("qiso", listType + "adapter");
                // The cast assumes the goods image's parent in the type 2 layout is a
                // RelativeLayout.
                RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
                mlp.height = ScreenUtils.getScreenWidth(context) / 2;
                mlp.width = ScreenUtils.getScreenWidth(context) / 2;
                goodsImage.setLayoutParams(mlp);

            } else if (listType == 1) {
                AppLog.logDebug("qiso", listType + "adapter");
                goodsImage = ((MyImageView) convertView.findViewById(R.id.take_list_goods_listView_iv));
                flagImage = ((MyImageView) convertView.findViewById(R.id.flag_imageView));
                descriptionText = ((MyTextView) convertView.findViewById(R.id.take_list_goods_listView_description));
                priceText = ((PriceTextView) convertView.findViewById(R.id.take_goods_list_listView_price_pt));
                preferentialText = ((TextView) convertView.findViewById(R.id.take_list_goods_listView_preferential_description));
                originalPriceText = ((TextView) convertView.findViewById(R.id.take_list_goods_listView_original_cost));
                surplusNumText = ((TextView) convertView.findViewById(R.id.take_list_goods_listView_surplus_num));
                recommendLayout = ((RelativeLayout) convertView.findViewById(R.id.take_prefecture_recommend_list));
                qualityText = ((TextView) convertView.findViewById(R.id.take_prefecture_list_quality));

            }

            // The holder is built even when listType matched neither branch; its fields are then
            // all null.
            holder = new GoodsViewHolder(goodsImage, flagImage, descriptionText, priceText,
                    preferentialText, originalPriceText, surplusNumText, recommendLayout, qualityText);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        MyImageView goodsImage = null;
        MyImageView flagImage = null;
        MyTextView descriptionText = null;
        PriceTextView priceText = null;
        TextView preferentialText = null;
        TextView originalPriceText = null;
        TextView surplusNumText = null;
        RelativeLayout recommendLayout = null;
        TextView qualityText = null;

        goodsImage = holder.goodsImage;
        flagImage = holder.flagImage;
        descriptionText = holder.descriptionText;
        priceText = holder.priceText;
        preferentialText = holder.preferentialText;
        originalPriceText = holder.originalPriceText;
        surplusNumText = holder.surplusNumText;
        recommendLayout = holder.recommendLayout;
        qualityText = holder.qualityText;


        // The quality badge shows only for a non-empty qualityName. Otherwise the layout is set
        // GONE, so a recycled row drops any earlier badge.
        if (goodsList.get(position).qualityName == null || goodsList.get(position).qualityName.equals("") || goodsList.get(position).qualityName.isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            qualityText.setText(goodsList.get(position).qualityName);
        }


        //单位
        String measurementUnit = null;
        // A missing or blank unit falls back to 件. If the getter throws, measurementUnit stays
        // null and the stock line ends in the text "null".
        try {
            measurementUnit = goodsList.get(position).getMeasurementUnit();
            if (measurementUnit == null || measurementUnit.equals("")) {
                measurementUnit = "件";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is shown only when countryImgUrl is non-empty. It is set GONE otherwise, so a
        // recycled row cannot keep a previous flag.
        if (!TextUtils.isEmpty(goodsList.get(position).countryImgUrl)) {
            flagImage.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrlDefault(flagImage, goodsList.get(position).countryImgUrl);
        } else {
            flagImage.setVisibility(View.GONE);
        }

        ImageLoaderApplication.getImageLoader().displayUrlDefault(goodsImage, goodsList.get(position).goodsImg);

        // Double.parseDouble throws on null or non-numeric text, which aborts this bind before any
        // price is shown.
        double samplePrice = Double.parseDouble(goodsList.get(position).samplePrice);
        double minPrice = Double.parseDouble(goodsList.get(position).getMinPrice());
        assert priceText != null;

        // samplePrice is the displayed price; for example, "19.9" is shown as 19.90.
        priceText.setPriceText("" + priceFormat.format(samplePrice));


        preferentialText.setText(goodsList.get(position).sampleDiscountStr);
        // OR-ing keeps the paint's other flags. Re-applying the strike bit on every bind leaves it
        // unchanged.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // minPrice is the struck-through original price; for example, "25" becomes 原价: ¥25.00.
        originalPriceText.setText("原价: " + "¥" + priceFormat.format(minPrice));
        // For example, availableStockNum 3 with the default unit gives 样品剩余3件.
        surplusNumText.setText("样品剩余" + goodsList.get(position).availableStockNum + measurementUnit);
        AppLog.logError("hgffhgfgffdfd", goodsList.get(position).getMeasurementUnit());
        // Supply types 1 and unknown values show the plain name, while 2 and 3 each put a
        // different icon to the left. A null from getSupplyType throws here.
        if (goodsList.get(position).getSupplyType().equals("1")) {

            descriptionText.setText(goodsList.get(position).getGoodsName());

        } else if (goodsList.get(position).getSupplyType().equals("2")) {

            descriptionText.setResImageLefttText(R.mipmap.thepreysicon, goodsList.get(position).getGoodsName());

        } else if (goodsList.get(position).getSupplyType().equals("3")) {

            descriptionText.setResImageLefttText(R.mipmap.nav_icon_group_nor, goodsList.get(position).getGoodsName());

        } else {

            descriptionText.setText(goodsList.get(position).getGoodsName());

        }


        // A new listener per bind captures this position and replaces whatever listener the
        // recycled view carried.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Skips taps whose position no longer exists after the list shrank. The exit trace
                // call still runs before returning.
                if (goodsList.size() <= position) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent();
                // All four branches set the same ProductActivity target, so the supply type does
                // not change the destination.
                if (goodsList.get(position).getSupplyType().equals("1")) {

                    intent.setClass(context, ProductActivity.class);


                } else if (goodsList.get(position).getSupplyType().equals("2")) {
                    intent.setClass(context, ProductActivity.class);

                } else if (goodsList.get(position).getSupplyType().equals("3")) {

                    intent.setClass(context, ProductActivity.class);

                } else {


                    intent.setClass(context, ProductActivity.class);


                }
                // The product screen receives the goods id under Good_Id.
                intent.putExtra("Good_Id", goodsList.get(position).getGoodsId());
                AppLog.logError("gfgfgffdfgfr", goodsList.get(position).getSupplyType());
                // No NEW_TASK flag is added, so context must be able to start an activity
                // directly.
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;

    }

    /**
     * Holds the nine child views found for the row's listType, so rebinding skips findViewById.
     */
    private final class GoodsViewHolder {
        public MyImageView goodsImage;
        public MyImageView flagImage;
        public MyTextView descriptionText;
        public PriceTextView priceText;
        public TextView preferentialText;
        public TextView originalPriceText;
        public TextView surplusNumText;
        public RelativeLayout recommendLayout;
        public TextView qualityText;


        public GoodsViewHolder(MyImageView goodsImage, MyImageView flagImage, MyTextView descriptionText,
                               PriceTextView priceText, TextView preferentialText, TextView originalPriceText,
                               TextView surplusNumText, RelativeLayout recommendLayout, TextView qualityText) {
            this.goodsImage = goodsImage;
            this.flagImage = flagImage;
            this.descriptionText = descriptionText;
            this.priceText = priceText;
            this.preferentialText = preferentialText;
            this.originalPriceText = originalPriceText;
            this.surplusNumText = surplusNumText;
            this.recommendLayout = recommendLayout;
            this.qualityText = qualityText;


        }


    }

}
