/*
 * Binds goods rows into a list or grid from one of two backing lists, chosen by whether
 * goodsSearchKey is non-empty: goodsList when it is, seekGoodsList otherwise. getCount, getItem,
 * getView and the row click handler each repeat that same test, so they agree on the list only
 * while goodsSearchKey stays unchanged between calls. getView inflates itemLayoutRes for a new
 * row, looks up widget ids that depend on itemType, caches them in a GoodsViewHolder tag, then
 * fills price, unit, sales and badges according to the item's supply type "1", "2" or "3". Tapping
 * a row opens ProductActivity with the item's goods id.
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
import java.util.ArrayList;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class GoodsAdapter3 extends BaseAdapter {
    /**
     * Backing list when goodsSearchKey is null or empty; only the first constructor sets it.
     */
    private ArrayList<NewSeek.GoodsListBean> seekGoodsList;
    private Context context;
    /**
     * Backing list when goodsSearchKey is non-empty; only the second constructor sets it.
     */
    private ArrayList<Goods> goodsList;
    /**
     * The pattern gives at least one integer digit and exactly two decimals, so 0.5 becomes "0.50"
     * and 12 becomes "12.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private int itemLayoutRes;
    /**
     * Decides which widget ids getView looks up in the inflated itemLayoutRes; only the values 1
     * and 2 are handled.
     */
    private int itemType;
    /**
     * Compared with 3 in getView to choose which quantity text a row shows; it starts at 0.
     */
    private int displayMode;
    /**
     * Public and read on every call, so changing it switches the backing list for all later
     * counts, lookups, binds and clicks.
     */
    public String goodsSearchKey;
    /**
     * Only the exact value "IfRecommend" turns on the old-price and presell texts for supply type
     * "2" rows of goodsList.
     */
    public String recommendFlag;
    /**
     * Leaves goodsSearchKey null, so this adapter binds seekGoodsList.
     */
    public GoodsAdapter3(Context context, int itemLayoutRes, int itemType,
                         ArrayList<NewSeek.GoodsListBean> seekGoodsList){
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.seekGoodsList = seekGoodsList;
        this.itemType = itemType;
    }

    /**
     * goodsList is used only when goodsSearchKey is non-empty; with a null or empty key the
     * adapter falls back to seekGoodsList, which this constructor leaves null, so getCount returns
     * 0.
     */
    public GoodsAdapter3(Context context, int itemLayoutRes, int itemType,
                         ArrayList<Goods> goodsList, String goodsSearchKey,String recommendFlag){
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.goodsList = goodsList;
        this.itemType = itemType;
        this.goodsSearchKey = goodsSearchKey;
        this.recommendFlag = recommendFlag;
    }

    /**
     * Returns the size of the list picked by goodsSearchKey, or 0 when that list is null, so an
     * adapter built without that list shows no rows.
     */
    @Override
    public int getCount() {
        if(this.goodsSearchKey!=null && !this.goodsSearchKey.isEmpty()){
            Log.e("asdfasdf", "使用goodData");
            if(goodsList!=null) {
                return goodsList.size();
            }else {
                return 0;
            }
        }else{
            Log.e("asdfasdf", "使用datas");
            if(seekGoodsList!=null) {
                return seekGoodsList.size();
            }else {
                return 0;
            }
        }
    }

    /**
     * No null check here; it relies on the framework asking only for positions below getCount,
     * which is 0 when the chosen list is null.
     */
    @Override
    public Object getItem(int position) {
        if(this.goodsSearchKey!=null && !this.goodsSearchKey.isEmpty()){
            return goodsList.get(position);
        }else{
            return seekGoodsList.get(position);
        }
    }

    /**
     * The row position doubles as its id, so an id follows the position rather than the item when
     * the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a row view and fills it from the item at position in the chosen list; most
     * visibilities are set on each path because a recycled row still carries the state of the item
     * it showed last.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder = null;
        MyImageView goodsImage = null;
        MyImageView flagImage =null;
        TextView oldPriceText = null;
        TextView countText1 = null;
        TextView orderCountText = null;
        TextView saleNumText = null;
        TextView addressText = null;
        MyTextView descriptionText = null;
        PriceTextView priceView = null;
        TextView qualityText = null;
        ImageView pickIcon = null;
        TextView presellText = null;
        RelativeLayout qualityLayout = null;
        // Inflated without a parent, so the layout attributes on the XML root are not applied to
        // the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutRes, null);
            // itemType 2 and 1 read different widget ids from their layouts; for any other value
            // nothing is looked up and the holder is built with null views.
            if (itemType == 2) {
                goodsImage = (MyImageView) convertView.findViewById(R.id.new_home_recommend_gridview_image);
                flagImage = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                saleNumText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_num);
                priceView = (PriceTextView) convertView.findViewById(R.id.new_home_recommend_gridview_price);
                orderCountText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_textcount);
                descriptionText = (MyTextView) convertView.findViewById(R.id.new_home_recommend_description);
                qualityText = (TextView) convertView.findViewById(R.id.new_home_recommend_grid_quality);
                addressText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_textaddress);
                pickIcon = (ImageView) convertView.findViewById(R.id.new_home_recommend_gridview_pick);
                qualityLayout = (RelativeLayout) convertView.findViewById(R.id.new_home_recommend_rl);
                oldPriceText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_price1);
                countText1 = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_textcount1);
                presellText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_text);
                AppLog.logDebug("qiso",itemType+"adapter");
                // The cast requires the image's parent in this layout to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
                // Makes the image a square half the screen wide minus a margin: with a screen
                // width of 1080 and dipToPx returning 24, width and height both become 540 - 24 =
                // 516.
                int width = (ScreenUtils.getScreenWidth(context)/2)- DensityUtils.dipToPx(context,8.0F);
                int height = width;
                layoutParams.height = height;
                layoutParams.width = width;
                goodsImage.setLayoutParams(layoutParams);
            }else if (itemType == 1){
                AppLog.logDebug("qiso",itemType+"adapter");
                goodsImage = (MyImageView) convertView.findViewById(R.id.goods_image);
                flagImage = (MyImageView) convertView.findViewById(R.id.flag_imageView);
                saleNumText = (TextView) convertView.findViewById(R.id.new_list_quality_already_num);
                priceView = (PriceTextView) convertView.findViewById(R.id.new_list_goods_price);
                orderCountText = (TextView) convertView.findViewById(R.id.new_list_quality_num);
                descriptionText = (MyTextView) convertView.findViewById(R.id.goods_description_text);
                qualityText = (TextView) convertView.findViewById(R.id.new_list_quality_detection_list);
                addressText = (TextView) convertView.findViewById(R.id.new_list_quality_presell);
                qualityLayout = (RelativeLayout) convertView.findViewById(R.id.new_list_quality_detection_rl);
                pickIcon = (ImageView) convertView.findViewById(R.id.new_home_recommend_gridview_pick);
                countText1 = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_textcount1);
                oldPriceText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_price1);
                presellText = (TextView) convertView.findViewById(R.id.new_home_recommend_gridview_text);
            }
            // The holder is kept as the view tag so a recycled convertView skips the findViewById
            // calls; itemType is fixed per adapter, so a reused row always has the ids of the
            // matching layout.
            holder = new GoodsViewHolder(goodsImage, flagImage,saleNumText,priceView,orderCountText,descriptionText,qualityText,addressText,pickIcon,qualityLayout,countText1,oldPriceText,presellText);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
            goodsImage = holder.goodsImage;
            flagImage = holder.flagImage;
            saleNumText = holder.saleNumText;
            orderCountText = holder.orderCountText;
            priceView = holder.priceView;
            descriptionText = holder.descriptionText;
            qualityText = holder.qualityText;
            addressText = holder.addressText;
            pickIcon = holder.pickIcon;
            qualityLayout = holder.qualityLayout;
            countText1 = holder.countText1;
            oldPriceText = holder.oldPriceText;
            presellText = holder.presellText;
        }
        // Falls back to "件" when the unit is null or empty.
        String measurementUnit = null;

        // An exception before the fallback line, such as from a null list, is printed and leaves
        // measurementUnit null.
        try {
            if(this.goodsSearchKey!=null && !this.goodsSearchKey.isEmpty()) {
                if(goodsList.size() > 0){
                    measurementUnit = goodsList.get(position).getMeasurementUnit();
                }
            }else{
                if(seekGoodsList.size() > 0){
                    measurementUnit = seekGoodsList.get(position).measurementUnit;
                }
            }
            measurementUnit = TextUtils.isEmpty(measurementUnit)?"件":measurementUnit;
        }catch (Exception print){
            print.printStackTrace();
        }

        if(this.goodsSearchKey != null && !this.goodsSearchKey.isEmpty()){ //goodsSearchKey 不为空时绑定 goodsList，否则绑定 seekGoodsList
            if(goodsList.size() > 0){
                // Prefers getMinPrice, then getMinprice, else 0, so "12.5" shows "12.50" and a row
                // with neither shows "0.00"; this parse sits outside the try, so a non-numeric
                // string throws from getView.
                double price = 0d;
                if(goodsList.get(position).getMinPrice() != null){
                    price = Double.parseDouble(goodsList.get(position).getMinPrice());
                }else if(goodsList.get(position).getMinprice() != null){
                    price = Double.parseDouble(goodsList.get(position).getMinprice());
                }
                assert priceView != null;
                // A null or empty qualityName hides the whole quality layout instead of showing
                // blank text.
                if(goodsList.get(position).qualityName != null && !goodsList.get(position).qualityName.equals("") && !goodsList.get(position).qualityName.isEmpty()) {
                    qualityLayout.setVisibility(View.VISIBLE);
                    qualityText.setText(goodsList.get(position).qualityName);
                }else {
                    qualityLayout.setVisibility(View.GONE);
                }
                // Only isActivity equal to "1" shows pickIcon; null, empty or other values hide
                // it, and addressText stays hidden on every path of this goodsList branch.
                if(!TextUtils.isEmpty(goodsList.get(position).isActivity)){
                    if(goodsList.get(position).isActivity.equals("1")) {
                        pickIcon.setVisibility(View.VISIBLE);
                        addressText.setVisibility(View.GONE);
                    }else {
                        pickIcon.setVisibility(View.GONE);
                        addressText.setVisibility(View.GONE);
                    }
                }else {
                    pickIcon.setVisibility(View.GONE);
                    addressText.setVisibility(View.GONE);
                }

                // The flag is loaded only for a non-empty countryImgUrl and hidden otherwise, so a
                // recycled row does not keep an old flag.
                if(!TextUtils.isEmpty(goodsList.get(position).countryImgUrl)){
                    flagImage.setVisibility(View.VISIBLE);
                    ImageLoaderApplication.getImageLoader().display(flagImage,goodsList.get(position).countryImgUrl);
                }else {
                    flagImage.setVisibility(View.GONE);
                }

                ImageLoaderApplication.getImageLoader().display(goodsImage, goodsList.get(position).getGoodImg1());
                String saleNum =  goodsList.get(position).getSaleNum();
                AppLog.logError("dsasdsadadsadsds",goodsList.get(position).getGoodsName());
                // getSupplyType is compared without a null check, so a null supply type throws; a
                // value other than "1", "2" or "3" leaves the supply-specific texts as the
                // recycled row had them.
                if(goodsList.get(position).getSupplyType().equals("1")){
                    descriptionText.setText(goodsList.get(position).getGoodsName());
                    presellText.setVisibility(View.GONE);
                    assert priceView != null;
                    priceView.setPriceText(priceFormat.format(price) + "");
                    oldPriceText.setVisibility(View.GONE);
                    // With displayMode 3 the text uses getOrderNum, otherwise getSingleMinNum;
                    // both append the raw getMeasurementUnit rather than the resolved
                    // measurementUnit, so a null unit prints as "null".
                    if(displayMode == 3) {
                        orderCountText.setText(goodsList.get(position).getOrderNum() + goodsList.get(position).getMeasurementUnit() + "起批");
                    }else {
                        orderCountText.setText(goodsList.get(position).getSingleMinNum() + goodsList.get(position).getMeasurementUnit() + "起批");
                    }
                    saleNumText.setText("销量 "+goodsList.get(position).getSaleNum() + goodsList.get(position).getMeasurementUnit());
                    saleNumText.setVisibility(View.VISIBLE);
                    addressText.setVisibility(View.GONE);
                    countText1.setVisibility(View.GONE);
                    orderCountText.setVisibility(View.VISIBLE);
                }else if(goodsList.get(position).getSupplyType().equals("2")){
                    // Passes an icon resource together with the name to MyTextView, whereas supply
                    // type "1" sets the name alone.
                    descriptionText.setResImageLefttText(R.mipmap.thepresaielabelicon,goodsList.get(position).getGoodsName());
                    addressText.setVisibility(View.GONE);
                    presellText.setVisibility(View.VISIBLE);
                    AppLog.logError("DSdsdsdsaddsads", recommendFlag);
                    // Only recommendFlag equal to "IfRecommend" reaches the deposit or order text.
                    if(recommendFlag != null && !recommendFlag.equals("") && recommendFlag.equals("IfRecommend")) {
                        oldPriceText.setVisibility(View.VISIBLE);
                        presellText.setVisibility(View.VISIBLE);
                        // presellPayType "1" shows the minimum deposit amount, any other value
                        // shows the order prompt, and a null presellPayType throws here.
                        if (goodsList.get(position).presellPayType.equals("1")){
                            presellText.setText("最低定金 "+goodsList.get(position).minEarnestAmount+"元");
                        }else {
                            presellText.setText("立即订购");
                        }
                    }else {
                        presellText.setVisibility(View.GONE);
                        oldPriceText.setVisibility(View.GONE);

                    }
                    // The earnest text, e.g. "30" giving "30%", is set while addressText stays
                    // hidden.
                    addressText.setText(goodsList.get(position).earnest + "%");
                    countText1.setVisibility(View.VISIBLE);
                    orderCountText.setVisibility(View.GONE);
                    // Runs after the recommendFlag check, so oldPriceText ends up visible for
                    // every supply type "2" row whatever recommendFlag holds; presellText keeps
                    // the visibility that check chose.
                    oldPriceText.setVisibility(View.VISIBLE);
                    AppLog.logError("dfdfdfddff",goodsList.get(position).minTotalAmount);
                    assert priceView != null;
                    priceView.setPriceText(priceFormat.format(price) + "");
                    // With displayMode 3 a booked count goes to saleNumText, otherwise countText1
                    // gets the single minimum with the resolved unit, e.g. 10 and "件" give "10
                    // 件起订".
                    if(displayMode == 3) {
                        //已售
                        if(saleNum == null || saleNum.equals("")){
                            saleNumText.setText("已订 " + "0" + measurementUnit);
                        }else {
                            saleNumText.setText("已预订 " + saleNum + measurementUnit);
                        }

                    }else {
                        countText1.setText(goodsList.get(position).getSingleMinNum() + " " + measurementUnit + "起订");
                    }
                    //已售
                    if(TextUtils.isEmpty(goodsList.get(position).getSaleNum())){
                        saleNumText.setVisibility(View.VISIBLE);
                        saleNumText.setText("已预订0件");
                    }else {
                        saleNumText.setVisibility(View.VISIBLE);
                        saleNumText.setText("已预订 "+goodsList.get(position).getSaleNum() + measurementUnit);
                    }
                }else if(goodsList.get(position).getSupplyType().equals("3")){
                    presellText.setVisibility(View.GONE);
                    oldPriceText.setVisibility(View.GONE);
                    priceView.setPriceText(priceFormat.format(price)+"");
                    addressText.setVisibility(View.GONE);
                    descriptionText.setResImageLefttText(R.mipmap.nav_icon_group_nor,goodsList.get(position).getGoodsName());
                    countText1.setVisibility(View.GONE);
                    orderCountText.setVisibility(View.VISIBLE);
                    if(displayMode == 3) {
                        if(saleNum == null || saleNum.equals("")){
                            orderCountText.setText("已订 " + "0" + measurementUnit);
                        }else {
                            // saleNum only decides whether a count is printed; the number itself
                            // comes from getQuantityOrdered.
                            orderCountText.setText("已订 " + goodsList.get(position).getQuantityOrdered() + measurementUnit);
                        }
                    }else {
                        orderCountText.setText(goodsList.get(position).getSingleMinNum() + " " + measurementUnit + "起批");
                    }
                    // saleNum is concatenated as is, so a null sale number prints as "销量 null"
                    // followed by the raw unit.
                    saleNumText.setText("销量 "+saleNum+goodsList.get(position).getMeasurementUnit());
                }
            }
        }else{
            // Follows the same steps as the goodsList branch but reads public fields of
            // GoodsListBean; unlike that branch it sets the price and hides oldPriceText and
            // presellText before looking at the supply type.
            if(seekGoodsList.size() > 0) {
                AppLog.logError("fdsdsfffdsfsds", seekGoodsList.get(position).minprice);
                AppLog.logError("dsddsdsaasasa", seekGoodsList.get(position).minPrice);
                countText1.setVisibility(View.GONE);
                //价格
                double price = 0d;
                // Same price fallback: minPrice, then minprice, else 0.
                if(seekGoodsList.get(position).minPrice != null){
                    price = Double.parseDouble(seekGoodsList.get(position).minPrice);
                }else if(seekGoodsList.get(position).minprice != null){
                    price = Double.parseDouble(seekGoodsList.get(position).minprice);
                }
                assert priceView != null;
                priceView.setPriceText(priceFormat.format(price) + "");
                oldPriceText.setVisibility(View.GONE);
                presellText.setVisibility(View.GONE);


                if(seekGoodsList.get(position).qualityName != null && !seekGoodsList.get(position).qualityName.equals("") && !seekGoodsList.get(position).qualityName.isEmpty()){
                    qualityLayout.setVisibility(View.VISIBLE);
                    qualityText.setText(seekGoodsList.get(position).qualityName);
                }else {
                    qualityLayout.setVisibility(View.GONE);
                }

                // isActivity is compared without an empty check here, so a null value throws,
                // unlike the goodsList branch.
                if(seekGoodsList.get(position).isActivity.equals("1")) {
                    pickIcon.setVisibility(View.VISIBLE);
                    addressText.setVisibility(View.GONE);
                }else {
                    pickIcon.setVisibility(View.GONE);
                    addressText.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(seekGoodsList.get(position).countryImgUrl)){
                    flagImage.setVisibility(View.VISIBLE);
                    ImageLoaderApplication.getImageLoader().display(flagImage,seekGoodsList.get(position).countryImgUrl);
                }else {
                    flagImage.setVisibility(View.GONE);
                }
                //图片
                ImageLoaderApplication.getImageLoader().display(goodsImage, seekGoodsList.get(position).goodImg1);
                String saleNum = seekGoodsList.get(position).saleNum;
                AppLog.logError("dffdfdfddf", seekGoodsList.get(position).goodsName);
                // Supply type "1" appends the raw measurementUnit field, not the resolved "件"
                // fallback.
                if(seekGoodsList.get(position).supplyType.equals("1")){
                    descriptionText.setText(seekGoodsList.get(position).goodsName);
                    if(displayMode == 3) {
                        orderCountText.setText(seekGoodsList.get(position).orderNum + seekGoodsList.get(position).measurementUnit + "起批");
                    }else {
                        orderCountText.setText(seekGoodsList.get(position).singleMinNum + seekGoodsList.get(position).measurementUnit + "起批");
                    }
                    saleNumText.setText("销量 "+seekGoodsList.get(position).saleNum + seekGoodsList.get(position).measurementUnit);
                    saleNumText.setVisibility(View.VISIBLE);
                    addressText.setVisibility(View.GONE);
                    countText1.setVisibility(View.GONE);
                    orderCountText.setVisibility(View.VISIBLE);
                }else if(seekGoodsList.get(position).supplyType.equals("2")){
                    descriptionText.setResImageLefttText(R.mipmap.thepresaielabelicon,seekGoodsList.get(position).goodsName);
                    // Any earnest other than "0", e.g. "20", shows "20%" in addressText.
                    if(seekGoodsList.get(position).earnest.equals("0")){ //如果等于0
                        addressText.setVisibility(View.GONE);
                    }else {
                        addressText.setText(seekGoodsList.get(position).earnest + "%");
                        addressText.setVisibility(View.VISIBLE);
                    }

                    // A null or empty sale number shows 0 with the resolved unit, whereas the
                    // goodsList branch prints a fixed "件".
                    if(saleNum == null || saleNum.isEmpty() || saleNum.equals("")) {

                        saleNumText.setText("已预订 " + "0" + measurementUnit);
                    }else {
                        saleNumText.setText("已预订 " + saleNum+measurementUnit);
                    }
                    AppLog.logError("sfdfdsdsfsdfsd", saleNum);
                    // Both quantity texts get the same minimum order text, but only orderCountText
                    // is made visible; countText1 stays hidden from the start of this branch.
                    orderCountText.setText(seekGoodsList.get(position).singleMinNum + " " + measurementUnit + "起订");
                    countText1.setText(seekGoodsList.get(position).singleMinNum + " " + measurementUnit + "起订");
                    orderCountText.setVisibility(View.VISIBLE);
                    saleNumText.setVisibility(View.VISIBLE);
                }else if(seekGoodsList.get(position).supplyType.equals("3")){
                    addressText.setVisibility(View.GONE);
                    orderCountText.setVisibility(View.VISIBLE);
                    descriptionText.setResImageLefttText(R.mipmap.nav_icon_group_nor, seekGoodsList.get(position).goodsName);
                    countText1.setVisibility(View.GONE);
                    assert priceView != null;
                    priceView.setPriceText(priceFormat.format(price) + "");
                    if(displayMode == 3) {
                        if(saleNum == null || saleNum.equals("")) {
                            orderCountText.setText("已订 " + "0" + measurementUnit);
                        }else {
                            orderCountText.setText("已订 " + seekGoodsList.get(position).quantityOrdered+measurementUnit);
                        }
                    }else {
                        orderCountText.setText(seekGoodsList.get(position).singleMinNum + " " + measurementUnit + "起批");
                    }
                    saleNumText.setText("销量 "+saleNum+seekGoodsList.get(position).measurementUnit);
                }
            }
        }
        // A new listener is attached on every bind and captures position, so it always refers to
        // the item this row showed last.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // goodsSearchKey is read again at click time, so the list used is the one chosen
                // then, not at bind time.
                if(goodsSearchKey!=null && !goodsSearchKey.isEmpty()){
                    // The size check skips the click if the list shrank since the row was bound;
                    // every supply type leads to ProductActivity, and only the goods id extra
                    // varies with the item.
                    if(goodsList.size() > position) {
                        Intent intent = new Intent();
                        if(goodsList.get(position).getSupplyType().equals("1")){
                            intent.setClass(context, ProductActivity.class);
                        }else if(goodsList.get(position).getSupplyType().equals("2")){
                            intent.setClass(context, ProductActivity.class);
                        }else if(goodsList.get(position).getSupplyType().equals("3")){
                            intent.setClass(context, ProductActivity.class);
                        }else {
                            intent.setClass(context, ProductActivity.class);
                        }
                        intent.putExtra("Good_Id", goodsList.get(position).getGoodsId());
                        context.startActivity(intent);
                    }
                }else{
                    if(seekGoodsList.size() > position) {
                        Intent intent = new Intent();
                        if(seekGoodsList.get(position).supplyType.equals("1")){
                            intent.setClass(context, ProductActivity.class);
                        }else if(seekGoodsList.get(position).supplyType.equals("2")){
                            intent.setClass(context, ProductActivity.class);
                        }else if(seekGoodsList.get(position).supplyType.equals("3")){
                            intent.setClass(context, ProductActivity.class);
                        }else {
                            intent.setClass(context, ProductActivity.class);
                        }
                        intent.putExtra("Good_Id", seekGoodsList.get(position).goodsId);
                        context.startActivity(intent);
                    }
                }
                // Closes the trace-engine pair opened at the start of onClick; an exception from
                // startActivity would skip this call.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds the row widgets found once after inflation; a field is null when the chosen layout has
     * no view with that id.
     */
    private final class GoodsViewHolder {
        public MyImageView goodsImage;
        public MyImageView flagImage;
        public PriceTextView priceView;
        public TextView orderCountText;
        public TextView qualityText;
        public ImageView pickIcon;
        public TextView saleNumText;
        public TextView addressText;
        public TextView countText1;
        public RelativeLayout qualityLayout;
        public TextView presellText;
        public MyTextView descriptionText;
        public TextView oldPriceText;

        public GoodsViewHolder(MyImageView imgView, MyImageView flagImgeView, TextView saleNumText,
                               PriceTextView price, TextView orderCountText,
                               MyTextView description, TextView qualityText, TextView addressText, ImageView pickIcon,
                               RelativeLayout qualityLayout,TextView countText,TextView oldPriceText,TextView presellText) {
            this.flagImage = flagImgeView;
            this.goodsImage = imgView;
            this.saleNumText = saleNumText;
            this.orderCountText = orderCountText;
            this.priceView = price;
            this.descriptionText = description;
            this.qualityText = qualityText;
            this.addressText = addressText;
            this.pickIcon = pickIcon;
            this.qualityLayout = qualityLayout;
            this.countText1 = countText;
            this.oldPriceText = oldPriceText;
            this.presellText = presellText;
        }
    }
}
