/*
 * Turns a list of FactoryGoods into product cells for a grid or list, with the layout id and a
 * viewType chosen by the caller. viewType 2 binds the recommendation layout's ids and sizes the
 * image square to half the screen width, viewType 1 binds the goods-list ids; both cache the found
 * views in a FactoryGoodsViewHolder stored as the view tag. Each bind then fills discount,
 * new-user badge, deposit ratio, prices, name icon, flag, image, minimum order, sales and quality,
 * and sets a click that opens ProductActivity. activityFlag decides whether that click also passes
 * activity extras.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.FactoryGoods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

/**
 * @Description: 该适配器维护一批商品信息，生成相应的商品view
 */
public class FactoryGoodsAdapter extends BaseAdapter {

    private int layoutId;
    private ArrayList<FactoryGoods> goodsList;
    /**
     * "1" makes the click add the activity id and supply type; the empty default sends only the
     * goods id.
     */
    public String activityFlag = "";
    /**
     * Selects which set of view ids getView looks up: 2 for the recommendation layout, 1 for the
     * goods-list layout.
     */
    private int viewType;
    /**
     * Always two decimals with at least one integer digit, so 12.5 formats as "12.50" and 0.5 as
     * "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    public FactoryGoodsAdapter(int layoutId, int viewType, ArrayList<FactoryGoods> goodsList) {
        this.layoutId = layoutId;
        this.goodsList = goodsList;
        this.viewType = viewType;
    }

    /**
     * Same as the three-argument constructor but also sets activityFlag.
     */
    public FactoryGoodsAdapter(int layoutId, int viewType, ArrayList<FactoryGoods> goodsList,
            String activityFlag) {
        this.layoutId = layoutId;
        this.goodsList = goodsList;
        this.activityFlag = activityFlag;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据viewType的取值创建不同类型的view
     *
     * @param position 当前item在适配器中的位置
     * @param convertView 复用的view对象
     * @param parent 当前view的父view
     * @return 返回当前item的view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        FactoryGoodsViewHolder holder;
        // Taken from the parent so the adapter keeps no Context of its own; final so the click
        // listener can use it.
        final Context context = parent.getContext();

        MyImageView image = null;
        MyImageView flagImage = null;
        TextView address = null;
        PriceTextView price = null;
        TextView count = null;
        MyTextView description = null;
        ImageView countryImage = null;
        TimeTextView timeText = null;
        TextView quality = null;
        TextView yuShou = null;
        TextView discountFold = null;
        TextView outdatedPrice = null;
        TextView newUser = null;

        // Child views are looked up only when a new view is inflated; recycled views get them back
        // from the holder in the else branch.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, null);

                if (viewType == 2) {//推荐商品界面
                    image = (MyImageView)view.findViewById(R.id.home_recommend_gridview_image);
                    flagImage = (MyImageView)view.findViewById(R.id.flag_imageView);
                    countryImage = (ImageView) view.findViewById(R.id.imageView1);//未用
                    address = (TextView)view.findViewById(R.id.home_recommend_gridview_textaddress);
                    price = (PriceTextView) view.findViewById(R.id.home_recommend_gridview_textprice);
                    count=(TextView) view.findViewById(R.id.home_recommend_gridview_textcount);
                    description = (MyTextView) view
                            .findViewById(R.id.home_recommend_description_text);
                    newUser = (TextView)view.findViewById(R.id.new_user);
                    quality = (TextView)view.findViewById(R.id.quality_tv);
                    discountFold = (TextView)view.findViewById(
                            R.id.outdated_price_fold);
                    outdatedPrice = (TextView)view.findViewById(R.id.outdated_price);
                    AppLog.logDebug("qiso",viewType+"adapter");
                    // The width is half the screen width minus 8dp, used for both width and height
                    // so the image is square; on a 1080-pixel screen where 8dp is 24 pixels that
                    // is 540 − 24 = 516.
                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    int width = ScreenUtils.getScreenWidth(context) / 2 - DensityUtils.dip2px(
                            context,8.0F);
                    layoutParams.width = layoutParams.height = width;
                    image.setLayoutParams(layoutParams);
                    timeText=(TimeTextView) view.findViewById(R.id.good_time);//未用
                    yuShou=(TextView)view.findViewById(R.id.yushouproportion);
                } else if (viewType == 1) {//商品列表界面
                    AppLog.logDebug("qiso",viewType+"adapter");
                    image = (MyImageView)view.findViewById(R.id.goods_image);
                    flagImage = (MyImageView)view.findViewById(R.id.flag_imageView);
                    countryImage = (ImageView) view.findViewById(R.id.imageView1);//未用
                    address = (TextView)view.findViewById(R.id.goods_address);
                    price = (PriceTextView) view.findViewById(R.id.goods_price);
                    count=(TextView) view.findViewById(R.id.goods_count);
                    description = (MyTextView) view.findViewById(R.id.goods_description_text);
                    newUser = (TextView)view.findViewById(R.id.new_user);
                    timeText=(TimeTextView) view.findViewById(R.id.goods_timeText);
                    quality = (TextView)view.findViewById(R.id.quality_tv);
                    discountFold = (TextView)view.findViewById(
                            R.id.outdated_price_fold);
                    outdatedPrice = (TextView)view.findViewById(R.id.outdated_price);
                    yuShou=(TextView)view.findViewById(R.id.yushouproportion);
                }
                // The deposit-ratio view goes in as the last argument and is stored in the
                // holder's proportion field.
                holder=new FactoryGoodsViewHolder(image, flagImage, address, price, count,
                        description, countryImage, timeText,quality,discountFold,outdatedPrice,newUser,yuShou);
                view.setTag(holder);
        }
        else{
            holder=(FactoryGoodsViewHolder)view.getTag();
            image = holder.image;
            flagImage = holder.flagImage;
            countryImage = holder.countryImage;
            address = holder.address;
            count = holder.count;
            price = holder.price;
            description = holder.description;
            timeText = holder.timeText;
            quality = holder.quality;
            discountFold = holder.discountFold;
            outdatedPrice = holder.outdatedPrice;
            newUser = holder.newUser;
            // The deposit-ratio view comes back from the holder's proportion field.
            yuShou=holder.proportion;
        }

