/*
 * Fills a recommendation grid with goods cells showing a square product image, an optional country
 * flag, a formatted price, a description, a quality tag, a minimum-order count and a sales line.
 * Each cell's size, padding and background are set once at inflation, and later binds reuse the
 * GoodsViewHolder kept in the tag. The supplyType field drives the rest: it picks the price field,
 * the sales field, whether an icon precedes the description, and which of the address and time
 * views show.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class GoodsAdapter extends BaseAdapter {
    private ArrayList<NewSeek.GoodsListBean> goods;
    private Context context;
    private DecimalFormat priceFormat;
    public GoodsAdapter(Context context, ArrayList<NewSeek.GoodsListBean> goods)
    {
        this.goods = goods;
        this.context = context;
        // Always prints two decimals and at least one integer digit. For example, 12.5 becomes
        // "12.50" and 0.3 becomes "0.30".
        priceFormat = new DecimalFormat("######0.00");
    }

    class GoodsViewHolder {
        public MyImageView goodImage;
        public MyImageView flagImage;
        public TimeTextView timeText;
        public TextView addressText;
        public PriceTextView priceText;
        public TextView countText;
        public MyTextView descriptionText;
        public TextView qualityText;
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
        GoodsViewHolder holder;
        if(convertView == null)
        {
            holder = new GoodsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_homerecommend_new,parent,false);
            holder.goodImage = convertView.findViewById(R.id.home_recommend_gridview_image);
            holder.flagImage = convertView.findViewById(R.id.flag_imageView);
            holder.timeText = convertView.findViewById(R.id.good_time);
            holder.addressText = convertView.findViewById(R.id.home_recommend_gridview_textaddress);
            holder.priceText = convertView.findViewById(R.id.home_recommend_gridview_textprice);
            holder.countText = convertView.findViewById(R.id.home_recommend_gridview_textcount);
            holder.descriptionText = convertView.findViewById(R.id.home_recommend_description_text);

            // The image is square, half of the screen width minus 40 dp. On a 1080 px screen at
            // density 3, that is (1080 - 120) / 2 = 480 px per side.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2pxFloat(parent.getContext(), 40)) / 2;
            layoutParams.height = layoutParams.width;
            holder.goodImage.setLayoutParams(layoutParams);
            holder.qualityText = convertView.findViewById(R.id.quality_tv);

            // Adds 10 dp padding on every side with a gray background. Because this runs only at
            // inflation, recycled cells keep it.
            int padding = DensityUtils.dip2px(context, 10);
            convertView.setPadding(padding,padding,padding,padding);
            convertView.setBackgroundResource(R.color.top_gray);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        /**
         * gridview item
         * supplyType 5 价格是minPrice 其他是minprice
         */
        double prices;
        // Type "5" reads minPrice and the others read minprice. A missing or non-numeric value
        // makes parseDouble throw.
        if(goods.get(position).supplyType.equals("5"))
        {
            prices = Double.parseDouble(goods.get(position).minPrice);
        } else {
            prices = Double.parseDouble(goods.get(position).minprice);
        }
        holder.priceText.setPriceText(""+priceFormat.format(prices));

        holder.descriptionText.setText(goods.get(position).detailDescriptionText);
        // The flag shows only when a country image URL is present. Otherwise it is removed from
        // the layout, so a recycled cell never shows a stale flag.
        if (!TextUtils.isEmpty(goods.get(position).countryImgUrl)) {
            holder.flagImage.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.flagImage,goods.get(position).countryImgUrl);
        } else {
            holder.flagImage.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.goodImage,goods.get(position).goodImg1);

        // An empty unit falls back to "件". A null unit throws on equals.
        String text = goods.get(position).measurementUnit; //计量单位
        if (text.equals("")) {
            text = "件";
        }
        String quality = goods.get(position).qualityName;
        // The quality tag is hidden when the name is null or empty, and its visibility is set
        // explicitly either way so recycled cells match the current item.
        if (TextUtils.isEmpty(quality )) {
            holder.qualityText.setVisibility(View.GONE);
        }else {
            holder.qualityText.setText(quality);
            holder.qualityText.setVisibility(View.VISIBLE);
        }
        // Types 1 and 5 show "N件起批" and a visible sales line, taken from saleNum for type 5 and
        // orderNum for type 1, and they hide the time view.
        if(goods.get(position).supplyType.equals("1") || goods.get(position).supplyType.equals("5"))
        {
            holder.countText.setText(goods.get(position).singleMinNum + text +"起批");
            if (goods.get(position).supplyType.equals("5")) {
                holder.addressText.setText("销量 "+goods.get(position).saleNum+text);
            }else{
                holder.addressText.setText("销量 "+goods.get(position).orderNum+text); //商品销量
            }
            holder.addressText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
        } else if (goods.get(position).supplyType.equals("2"))
        {
            // Type 2 replaces the description with the goods name behind an icon. The sales line
            // is filled but made INVISIBLE, so it keeps its space, and the time view's visibility
            // is left unchanged.
            holder.descriptionText.setResImageLefttText(R.mipmap.thepreysicon,goods.get(position).goodsName);
            String orders = goods.get(position).quantityOrdered;
            if (orders != null && !orders.equals("")) {
                holder.addressText.setText("销量 "+orders+text);
            }else{
                holder.addressText.setText("销量 0"+text);
            }
            holder.countText.setText(goods.get(position).singleMinNum + text +"起批");
            holder.addressText.setVisibility(View.INVISIBLE);
        } else if(goods.get(position).supplyType.equals("3"))
        {
            // Type 3 shows both the address and time views. Any other supplyType leaves the count
            // and address text of the previous row.
            String orders = goods.get(position).quantityOrdered;

            holder.descriptionText.setResImageLefttText(R.mipmap.nav_icon_reservations_nor,goods.get(position).detailDescriptionText);
            if(orders != null && !orders.equals(""))
            {
                holder.addressText.setText("销量 "+orders+text);
            } else {
                holder.addressText.setText("销量 0"+text);
            }
            holder.countText.setText(goods.get(position).singleMinNum + text+"起批");
            holder.addressText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
