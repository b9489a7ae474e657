/*
 * Fills grid or list cells for goods records from a layout the caller chooses. getView inflates a
 * cell, sizes its image square when there is more than one column and caches its views in a
 * ViewHolder tag, or takes them from a recycled cell's tag. It then binds the price to two
 * decimals, the name, an optional country flag, the main image and the sale texts chosen by supply
 * type. Tapping a cell opens ProductActivity with the goods id.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.List;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class GoodsGridAdapter extends BaseAdapter {

    public static final String logTag = GoodsGridAdapter.class.getName();
    private Context context;
    private List<Goods> goods;
    private GlideImageLoader options;
    /**
     * Always two decimals and at least one integer digit: 3 prints "3.00", 0.5 prints "0.50", 12.5
     * prints "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private int layoutResId;
    /**
     * Read only when a cell is inflated; above 1 it makes the image a square grid cell.
     */
    private int columnCount = 2;

    /**
     * Leaves columnCount at its default of 2.
     */
    public GoodsGridAdapter(Context context, int layoutResId, List<Goods> goods, GlideImageLoader options) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.goods = goods;
        this.options = options;
    }

    /** As the goods lists call it: the cells' layout fits the column count they chose. */
    public GoodsGridAdapter(Context context, int layoutResId, int columnCount, List<Goods> goods) {
        this(context, layoutResId, goods, null);
        // Set after delegating, so it overrides the default. A value of 1 or less, including 0,
        // skips the image sizing in getView, so no division takes place.
        this.columnCount = columnCount;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder reaches most views below; these locals hold the three views read directly,
        // and both branches fill them.
        ViewHolder holder;
        TimeTextView time;
        TextView activityImg;
        ImageView supplyTypeImg;
        MyImageView flagImageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            MyImageView img = (MyImageView) convertView.findViewById(R.id.home_recommend_gridview_image);
            flagImageView = (MyImageView) convertView.findViewById(R.id.flag_imageView);
            TextView textaddress = (TextView) convertView.findViewById(R.id.home_recommend_gridview_textaddress);
            PriceTextView textprice = (PriceTextView) convertView.findViewById(R.id.home_recommend_gridview_textprice);
            TextView textcount = (TextView) convertView.findViewById(R.id.home_recommend_gridview_textcount);
            TextView description = (TextView) convertView.findViewById(R.id.home_recommend_description_text);
            supplyTypeImg = (ImageView) convertView.findViewById(R.id.imageView1);
            time = (TimeTextView) convertView.findViewById(R.id.good_time);
            activityImg = (TextView) convertView.findViewById(R.id.caiTv);
            // A grid of several columns sizes the image square: the screen width over the columns
            // minus 8dp. A one-column list keeps its layout's image size.
            if (columnCount > 1) {
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) img.getLayoutParams();
                int w = (ScreenUtils.getScreenWidth(context)) / columnCount - DensityUtils.dpToPx(context, 8.0F);
                // Two columns on a 1080 px wide screen at density 3: 8dp is 24 px, giving a 516 x 516 px image.
                para.width = w;
                para.height = w;
                img.setLayoutParams(para);
            }
            // Arguments follow the ViewHolder constructor's order, which puts textaddress into
            // salesText and textcount into minOrderText.
            holder = new ViewHolder(img, flagImageView, textaddress, textprice, textcount, description, supplyTypeImg, time, activityImg);
            convertView.setTag(holder);
            Log.d(logTag, "运行到96");
        } else {
            // Recycled cell: the holder supplies the views; price, name, images and sale texts are
            // all rewritten below for the new position.
            holder = (ViewHolder) convertView.getTag();
            supplyTypeImg = holder.supplyTypeImage;
            time = holder.timeText;
            activityImg = holder.activityText;
            Log.d(logTag, "运行到107 getHolder");

        }
        // Only the string "1" shows the activity label; null or any other value hides it, which
        // also clears a recycled cell.
        if (goods.get(position).isActivity == null || !goods.get(position).isActivity.equals("1")) {
            activityImg.setVisibility(View.GONE);
        } else {
            activityImg.setVisibility(View.VISIBLE);
        }
        // getMinPrice must be a numeric string; parseDouble throws on null or non-numeric text,
        // and then no cell is returned.
        double price = Double.parseDouble(goods.get(position).getMinPrice());
        holder.priceText.setPriceText("" + priceFormat.format(price));
        holder.descriptionText.setText(goods.get(position).getGoodsName());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the flag.
        if (!(TextUtils.isEmpty(goods.get(position).countryImgUrl))) {
            holder.flagImage.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.flagImage, goods.get(position).countryImgUrl);
        } else {
            holder.flagImage.setVisibility(View.GONE);
        }
        AppLog.logError("fgfggfgd", goods.get(position).getGoodsName());
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.image, goods.get(position).getGoodImg1());
        Log.d(GoodsGridAdapter.class.getName(), goods.get(position).getGoodImg1());
        String unit = goods.get(position).getMeasurementUnit();
        // An empty unit falls back to 件: a minimum of 10 with no unit reads "10件起订".
        if (unit.equals("")) {
            unit = "件";
        }
        // Supply type "1" shows the minimum order and sales from getOrderNum and hides the type
        // icon and timer. Types "2" and "3" take sales from getQuantityOrdered and show a type
        // icon; "2" keeps the sales line INVISIBLE so it still holds its space, while "3" shows
        // it.
        if (goods.get(position).getSupplyType().equals("1")) {
            holder.minOrderText.setText(goods.get(position).getSingleMinNum() + unit + "起订");
            holder.salesText.setText("销量" + goods.get(position).getOrderNum() + unit);
            supplyTypeImg.setVisibility(View.GONE);
            holder.salesText.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
        } else if (goods.get(position).getSupplyType().equals("2")) {

            // A missing or empty count shows as 0, for example "销量0件" with the default unit.
            if (goods.get(position).getQuantityOrdered() != null && !goods.get(position).getQuantityOrdered().equals("")) {
                holder.salesText.setText("销量" + goods.get(position).getQuantityOrdered() + unit);
            } else {
                holder.salesText.setText("销量" + "0" + unit);
            }
            holder.minOrderText.setText(goods.get(position).getSingleMinNum() + unit + "起订");

            supplyTypeImg.setVisibility(View.VISIBLE);
            supplyTypeImg.setImageResource(R.mipmap.thepreysicon);
            holder.salesText.setVisibility(View.INVISIBLE);

        } else if (goods.get(position).getSupplyType().equals("3")) {
            if (goods.get(position).getQuantityOrdered() != null && !goods.get(position).getQuantityOrdered().equals("")) {
                holder.salesText.setText("销量" + goods.get(position).getQuantityOrdered() + unit);
            } else {
                holder.salesText.setText("销量" + "0" + unit);
            }
            holder.minOrderText.setText(goods.get(position).getSingleMinNum() + unit + "起订");
            supplyTypeImg.setVisibility(View.VISIBLE);
            supplyTypeImg.setImageResource(R.mipmap.nav_icon_group_nor);
            holder.salesText.setVisibility(View.VISIBLE);
        }
        // The listener captures this call's position, so a recycled cell opens the goods now bound
        // to it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // Each of the three supply types targets ProductActivity.
                if (goods.get(position).getSupplyType().equals("1")) {
                    intent.setClass(context, ProductActivity.class);
                }
                if (goods.get(position).getSupplyType().equals("2")) {
                    intent.setClass(context, ProductActivity.class);
                }
                if (goods.get(position).getSupplyType().equals("3")) {
                    intent.setClass(context, ProductActivity.class);
                }
                // The goods id goes to the product screen under "Good_Id".
                intent.putExtra("Good_Id", goods.get(position).getGoodsId());
                AppLog.logError("bgfndfkjfmd,lk",goods.get(position).getGoodsId());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Cached child views for one cell, kept as its tag.
     */
    private final class ViewHolder {
        public MyImageView image;
        public MyImageView flagImage;
        public ImageView supplyTypeImage;
        public TimeTextView timeText;
        public TextView salesText;
        public TextView minOrderText;
        public PriceTextView priceText;
        public TextView descriptionText;
        public TextView activityText;

        public ViewHolder(MyImageView image, MyImageView myImageView, TextView textaddress, PriceTextView textprice, TextView textcount, TextView description, ImageView imageView, TimeTextView t, TextView tv) {
            this.image = image;
            this.flagImage = myImageView;
            this.salesText = textaddress;
            this.minOrderText = textcount;
            this.priceText = textprice;
            this.descriptionText = description;
            this.timeText = t;
            this.supplyTypeImage = imageView;
            this.activityText = tv;
        }
    }

}