        FactoryGoods goods = goodsList.get(position);
        String measurementUnit = goods.measurementUnit;
        AppLog.logError("fsdffdsfsdd",goods.goodsName);

        // A non-empty discount shows with "折" appended, so "8" shows "8折"; null or empty hides the
        // label and frees its space.
        if (goods.discount != null && !goods.discount.equals("")) {
            discountFold.setVisibility(View.VISIBLE);
            discountFold.setText(goods.discount + "折");
        } else {
            discountFold.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the badge's space so the neighbouring views do not shift when it is
        // absent.
        if(goods.isNewUser.equals("yes")){
            newUser.setVisibility(View.VISIBLE);
        }else{
            newUser.setVisibility(View.INVISIBLE);
        }
        // The deposit ratio shows only for supplyType 2 with an earnest other than "0", as earnest
        // plus "%", so "30" shows "30%".
        if(goods.supplyType==2&&!goods.earnest.equals("0")){
            yuShou.setVisibility(View.VISIBLE);
            yuShou.setText(goods.earnest+"%");
        }else {
            yuShou.setVisibility(View.GONE);
        }

        double downPrice = goodsList.get(position).minPrice;
        assert price != null;
        double outdatedPriceNum = goodsList.get(position).minPrice2;
        assert outdatedPrice != null;

        // A second price of zero hides the crossed-out price; otherwise it shows as "¥" plus the
        // two-decimal format, so 99.9 gives "¥99.90", with the strike-through flag added to the
        // paint's existing flags.
        if (outdatedPriceNum == 0) {
            outdatedPrice.setVisibility(View.GONE);
        } else {
            outdatedPrice.setVisibility(View.VISIBLE);
            outdatedPrice.setText("¥" + priceFormat.format(outdatedPriceNum));
            outdatedPrice.getPaint().setFlags(outdatedPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        }
        // The current price uses the same format, so a minimum price of 45 shows as "45.00".
        price.setPriceText("" + priceFormat.format(downPrice));
        // The supply type picks the icon drawn to the left of the name through IconResourceMapper.
        description.setResImageLefttText(IconResourceMapper.getIconRes(goods.supplyType),goods.goodsName);


        // The flag image shows only when a country image URL is present; otherwise it is hidden
        // and nothing is loaded into it.
        if(!TextUtils.isEmpty(goods.countryImgUrl))
        {
            flagImage.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrlDefault(flagImage, goods.countryImgUrl);
        }else{
            flagImage.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().displayUrlDefault(image, goods.goodImg1);
        // This text is overwritten two lines down, so the cell shows the minimum order:
        // singleMinNum 10 with unit "件" gives "10件起订".
        count.setText("已订" + goodsList.get(position).singleMinNum + measurementUnit);
        String saleNum = goodsList.get(position).saleNum;
        count.setText(goodsList.get(position).singleMinNum+measurementUnit+"起订");
        // The address view shows sales, so saleNum "200" with unit "件" gives "销量200件".
        address.setText("销量" + goodsList.get(position).saleNum + measurementUnit);
        String qualityName = goodsList.get(position).qualityName;
        // An empty quality name hides the label but keeps its space.
        if (TextUtils.isEmpty(qualityName)) {
            quality.setVisibility(View.INVISIBLE);
        } else {
            quality.setVisibility(View.VISIBLE);
            quality.setText(qualityName);
        }
        // A fresh listener is set on each bind; it reads goodsList at tap time using the captured
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(context, ProductActivity.class);
                if (activityFlag.equals("1")) {
                    intent.putExtra("ActivitysId", goodsList.get(position).actId);
                    intent.putExtra("AcType", goodsList.get(position).supplyType);
                }
                // Appending "" turns the goods id into a String extra.
                intent.putExtra("Good_Id", goodsList.get(position).goodsId + "");
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return view;
    }

    /**
     * 缓存商品view
     */
    private final class FactoryGoodsViewHolder{
        public MyImageView image;
        public MyImageView flagImage;
        public ImageView countryImage;
        public TextView address;
        public TextView count;
        public PriceTextView price;
        public MyTextView description;
        public TextView newUser;
        public TimeTextView timeText;
        public TextView quality;
        public TextView discountFold;
        public TextView outdatedPrice;
        /**
         * Holds the deposit-ratio view that getView reads back as yuShou.
         */
        public TextView proportion;

        public FactoryGoodsViewHolder(MyImageView image,MyImageView flagImage,
                TextView address, PriceTextView price, TextView count, MyTextView description,
                ImageView countryImage, TimeTextView timeText, TextView quality, TextView discountFold,
                TextView outdatedPrice, TextView newUser,TextView proportion){
            this.image = image;
            this.flagImage = flagImage;
            this.countryImage = countryImage;
            this.address = address;
            this.count = count;
            this.price = price;
            this.description = description;
            this.newUser=newUser;
            this.timeText = timeText;
            this.quality = quality;
            this.discountFold = discountFold;
            this.outdatedPrice = outdatedPrice;
            this.proportion=proportion;
        }
    }

}
