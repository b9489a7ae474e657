/*
 * Renders one list row per supplier in an order: supplier name, goods amount, import tax,
 * promotion reduction, coupon, freight, remark, staged presell text and a strip of goods
 * thumbnails with type tags. getView reuses a ViewHolder stored as the row's tag. Each holder owns
 * one RowClickListener whose position getView resets on every bind, so clicks on the coupon,
 * remark and goods-photo areas act on the row currently shown. The adapter works on the caller's
 * list objects directly. A remark edit writes into the list item and calls notifyDataSetChanged so
 * the rows redraw from it.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvevex.cn.activity.cn.GetCouponsActivity;
import dalvevex.cn.activity.cn.MyCouponSelectActivity;
import dalvevex.cn.activity.cn.MyOrderGoodsListActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.DialogInputString;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Goods_Kind;
import qiso.czc.model.czc_version10.Goods_orderBean;
import qiso.czc.model.czc_version10.NewMyOrder;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class MyOrderAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, resolve colors and start every activity opened from a row, so it must
     * be able to start activities.
     */
    Context context;
    /**
     * Public flag that becomes "Y" the first time any rendered row has a selected ticket. Nothing
     * in this class sets it back to "N".
     */
    public String couponSelected = "N";
    /**
     * Holds the caller's list itself. Remark edits and sku flag changes made here are visible to
     * whoever owns it.
     */
    List<NewMyOrder.CompanyInfoDTOBean> companyInfoList;
    NewMyOrder order;
    /**
     * "buy_Now" and "sample" hide the coupon and reduction rows. Any other value, including null,
     * shows them.
     */
    String buyType;

    public MyOrderAdapter(Context context, List<NewMyOrder.CompanyInfoDTOBean> companyInfoDTOBean, String buyType, NewMyOrder newMyOrder) {
        this.context = context;
        this.companyInfoList = companyInfoDTOBean;
        this.buyType = buyType;
        this.order = newMyOrder;
        if (companyInfoDTOBean != null && !companyInfoDTOBean.isEmpty()) {

        }
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so ListView never calls getView in that case.
        return companyInfoList == null ? 0 : companyInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return companyInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        // Inflates and binds only for a fresh row. Recycled rows reuse the holder from the tag, so
        // every branch below must set visibility and text explicitly or the previous row's state
        // shows through.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must run before any click can happen. The listener instance is shared by all reuses of
        // this holder, and it looks the row up by this position at click time.
        holder.clickListener.setPosition(position);
        final NewMyOrder.CompanyInfoDTOBean companyInfo = companyInfoList.get(position);

        if (buyType != null && (buyType.equals("buy_Now") || buyType.equals("sample"))) {
            holder.couponLayout.setVisibility(View.GONE);
            holder.reductionLayout.setVisibility(View.GONE);
        } else {
            holder.couponLayout.setVisibility(View.VISIBLE);
            holder.reductionLayout.setVisibility(View.VISIBLE);
        }

        // Shows the tax row as soon as any goods item has ifImport "1", then stops. For flags
        // "0","1","0", the first item sets it GONE and the second sets it VISIBLE and breaks. If
        // no item matches, it ends up GONE.
        for (int count = 0; count < companyInfo.goodsInfoList.size(); count++) {
            if (companyInfo.goodsInfoList.get(count).ifImport.equals("1")) {
                holder.taxPiceLayout.setVisibility(View.VISIBLE);
                //设置关税
                holder.taxPiceTv.setTextSize(18);
                MoneyTextUtils.setMoneyText(holder.taxPiceTv, "¥" + NumberFormatUtils.formatMoneyString(companyInfo.dutiesAmount));
                break;

            } else {
                holder.taxPiceLayout.setVisibility(View.GONE);

            }

        }

        holder.companyNameTv.setText(companyInfo.supplierName);


        double presellEarnestMoney = NumberFormatUtils.parseDoubleOrZero(companyInfo.presellEarnestMoney);
        double presellEarnestDiscount = NumberFormatUtils.parseDoubleOrZero(companyInfo.presellEarnestDiscount);
        double presellBalanceMoney = NumberFormatUtils.parseDoubleOrZero(companyInfo.presellBalanceMoney);
        double presellBalanceDiscount = NumberFormatUtils.parseDoubleOrZero(companyInfo.presellBalanceDiscount);

        AppLog.logMessage("ffgfggfgff",presellBalanceMoney + "--------------"+companyInfo.presellBalanceDiscount);
        // The amounts are concatenated as raw doubles, so 50 shows as "50.0" rather than the money
        // format used elsewhere in the row.
        holder.order_stage_one.setText("阶段1:  定金  ¥" + presellEarnestMoney + "  优惠:  ¥" + presellEarnestDiscount);
        holder.order_stage_two.setText("阶段2:  尾款  ¥" + presellBalanceMoney + "  优惠:  ¥" + presellBalanceDiscount);
        holder.order_stage_three.setText("支付尾款时间:  " + companyInfo.presellPayStartTime + "～" + companyInfo.presellPayEndTime);

        //商品金额
        double goodsAmount = NumberFormatUtils.parseDoubleOrZero(companyInfo.goodsAmount);
        //运费
        double freight = NumberFormatUtils.parseDoubleOrZero(companyInfo.freight);

        // The headline price is only the goods amount. Freight, tax and discounts are shown in
        // their own rows and are not subtracted here.
        String totalPrice = " ¥" + NumberFormatUtils.formatDecimal(goodsAmount);
        MoneyTextUtils.setMoneyText(holder.priceTv, totalPrice);

        final List<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> promoInfoDTOList = companyInfo.promoInfoDTOList;
        final List<NewMyOrder.CompanyInfoDTOBean.GoodsInfoListBean> goodsInfoList = companyInfo.goodsInfoList;
        final List<NewMyOrder.CompanyInfoDTOBean.TickerListBean> tickerList = companyInfo.tickerList;

        // With no promotions, shows a zero reduction and removes the click listener, so a recycled
        // row does not keep a previous row's promotion handler.
        if (promoInfoDTOList == null || promoInfoDTOList.size() < 1) {
            String priceCut = "-¥" + NumberFormatUtils.formatDecimal(0.0);
            MoneyTextUtils.setMoneyText(holder.reduction_price_tv, priceCut);
            holder.reductionLayout.setOnClickListener(null);
        } else {
            double priceCutD = 0d;
            // Does not break on a match, so the last selected promotion wins. With selected
            // discounts of 5 then 3, the row shows "-¥3" in formatDecimal's format.
            for (int i = 0; i < promoInfoDTOList.size(); i++) {
                if (promoInfoDTOList.get(i).selectedFlag) {
                    AppLog.logMessage("ddssdddsdsdds", promoInfoDTOList.get(i).discountMoney);
                    priceCutD = NumberFormatUtils.parseDoubleOrZero(promoInfoDTOList.get(i).discountMoney);

                }

            }
            String priceCut = "-¥" + NumberFormatUtils.formatDecimal(priceCutD);
            AppLog.logMessage("dsaddssads", priceCut);
            MoneyTextUtils.setMoneyText(holder.reduction_price_tv, priceCut);
            holder.reductionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The cast requires the model to hold promoInfoDTOList as an ArrayList. The
                    // live list is handed over, not a copy.
                    ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean> list = (ArrayList<NewMyOrder.CompanyInfoDTOBean.PromoInfoDTOListBean>)companyInfo.promoInfoDTOList;

                    GetCouponsActivity.start(context, "MyOrderAdapter", "", "",  list);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        int styleNum = companyInfo.styleNum;
        int skuNum = companyInfo.skuNum;

        // Hides the divider under the last row only.
        if (getCount() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.numberTv.setText(String.format(Locale.getDefault(), "共 %d 款 共 %d 件", styleNum, skuNum));
        // Clears thumbnails left by a recycled row before adding this supplier's images.
        holder.photoMainLayout.removeAllViews();
        // Collects the result across all goods. A later non-presell item runs a branch that sets
        // stage_ll GONE, so the final visibility is applied once after the loop, at the line that
        // uses stageShown.
        boolean stageShown = false;

        for (int j = 0; j < companyInfo.goodsInfoList.size(); j++) {

            String imageUrl = companyInfo.goodsInfoList.get(j).firstImg;
            // Inflated with attachToRoot false so the item can be configured before it is added at
            // the end of the iteration.
            ViewGroup subLayout = (ViewGroup) inflater.inflate(R.layout.my_order_photo, holder.photoMainLayout, false);
            MyImageView myImageView = (MyImageView) subLayout.findViewById(R.id.myImageView);
            TextView tvState = (TextView) subLayout.findViewById(R.id.yushouTv);

            final NewMyOrder.CompanyInfoDTOBean.GoodsInfoListBean bean = goodsInfoList.get(j);

            // A fresh drawable per thumbnail, so tags with different colors never share one
            // background.
            GradientDrawable gradientDrawable = new GradientDrawable();

            // Only orderPresell values "2", "6", "4" and "3" show a tag. Every other value hides
            // it. Only "2" can mark the staged block as shown.
            switch (bean.orderPresell) {
                case "2"://是预售
                    gradientDrawable.setColor(Color.parseColor("#961df3"));
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("预售");
                    tvState.setBackgroundDrawable(gradientDrawable);

                    String presellPayType = companyInfo.presellPayType;
                    if (presellPayType == null || presellPayType.isEmpty()) {
                        holder.stage_ll.setVisibility(View.GONE);

                    } else {
                        if (presellPayType.equals("1")) {//分阶段支付
                            holder.stage_ll.setVisibility(View.VISIBLE);
                            stageShown = true;

                        } else {
                            holder.stage_ll.setVisibility(View.GONE);

                        }

                    }

                    break;
                case "6"://样品
                    gradientDrawable.setColor(Color.parseColor("#FF9E2B"));
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("样品");
                    tvState.setBackgroundDrawable(gradientDrawable);
                    holder.stage_ll.setVisibility(View.GONE);
                    break;
                case "4"://秒杀
                    gradientDrawable.setColor(Color.parseColor("#FF9E2B"));
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("秒杀");
                    tvState.setBackgroundDrawable(gradientDrawable);
                    holder.stage_ll.setVisibility(View.GONE);
                    break;
                case "3":
                    gradientDrawable.setColor(Color.parseColor("#F43F8B"));
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText("拼团");
                    tvState.setBackgroundDrawable(gradientDrawable);
                    holder.stage_ll.setVisibility(View.GONE);
                    break;

                default:
                    tvState.setVisibility(View.GONE);
                    holder.stage_ll.setVisibility(View.GONE);

                    break;

            }


            // The loop counter is copied into a final local so the click handler keeps this item's
            // index.
            final int index = j;
            myImageView.setClickable(true);
            myImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Re-reads the item at click time and parses its type as an int. Types 1, 2
                    // and 3 open ProductActivity with Good_Id. Type 4 also passes objectId as
                    // SecondsId. Any other value, such as sample type 6, does nothing.
                    NewMyOrder.CompanyInfoDTOBean.GoodsInfoListBean bean = goodsInfoList.get(index);
                    int state = NumberFormatUtils.parseIntOrZero(bean.orderPresell);
                    String goodsId = bean.goodsId;
                    String secondsId = bean.objectId;
                    Intent intent = new Intent();
                    if (state == 1) {
                        intent.setClass(context, ProductActivity.class);
                        intent.putExtra("Good_Id", goodsId);
                        context.startActivity(intent);
                    } else if (state == 4) {
                        intent.setClass(context, ProductActivity.class);
                        intent.putExtra("Good_Id", goodsId);
                        intent.putExtra("SecondsId", secondsId);
                        context.startActivity(intent);
                    } else if (state == 2) {
                        intent.setClass(context, ProductActivity.class);
                        intent.putExtra("Good_Id", goodsId);
                        context.startActivity(intent);
                    } else if (state == 3) {
                        intent.setClass(context, ProductActivity.class);
                        intent.putExtra("Good_Id", goodsId);
                        context.startActivity(intent);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            ImageLoaderApplication.getImageLoader().loadImage(myImageView, imageUrl);

            holder.photoMainLayout.addView(subLayout);
        }
        // Example: goods types "2" (with presellPayType "1") then "0". The switch leaves stage_ll
        // GONE after the second item, and this line makes it VISIBLE again.
        holder.stage_ll.setVisibility(stageShown ? View.VISIBLE : View.GONE);
        int Supply_couponsCount = NumberFormatUtils.parseIntOrZero(companyInfo.ticketNum);
        String checkedCouponPrice = null;
        boolean rowCouponSelected = false;
        // Stops at the first selected ticket, so its discount is the one shown. Finding one also
        // sets the adapter-wide couponSelected flag.
        for (NewMyOrder.CompanyInfoDTOBean.TickerListBean bean : tickerList) {
            if (bean.selectedFlag) {
                checkedCouponPrice = bean.discountMoney;
                couponSelected = "Y";
                rowCouponSelected = true;
                break;
            }

        }

        // When the row has both promotions and tickets, the prompt is shown even if a ticket is
        // selected. The selected discount is shown only when promotions are absent or empty.
        if (promoInfoDTOList != null && promoInfoDTOList.size() > 0 && tickerList.size() > 0) {
            holder.couponPriceTv.setText("请选择商家优惠");
            holder.couponPriceTv.setTextSize(14);
            holder.couponPriceTv.setTextColor(context.getResources().getColor(R.color.gray_gys));

        } else if (rowCouponSelected) {
            String couponPrice = "- ¥" + NumberFormatUtils.formatMoneyString(checkedCouponPrice);
            holder.couponPriceTv.setTextSize(18);
            MoneyTextUtils.setMoneyText(holder.couponPriceTv, couponPrice);
            holder.couponPriceTv.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));

        } else {
            holder.couponPriceTv.setText("请选择商家优惠");
            holder.couponPriceTv.setTextSize(14);
            holder.couponPriceTv.setTextColor(context.getResources().getColor(R.color.gray_gys));
        }

        // Uses ticketNum from the model, not the size of tickerList, for the count.
        holder.couponTv.setText(Supply_couponsCount + "张可用");

        String freightMoney = "¥" + NumberFormatUtils.formatMoneyString(companyInfo.freight);
        holder.freightPriceTv.setTextSize(18);
        MoneyTextUtils.setMoneyText(holder.freightPriceTv, freightMoney);

        // Sets an empty string explicitly so a recycled row does not keep the previous row's
        // remark.
        if (TextUtils.isEmpty(companyInfo.remark)) {
            holder.remarkTv.setText("");
        } else {
            holder.remarkTv.setText(companyInfo.remark);
        }

        return convertView;
    }

    //---------------------ViewHolder---------------------

    class ViewHolder {
        @Bind(R.id.companyNameTv)
        TextView companyNameTv;
        @Bind(R.id.priceTv)
        TextView priceTv;
        @Bind(R.id.companyLayout)
        LinearLayout companyLayout;
        @Bind(R.id.numberTv)
        TextView numberTv;
        @Bind(R.id.photoLayout)
        LinearLayout photoLayout;
        @Bind(R.id.couponTv)
        TextView couponTv;
        @Bind(R.id.coupon_price_tv)
        TextView couponPriceTv;
        @Bind(R.id.couponLayout)
        LinearLayout couponLayout;
        @Bind(R.id.freight_price_tv)
        TextView freightPriceTv;//运费
        @Bind(R.id.remarkTv)
        TextView remarkTv;
        @Bind(R.id.photo_main_layout)
        ViewGroup photoMainLayout;
        @Bind(R.id.my_order_stage_one_tv)
        TextView order_stage_one;
        @Bind(R.id.my_order_stage_two_tv)
        TextView order_stage_two;
        @Bind(R.id.my_order_stage_three_tv)
        TextView order_stage_three;
        @Bind(R.id.my_order_stage_ll)
        LinearLayout stage_ll;
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.tax_price_tv)
        TextView taxPiceTv;
        @Bind(R.id.tax_price_Layout)
        ViewGroup taxPiceLayout;
        @Bind(R.id.goodPhotoBtnLayout)
        ViewGroup goodPhotoBtnLayout;
        @Bind(R.id.reductionLayout)
        LinearLayout reductionLayout;
        @Bind(R.id.reduction_price_tv)
        TextView reduction_price_tv;
        /**
         * One listener per holder, shared by the coupon row, remark and goods-photo button. It
         * tells them apart by view id.
         */
        public MyOrderAdapter.RowClickListener clickListener;

        /**
         * bind must come first, because the fields the listener is attached to are null until
         * ButterKnife assigns them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            clickListener = new RowClickListener();
            couponLayout.setOnClickListener(clickListener);
            remarkTv.setOnClickListener(clickListener);
            goodPhotoBtnLayout.setOnClickListener(clickListener);

        }
    }


    /**
     * Handles row clicks by view id, using the position most recently set by getView.
     */
    @NBSInstrumented
    class RowClickListener implements View.OnClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            // Fetched at click time, so it reflects any model change since the row was drawn.
            final NewMyOrder.CompanyInfoDTOBean companyInfo = companyInfoList.get(position);
            switch (id) {
                case R.id.remarkTv:
                    // An empty remark gets a hint and an existing one is prefilled. Confirming
                    // stores the value in the model and refreshes the list so remarkTv shows it.
                    DialogInputString dialog = new DialogInputString(context);
                    if (companyInfo.remark == null || companyInfo.remark.equals("")) {
                        dialog.setHint("请输入给供应商留言或备注");
                    } else {
                        dialog.setText(companyInfo.remark);
                    }


                    dialog.setListener(new DialogInputString.OnConfirmListener() {
                        @Override
                        public void onConfirm(String value) {
                            companyInfo.remark = value;
                            notifyDataSetChanged();
                        }
                    }).show();
                    break;
                case R.id.couponLayout:
                    // Copies the tickets into a new ArrayList for the Intent extra and passes the
                    // row position under "pos" alongside it.
                    ArrayList<NewMyOrder.CompanyInfoDTOBean.TickerListBean> list = new ArrayList<NewMyOrder.CompanyInfoDTOBean.TickerListBean>();
                    list.addAll(companyInfoList.get(position).tickerList);
                    AppLog.logMessage("Dsasasasadasdsd", list);
                    Intent intent = new Intent(context, MyCouponSelectActivity.class);
                    intent.putExtra(MyCouponSelectActivity.extraListKey, list);
                    intent.putExtra("pos", position);

                    context.startActivity(intent);
                    break;
                case R.id.goodPhotoBtnLayout:
                    ArrayList<Goods_orderBean> goodsList = new ArrayList<>();

                    // Flattens the grouped sku lists into one list. Every item gets isShowAll true
                    // and no footer. In a group with more than two items, the last one gets
                    // FootClose. For group sizes 3 and 2, five items are sent, and only the third
                    // item of the first group has a footer.
                    for (int i = 0; i < companyInfo.skuInfoList.size(); i++) {
                        int length = companyInfo.skuInfoList.get(i).size();
                        for (int j = 0; j < length; j++) {
                            companyInfo.skuInfoList.get(i).get(j).isShowAll = true;
                            companyInfo.skuInfoList.get(i).get(j).isFootShow = Goods_Kind.NoneVisble;
                            if (length>2){
                                if (j == length - 1) {
                                    companyInfo.skuInfoList.get(i).get(j).isFootShow = Goods_Kind.FootClose;
                                }
                            }
                            goodsList.add(companyInfo.skuInfoList.get(i).get(j));
                        }
                    }
                    MyOrderGoodsListActivity.launch(context, goodsList);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
