/*
 * Binds a shopping cart, grouped by supplier, to a multi-type RecyclerView list and handles the
 * taps that edit it. Supplier headers, products, spec rows and per-product subtotals all sit in
 * one flat data list. The static calculators for tiered unit price, subtotals, selection state and
 * minimum-order checks are used both while binding and by other callers, and they walk the parent
 * links that each spec and product keeps. Selection taps change flags locally, while quantity
 * changes and deletions are sent to the server first and only then touch the model. After each
 * change a CartChangedEvent is posted on the EventBus for its subscribers.
 */
package qiso.czc.adapter.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.GetCouponsActivity;
import dalvevex.cn.activity.cn.MyCouponCheckActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseMultiItemAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.customview.czc_version10.DialogInputNum;
import qiso.czc.fragment.czc_version10.CartFragment;
import dalvevex.cn.fragment.cn.CartMainFragment;
import qiso.czc.model.czc_version10.Cart;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * Each item type maps to one layout and one entity class, and convert casts by that type. Every
 * bind creates fresh click and long-click listeners that hold the item's index in data, and those
 * listeners later read the item back with data.get.
 */
@NBSInstrumented
public class CartProductAdapter extends BaseMultiItemAdapter<MultiItemEntity> {
    private static final String TAG = "CartProductAdapter";

    /**
     * Coupon badge views are indexed by ticket type minus one, so types 1, 2 and 3 show coupon1,
     * coupon2 and coupon3. The array length is also the upper bound when convert checks a ticket's
     * type.
     */
    public static final int[] couponIds = {R.id.coupon1, R.id.coupon2, R.id.coupon3};

    public CartProductAdapter(final Context context, final List<MultiItemEntity> data) {
        super(context, data);
        // Type 1 rows are Cart supplier headers, 2 are PurchaseProducts, 3 are SpecDetail rows and
        // 4 are MySubtotal rows. convert and the listeners cast by these numbers, so the type an
        // entity reports must match its class.
        addItemType(1, R.layout.item_cart_title);
        addItemType(2, R.layout.item_cart_products);
        addItemType(3, R.layout.item_cart_detail);
        addItemType(4, R.layout.item_cart_subtotal);
    }

    @Override
    protected void convert(final RecyclerViewHolder viewHolder, MultiItemEntity item) {

        // The index comes from indexOf, which uses equals, so two equal items would both get the
        // first index. The stored index is only correct while data is not reordered without a
        // rebind.
        ItemClickListener clickListener = new ItemClickListener();
        ItemLongClickListener itemLongClickListener = new ItemLongClickListener();
        clickListener.setPosition(data.indexOf(item));
        itemLongClickListener.setPosition(data.indexOf(item));

        switch (item.getItemType()) {
            case 1:

                final Cart title = (Cart) item;
                viewHolder.setText(R.id.textView, title.supplierName);
                final ImageView checkImageView = (ImageView) viewHolder.getView(R.id.title_check_box_image);
                checkImageView.setSelected(title.isSelect);
                // The coupon-fetch button on a supplier header appears only when hasTicketsToTake
                // parses to exactly 1.
                final boolean availableTickets = NumberFormatUtils.parseIntOrZero(title.hasTicketsToTake) == 1;
                viewHolder.setVisible(R.id.captchaGetBtn, availableTickets);


                viewHolder.setOnClickListener(R.id.title_check_box_image,clickListener);
                viewHolder.setOnClickListener(R.id.titleLayout,clickListener);
                viewHolder.setOnClickListener(R.id.captchaGetBtn,clickListener);
                break;
            case 2:

                final Cart.PurchaseProducts products = (Cart.PurchaseProducts) item;
                viewHolder.setImageUrl(R.id.image, products.productImg);
                viewHolder.setText(R.id.name_tv, products.productName);
                // Minimum order text is the number followed by the unit, e.g. singleMinNum 10 with
                // unit "件" gives "10件起订".
                viewHolder.setText(R.id.num_tx, products.singleMinNum + products.measurementUnit + "起订");
                // The presell badge is shown only for orderPresell 2; the subtotal row uses the
                // same value to switch to deposit display.
                viewHolder.setVisible(R.id.advance_sale_tv, products.orderPresell == 2);

                //设置正在点击的item的点击效果

                viewHolder.setOnClickListener(R.id.productRootLayout,clickListener);
                viewHolder.setOnClickListener(R.id.introductions_btn,clickListener);
                viewHolder.setOnClickListener(R.id.good_check_box_image,clickListener);
                viewHolder.setOnClickListener(R.id.introductions_btn,clickListener);
                viewHolder.setOnClickListener(R.id.coupon_layout,clickListener);
                // A long press on the product row asks to delete the whole product, while a plain
                // tap on the same view opens its detail page.
                viewHolder.setOnLongClickListener(R.id.productRootLayout,itemLongClickListener);


                final ImageView titleSelect = (ImageView) viewHolder.getView(R.id.good_check_box_image);

                final ImageView invalidImg = (ImageView) viewHolder.getView(R.id.invalidImg);
                //失效商品显示灰色背景
                final ViewGroup productRootLayout = (ViewGroup) viewHolder.getView(R.id.productRootLayout);
                // isUnder 0 marks a normal product with a white row; any other value shows the
                // invalid marker on a grey row. Both branches set the colour, so a recycled holder
                // never keeps the previous row's background.
                if (products.isUnder == 0) {
                    invalidImg.setVisibility(View.GONE);
                    productRootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    invalidImg.setVisibility(View.VISIBLE);
                    productRootLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
                }

                // getSelectionState also rewrites itemPass on this product's selected specs, and
                // the spec rows read that flag when they bind.
                final ProductSelectState state = getSelectionState(products);
                ((TextView) viewHolder.getView(R.id.wholesaleNumTv)).setVisibility(View.GONE);
                if (state.allPassMinimum) {
                }
                // The product checkbox is checked only when every spec is selected; a product with
                // no specs counts as fully selected.
                if (state.allSelected) {
                    titleSelect.setSelected(true);
                } else {
                    titleSelect.setSelected(false);
                }
                viewHolder.setText(R.id.goodNumTv, products.specDetail.size() + "件商品");

                /**
                 * 优惠卷相关项
                 */
                for (int id : couponIds) {
                    // All badges are hidden first because view holders are recycled and would
                    // otherwise keep badges from the product shown before.
                    viewHolder.setVisible(id, false);
                }
                if (products.tickets != null) {
                    for (Cart.Ticket ticket : products.tickets) {
                        // An out-of-range type is rewritten to 1 in the ticket object itself, so
                        // the index below stays inside couponIds; types 0 or 4 both end up on
                        // coupon1. Tickets of the same type share one badge, whose tag ends up
                        // holding the last such ticket's id.
                        if (ticket.ticketType < 1 || ticket.ticketType > couponIds.length) {
                            ticket.ticketType = 1;//类型不正确,设为1,防崩溃
                        }
                        ImageView coupon = (ImageView) viewHolder.getView(couponIds[ticket.ticketType - 1]);
                        coupon.setVisibility(View.VISIBLE);
                        coupon.setTag(ticket.userTicketId);
                    }
                }
                TextView mixedTv = (TextView) viewHolder.getView(R.id.mixedTv);
                TextView mixedIntroduce = (TextView) viewHolder.getView(R.id.introductions_btn);

                // Both flags are compared with "1" and must be non-null. Both set gives the
                // combined label, either one gives its own label, and neither hides the label and
                // the introduction button.
                if (products.itemMixedFlag.equals("1") && products.storeMixedFlag.equals("1")) {
                    mixedTv.setText("单品/店铺混批");
                    mixedTv.setVisibility(View.VISIBLE);
                    mixedIntroduce.setVisibility(View.VISIBLE);
                } else if (products.itemMixedFlag.equals("1")) {
                    mixedTv.setText("单品混批");
                    mixedTv.setVisibility(View.VISIBLE);
                    mixedIntroduce.setVisibility(View.VISIBLE);
                } else if (products.storeMixedFlag.equals("1")) {
                    mixedTv.setText("店铺混批");
                    mixedTv.setVisibility(View.VISIBLE);
                    mixedIntroduce.setVisibility(View.VISIBLE);
                } else {
                    mixedTv.setVisibility(View.GONE);
                    mixedIntroduce.setVisibility(View.GONE);
                }
                break;
            case 3:

                final Cart.SpecDetail detail = (Cart.SpecDetail) item;

                ((ImageView) viewHolder.getView(R.id.detail_check_box_image)).setSelected(detail.isSelect);

                // The unit price can depend on sibling specs' quantities when the product uses
                // item-mixed tier pricing, so it is computed rather than read.
                final double unitPrice = getUnitPrice(detail);

                viewHolder.setOnLongClickListener(R.id.rootView,itemLongClickListener);
                // Labels come from the parent product's pTitles: the first names the colour line
                // and the second the size line. Missing titles fall back to the default colour and
                // size labels.
                if (detail.parents.pTitles == null || detail.parents.pTitles.isEmpty()) {
                    viewHolder.setText(R.id.color_tv, "颜色:  " + detail.color);
                    viewHolder.setText(R.id.size_tv, "尺码:  " + detail.size);
                } else {
                    viewHolder.setText(R.id.color_tv, detail.parents.pTitles.get(0) + ":  " + detail.color);
                    if (detail.parents.pTitles.size() >= 2) {
                        viewHolder.setText(R.id.size_tv, detail.parents.pTitles.get(1) + ":  " + detail.size);
                    } else {
                        viewHolder.setText(R.id.size_tv, "尺码:  " + detail.size);
                    }
                }
                viewHolder.setText(R.id.price_tv, String.format(Locale.getDefault(), "%.2f", unitPrice));
                // The unit falls back to "件" when measurementUnit is null or empty.
                String priceUnit = TextUtils.isEmpty(detail.parents.measurementUnit) ?
                        "件" : detail.parents.measurementUnit;
                viewHolder.setText(R.id.unit_tv, "/" + priceUnit);
                viewHolder.setText(R.id.num_tx, detail.productNumber + "");


                viewHolder.setOnClickListener(R.id.add_btn,clickListener);
                viewHolder.setOnClickListener(R.id.subtraction_btn,clickListener);
                viewHolder.setOnClickListener(R.id.detail_check_box_image,clickListener);
                viewHolder.setOnClickListener(R.id.num_tx,clickListener);


                final TextView cartSpecialTv = (TextView) viewHolder.getView(R.id.note_tv);


                // The note is shown only for selected specs, and a stock shortage takes priority
                // over the minimum-order message. Because && evaluates left to right,
                // getSelectionState runs first and refreshes detail.itemPass before it is read.
                // The minimum message appears only when both the product as a whole and this spec
                // fail.
                if (detail.isSelect) {
                    if (detail.productNumber > detail.stockNum) {
                        cartSpecialTv.setText("库存不足");
                        cartSpecialTv.setVisibility(View.VISIBLE);
                    } else if (!getSelectionState(detail.parents).allPassMinimum
                            && !detail.itemPass) {
                        cartSpecialTv.setText("未达到混批条件或不足最低起订量");
                        cartSpecialTv.setVisibility(View.VISIBLE);
                    } else {
                        cartSpecialTv.setVisibility(View.GONE);
                    }
                } else {
                    cartSpecialTv.setVisibility(View.GONE);
                }
                // The stock line appends the raw measurementUnit, without the fallback used for
                // the price unit.
                viewHolder.setText(R.id.stockNum_tv, "库存：" + detail.stockNum + detail.parents.measurementUnit);
                break;
            case 4://合计

                final Cart.MySubtotal subtotalItem = (Cart.MySubtotal) (item);
                final Cart.PurchaseProducts purchaseProducts = subtotalItem.purchaseProducts;
                // The displayed count is totalCount over all specs, while the amount covers only
                // selected specs.
                SubtotalResult subtotalResult = calcSubtotal(purchaseProducts);
                final double total = subtotalResult.amount;
                final int productNumber = subtotalResult.totalCount;
                // earnestMoney is a percentage of the selected subtotal; e.g. "30" with a total of
                // 200.00 gives a deposit of 60.00.
                final double deposit = NumberFormatUtils.parseDoubleOrZero(subtotalItem.purchaseProducts.parents.earnestMoney) * 0.01 * total;
                // Presell products show the count and subtotal in tv_1 and the deposit in tv_2.
                // Other products put just the amount in tv_2.
                if (subtotalItem.purchaseProducts.orderPresell == 2) {
                    viewHolder.setText(R.id.tv_1,
                            String.format(Locale.getDefault(), "共%d%s, 小计: ¥%.2f,", productNumber,
                                    purchaseProducts.measurementUnit, total));
                    viewHolder.setText(R.id.tv_2, String.format(Locale.getDefault(), "  定金: ¥%.2f", deposit));

                } else {
                    viewHolder.setText(R.id.tv_1, String.format(Locale.getDefault(), "共%d%s, 小计: ",
                            productNumber, purchaseProducts.measurementUnit));
                    viewHolder.setText(R.id.tv_2, String.format(Locale.getDefault(), "¥%.2f", total));
                }
                break;

        }
    }

    /**
     * 计算小计
     */
    public static SubtotalResult calcSubtotal(Cart.PurchaseProducts purchaseProducts) {
        // Every spec's quantity goes into totalCount, but only selected specs count toward
        // selectedCount and amount. E.g. a selected spec of 3 at 10.00 and an unselected spec of 2
        // give totalCount 5, selectedCount 3 and amount 30.00.
        SubtotalResult result = new SubtotalResult();
        result.amount = 0.0;
        result.selectedCount = 0;
        result.totalCount = 0;
        result.selectedCount = countSelectedNumber(purchaseProducts);//选中的数量
        for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
            result.totalCount += specDetail.productNumber;  //所有的规格数量
        }
        for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
            if (!specDetail.isSelect) {
                continue;
            }
            // Each selected spec is priced through getUnitPrice, so tiered prices apply per spec.
            double price = getUnitPrice(specDetail);
            int productNum = specDetail.productNumber;
            result.amount += price * productNum;
        }
        return result;
    }

    /**
     * 计算所有商品价钱
     */
    public static double[] calcCartTotals(Cart carts) {
        // Returns a two-element array over the whole cart: index 0 is the selected quantity and
        // index 1 the selected price.
        double[] num = new double[2];
        double total = 0D;
        for (Cart.PurchaseProducts purchaseProducts : carts.purchaseProducts) {
            int productNum = 0;
            // Each product needs at least one spec, because the starting price is taken from the
            // first spec.
            double price = getUnitPrice(purchaseProducts.specDetail.get(0));//取到每一个商品规格的单价
            double wholeProductNum = 0;
            int productNumber = 0;
            // Quantity is summed only for store-mixed products. Other products add nothing to
            // either total, since wholeProductNum also stays 0 for them.
            if (purchaseProducts.storeMixedFlag.equals("1")) {
                for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
                    if (specDetail.isSelect) {
                        productNumber += specDetail.productNumber;
                    }
                }
            }
            // A unified quote multiplies the selected quantity by the first spec's tier price.
            // Otherwise a store-mixed product sums each selected spec's own productPrice times its
            // quantity. E.g. a unified store-mixed product at 5.00 with selected specs of 4 and 6
            // adds 10 pieces and 50.00.
            if (purchaseProducts.priceQuoteFlag.equals("1")) {
                wholeProductNum = productNumber * price;
            } else if (purchaseProducts.storeMixedFlag.equals("1")) {
                for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
                    if (!specDetail.isSelect) continue;
                    price = NumberFormatUtils.parseDoubleOrZero(specDetail.productPrice);//取到每一个商品规格的单价
                    productNum = specDetail.productNumber;
                    wholeProductNum += price * productNum;
                }
            }
            num[0] += productNumber;
            total += wholeProductNum;
        }
        num[1] = total;
        return num;
    }

    /**
     * 计算商品的选中状态以及是否达到起订或混批条件
     */
    public static ProductSelectState getSelectionState(Cart.PurchaseProducts pp) {
        // The minimum-order result is built up in stages: first the per-spec minimum for the
        // product's quote type, then, if that fails, the store-mixed thresholds over the whole
        // cart, then the item-mixed thresholds over this product. The later checks run only while
        // allPassMinimum is still false.
        ProductSelectState result = new ProductSelectState();
        result.selectedCount = 0;
        result.allSelected = true;
        result.allPassMinimum = false;
        result.totalPrice = 0D;
        result.extraAmount = 0D;
        result.extraCount = 0;
        for (Cart.SpecDetail specDetail : pp.specDetail) {
            // Unlike calcSubtotal, selectedCount here skips selected specs whose stock is zero or
            // less.
            if (specDetail.isSelect && specDetail.stockNum > 0) {
                result.selectedCount += specDetail.productNumber;//选中数量
            }
            if (!specDetail.isSelect) {
                result.allSelected = false;//没有所有选中
            }
        }
        SubtotalResult subtotalResult = calcSubtotal(pp);
        int count = subtotalResult.totalCount;               //总数量
        result.totalPrice = subtotalResult.amount;           //总金额
        // Quote type "1" checks each selected spec against singleMinNum and type "2" checks
        // against specMinNumFrom. A threshold of 0 or less leaves allPassMinimum false and
        // itemPass untouched. Unselected specs keep their previous itemPass. E.g. singleMinNum 5
        // with selected specs of 3 and 7 sets itemPass to false and true, and allPassMinimum to
        // false.
        if (pp.priceQuoteFlag.equals("1")) {             //统一报价
            if (pp.singleMinNum > 0) {                   //最低起订数量
                boolean allPass = true;
                for (Cart.SpecDetail spec : pp.specDetail) {
                    if (spec.isSelect) {
                        if (spec.productNumber < pp.singleMinNum) {
                            spec.itemPass = false;
                            allPass = false;
                        } else {
                            spec.itemPass = true;
                        }
                    }
                }
                // With no selected specs, allPass stays true and the product passes.
                result.allPassMinimum = allPass;
            }
        } else if (pp.priceQuoteFlag.equals("2")) {      //分规格报价
            if (pp.specMinNumFrom > 0) {                //分规格报价的最低起订要要数量
                boolean allPass = true;
                for (Cart.SpecDetail spec : pp.specDetail) {
                    if (spec.isSelect) {
                        if (spec.productNumber < pp.specMinNumFrom) {
                            spec.itemPass = false;
                            allPass = false;
                        } else {
                            spec.itemPass = true;
                        }
                    }
                }
                result.allPassMinimum = allPass;
            }
        }

        // Store-mixed products may instead pass on whole-cart totals from calcCartTotals. Either a
        // positive minimum count or a positive minimum amount is enough, e.g. storeMixedNum "20"
        // with 25 selected pieces across the cart passes.
        if (!result.allPassMinimum && pp.storeMixedFlag.equals("1")) {// 店铺混批商品
            double[] totals = calcCartTotals(pp.parents);
            int totalCount = (int) totals[0];
            double totalPrice = totals[1];
            int minCount = NumberFormatUtils.parseIntOrZero(pp.storeMixedNum);
            double minPrice = NumberFormatUtils.parseDoubleOrZero(pp.storeMixedMoney);
            if (minCount > 0 && totalCount >= minCount) {
                result.allPassMinimum = true;
            } else if (minPrice > 0d && totalPrice >= minPrice) {
                result.allPassMinimum = true;
            }
        }
        // With a unified quote, item-mixed products compare the in-stock selected count with
        // singleMinNum, so a threshold of 0 always passes. Other quote types use itemMixedNum
        // against that count, or itemMixedMoney against the selected subtotal; only positive
        // thresholds count.
        if (!result.allPassMinimum && pp.itemMixedFlag.equals("1")) {//单品混批商品
            if (pp.priceQuoteFlag.equals("1")) {//统一报价
                result.allPassMinimum = result.selectedCount >= pp.singleMinNum;
            } else {
                int minCount = NumberFormatUtils.parseIntOrZero(pp.itemMixedNum);
                double minPrice = NumberFormatUtils.parseDoubleOrZero(pp.itemMixedMoney);
                if (minCount > 0 && result.selectedCount >= minCount) {
                    result.allPassMinimum = true;
                } else if (minPrice > 0d && result.totalPrice >= minPrice) {
                    result.allPassMinimum = true;
                }
            }
        }
        return result;
    }

    /**
     * 统计商品数量
     */
    public static int countProducts(Cart.PurchaseProducts purchaseProducts, boolean selectedOnly) {
        // Sums productNumber over every spec, or only over selected specs when selectedOnly is
        // true; an empty spec list gives 0.
        int selectedCount = 0;
        for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
            if (selectedOnly) {
                if (specDetail.isSelect) {
                    selectedCount += specDetail.productNumber;
                }
            } else {
                selectedCount += specDetail.productNumber;
            }
        }
        return selectedCount;
    }

    /**
     * 计算选中的商品数量
     */
    public static int countSelectedNumber(Cart.PurchaseProducts purchaseProducts) {
        return countProducts(purchaseProducts, true);
    }

    /**
     * 计算选择或全部的数量
     */
    public static int countSelectedOrAll(Cart.PurchaseProducts carts) {
        // If any spec is selected, returns the selected total; otherwise returns the total of all
        // specs. E.g. quantities 2 and 5 with only the first selected give 2, and with none
        // selected give 7.
        int selectedNum = 0;
        int allNum = 0;
        boolean classifyNo = true;
        for (Cart.SpecDetail specDetail : carts.specDetail) {
            if (specDetail.isSelect) {
                selectedNum += specDetail.productNumber;
                classifyNo = false;
            }
            allNum += specDetail.productNumber;
        }
        return classifyNo ? allNum : selectedNum;
    }

    /**
     * 获取商品单价
     */
    public static double getUnitPrice(Cart.SpecDetail detail) {
        // Tier lookup uses this spec's own quantity unless the product is item-mixed. In that case
        // all specs share one tier based on the product-wide count.
        final Cart.PurchaseProducts carts = detail.parents;
        int num = detail.productNumber;//当前规格商品数量
        if (carts.itemMixedFlag.equals("1")) {
            num = countSelectedOrAll(carts);//该商品选中或全部的数量
        }

        double productUnitPrice = 0;
        if (carts.priceQuoteFlag.equals("1")) {//统一报价
            // Tiers are walked in list order, and every tier whose orderNum the quantity reaches
            // overwrites the price, so the last qualifying one wins. E.g. tiers (1, 10.00), (10,
            // 8.00), (50, 6.00) with quantity 12 give 8.00. A single tier is used as is, whatever
            // the quantity.
            if (!carts.orderNumAndPrice.isEmpty()) {
                productUnitPrice = carts.orderNumAndPrice.get(0).price;
                if (carts.orderNumAndPrice.size() > 1) {//说明有阶梯价，进行取值。
                    for (Cart.OrderNumAndPrice orderNumAndPrice : carts.orderNumAndPrice) {
                        if (num >= orderNumAndPrice.orderNum) { //数量达到该区间时取该区间价格
                            productUnitPrice = orderNumAndPrice.price;
                        }
                    }
                }
            } else {
                // With no tiers, a unified-quote price stays 0 and the case is logged.
                Log.e(CartMainFragment.class.getName(), "价格区间为null");
            }
        } else {
            // Quote types other than "1" use the spec's own productPrice string.
            productUnitPrice = NumberFormatUtils.parseDoubleOrZero(detail.productPrice);//取到每一个商品规格的单价
        }
        return productUnitPrice;
    }

    /**
     * Subtotal figures for one product, as filled in by calcSubtotal.
     */
    public static class SubtotalResult {
        public double amount;   //总金额
        public int totalCount;  //总商品数
        public int selectedCount; //选中商品数
    }

    /**
     * Selection and minimum-order result for one product, as filled in by getSelectionState;
     * totalPrice covers selected specs only.
     */
    public static class ProductSelectState {
        public int selectedCount;      //选择商品个数
        public boolean allSelected; //是否全部选中
        public boolean allPassMinimum;  //所有是否通过最低起订
        public double totalPrice;   //商品总价
        public double extraAmount;
        public int extraCount;
    }


    /**
     * Routes a tap by view id. The item at the stored position is cast to the class that matches
     * that view's row type, so an id must only be wired on rows of the matching type.
     */
    @NBSInstrumented
    public class ItemClickListener implements View.OnClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Every exit path, including the early returns, calls onClickEventExit, so each enter
            // is matched exactly once.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int viewId = v.getId();
            switch (viewId) {
                case R.id.titleLayout: {
                    //供货商店铺
                    Cart cart = (Cart) data.get(position);
                    BusinessHomeActivity.start(context, cart.supplierId);
                    break;
                }
                //商品规格减少或增加
                case R.id.subtraction_btn:
                case R.id.add_btn: {
                    final Cart.SpecDetail spec = (Cart.SpecDetail) data.get(position);
                    int num = spec.productNumber;
                    if (viewId == R.id.subtraction_btn) {//如果是减少
                        // Decrements stop at 1, and increments stop at stockNum with a toast
                        // showing the stock.
                        if (spec.productNumber <= 1) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        num -= 1;
                    } else {//如果是增加
                        if (spec.productNumber >= spec.stockNum) {
                            ToastHelper.showShortToast("库存只有" + spec.stockNum + "件");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        num += 1;
                    }
                    final int newNumber = num;
                    // The quantity is sent to the server first. The model, the list and the event
                    // change only on success, so a failure leaves the displayed quantity as it
                    // was.
                    updatePurchaseNum(spec.purchaseProductId, num, new ApiCallback() {
                        @Override
                        public void onSuccess() {
                            spec.productNumber = newNumber;
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new CartChangedEvent(1));
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                    break;
                }
                case R.id.num_tx: {
                    final Cart.SpecDetail spec = (Cart.SpecDetail) data.get(position);
                    // The entry dialog is given the current quantity and stock. A confirmed value
                    // is also sent to the server before the model changes, and 0 is stored locally
                    // as 1.
                    new DialogInputNum(context)
                            .setNum(spec.productNumber)
                            .setStock(spec.stockNum)
                            .setListener(new DialogInputNum.OnNumberSelectListener() {
                                @Override
                                public void onNumberSelected(final int selectedNum) {
                                    updatePurchaseNum(spec.purchaseProductId, selectedNum, new ApiCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (selectedNum == 0) {
                                                spec.productNumber = 1;
                                            } else {
                                                spec.productNumber = selectedNum;
                                            }
                                            notifyDataSetChanged();
                                            EventBus.getDefault().post(new CartChangedEvent(1));
                                        }

                                        @Override
                                        public void onFailure() {
                                        }
                                    });
                                }
                            }).show();
                    break;
                }
                case R.id.detail_check_box_image: {
                    final Cart.SpecDetail spec = (Cart.SpecDetail) data.get(position);
                    // Toggling one spec can change whether its supplier is fully selected, so the
                    // header flag is recomputed before the refresh.
                    spec.isSelect = !spec.isSelect;
                    Cart carts = spec.parents.parents;
                    updateCartSelection(carts);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new CartChangedEvent(1));
                    break;
                }

                case R.id.productRootLayout: {
                    //跳转商品详情
                    Cart.PurchaseProducts products = (Cart.PurchaseProducts) data.get(position);
                    Intent intent = new Intent();
                    intent.setClass(context, ProductActivity.class);
                    intent.putExtra("Good_Id", products.goodsId);
                    context.startActivity(intent);
                    break;
                }
                case R.id.good_check_box_image: {
                    final Cart.PurchaseProducts products = (Cart.PurchaseProducts) data.get(position);
                    for (Cart.SpecDetail specDetail : products.specDetail) {
                        // Every spec is set to the opposite of the checkbox's displayed state.
                        // Because bind checks it only when all specs are selected, tapping a
                        // partly selected product selects all of its specs.
                        specDetail.isSelect = !v.isSelected();
                    }
                    Cart carts = products.parents;
                    updateCartSelection(carts);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new CartChangedEvent(1));
                    break;
                }
                case R.id.introductions_btn: {//混批简介
                    Cart.PurchaseProducts products = (Cart.PurchaseProducts) data.get(position);
                    final Dialog dialog = new Dialog(context, R.style.MyDialog);
                    dialog.setContentView(R.layout.cart_introduction_dialog);//设置自定义布局
                    TextView textView1 = (TextView) dialog.findViewById(R.id.text1);//显示店铺混批简约
                    TextView textView2 = (TextView) dialog.findViewById(R.id.text2);//显示单品混批简约
                    ViewGroup layout1 = (ViewGroup) dialog.findViewById(R.id.textLayout1);
                    ViewGroup layout2 = (ViewGroup) dialog.findViewById(R.id.textLayout2);
                    //两种同时存在
                    if (products.itemMixedFlag.equals("1") && products.storeMixedFlag.equals("1")) {
                        textView1.setText(products.storeMixedTips);
                        textView2.setText(products.itemMixedTips);
                    } else if (products.itemMixedFlag.equals("1")) { //单品混批
                        layout1.setVisibility(View.GONE);
                        textView2.setText(products.itemMixedTips);
                    } else if (products.storeMixedFlag.equals("1")) {     //店铺混批
                        textView1.setText(products.storeMixedTips);
                        layout2.setVisibility(View.GONE);
                    } else {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                    }
                    Button button = (Button) dialog.findViewById(R.id.btn);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            dialog.dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    dialog.show();
                    break;
                }
                case R.id.coupon_layout: {
                    Cart.PurchaseProducts products = (Cart.PurchaseProducts) data.get(position);
                    // Nothing opens without ticket data. The cast needs tickets to be an
                    // ArrayList.
                    if (products.tickets == null) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;//如果没有优惠卷数据那就返回
                    }
                    ArrayList<Cart.Ticket> tickets = (ArrayList<Cart.Ticket>) products.tickets;
                    AppLog.logError("fdsddsfdfdsfdfs", products.tickets);
                    MyCouponCheckActivity.start(context, tickets);
                    break;
                }
                case R.id.title_check_box_image: {// 设置全选按钮
                    final Cart carts = (Cart) data.get(position);
                    // The supplier checkbox flips the header flag and copies it to every spec of
                    // every product under that supplier.
                    carts.isSelect = !carts.isSelect;
                    for (Cart.PurchaseProducts mGoodsListBeanList : carts.purchaseProducts) {
                        for (Cart.SpecDetail specDetail : mGoodsListBeanList.specDetail) {
                            specDetail.isSelect = carts.isSelect;
                        }
                    }
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new CartChangedEvent(1));
                    break;
                }
                case R.id.captchaGetBtn:
                    Cart cart = (Cart) data.get(position);
                    // The supplier id is passed so the coupon screen can open for this supplier.
                    GetCouponsActivity.start(context, "5", "2", cart.supplierId, null);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * Handles long presses, which ask for confirmation before deleting; spec rows and product rows
     * each delete their own level.
     */
    public class ItemLongClickListener implements View.OnLongClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.rootView: {
                    final DialogHelper dialogHelper = new DialogHelper(context);
                    dialogHelper.showConfirmDialog(context, "确定要删除该规格(sku)吗", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Only the positive button deletes, and the dialog closes for either
                            // button. The item is read from data at the moment of confirmation.
                            if (v.getId() == R.id.positive_btn) {
                                Log.e(TAG, "post----");
                                deleteSpec((Cart.SpecDetail) data.get(position));
                            }


                            dialogHelper.dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    break;
                }
                case R.id.productRootLayout: {
                    final DialogHelper dialogHelper = new DialogHelper(context);
                    dialogHelper.showConfirmDialog(context, "确定要删除该商品吗", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (v.getId() == R.id.positive_btn) {
                                deleteProduct((Cart.PurchaseProducts) data.get(position));
                            }


                            dialogHelper.dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    break;
                }
            }
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire on release.
            return true;
        }
    }

    /**
     * Sends the spec's new quantity as a JSON string in the purchaseProduct form field and reports
     * the outcome through callback. LoadingRequest is given the context for its own handling of
     * the request.
     */
    public void updatePurchaseNum(String purchaseProductId, int productNum, final ApiCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("purchaseProductid", purchaseProductId);
            jsonObject.put("productNumber", productNum);

            OkHttpUtils.post(ApiConfig.baseUrl + "purchase/v4/updatepurchaseProductnum")
                    .params("purchaseProduct", !(jsonObject instanceof JSONObject) ? jsonObject.toString()
                            : NBSJSONObjectInstrumentation.toString(jsonObject))
                    .execute(new LoadingRequest<String>(context, String.class) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            callback.onSuccess();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base error handling runs before the caller's failure callback.
                            super.onError(call, response, e);
                            callback.onFailure();
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, no request is made and neither callback method is
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Result hook for updatePurchaseNum; onSuccess runs after the server accepts the change and
     * onFailure after a request error.
     */
    public interface ApiCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Collects every spec's purchaseProductId under its cart's purchaseId. All specs of one
     * product share one cart, so the map ends up with one key, and a product without specs yields
     * an empty map and the toast in deletePurchases.
     */
    public void deleteProduct(Cart.PurchaseProducts products) {
        Map<String,List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>>map = new HashMap<>();

        for (Cart.SpecDetail specDetail : products.specDetail) {
            String purchaseId = specDetail.parents.parents.purchaseId;
            List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct> deleteList;
            if (map.containsKey(purchaseId)) {
                deleteList = map.get(purchaseId);
            } else {
                deleteList = new ArrayList<>();
                map.put(purchaseId,deleteList);
            }
            CartFragment.CartDeleteApiModel.DeletePurchaseProudct deletePurchaseProudct = new CartFragment.CartDeleteApiModel.DeletePurchaseProudct();
            deletePurchaseProudct.purchaseProductid = specDetail.purchaseProductId;
            deleteList.add(deletePurchaseProudct);
        }
        AppLog.logError("dffdsdfsfsd","kljkjkjl"+map);
        deletePurchases(map);
    }

    /**
     * Turns each purchaseId group into one CartDeleteApiModel and posts the list as JSON in the
     * purchaseidList field. An empty map sends nothing and shows a toast instead.
     */
    public void deletePurchases(Map<String, List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>> map) {
        List<CartFragment.CartDeleteApiModel> apiModelList = new ArrayList<>();
                AppLog.logError("dffdsdfsfsd","kljkjkjl");
        if (map.size() > 0) {
            for (String purchaseId : map.keySet()) {
                CartFragment.CartDeleteApiModel cartDeleteApiModel = new CartFragment.CartDeleteApiModel();
                // Each model sends purchaseid "0", so the map key only groups the ids and is not
                // part of the payload.
                cartDeleteApiModel.purchaseid = "0";
                cartDeleteApiModel.purchaseProudct = map.get(purchaseId);
                apiModelList.add(cartDeleteApiModel);
            }

            Gson gson = new Gson();
            String json = (!(gson instanceof Gson) ? gson.toJson(apiModelList) : NBSGsonInstrumentation.toJson(gson, apiModelList));
            AppLog.logError("json",json);
            OkHttpUtils.post(ApiConfig.baseUrl + "purchase/v4/deletePurchase")
                    .params("purchaseidList", json)
                    .execute(new JsonRequest<String>(String.class) {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            // On success only CartChangedEvent(2) is posted; this adapter's data
                            // is not changed here.
                            EventBus.getDefault().post(new CartChangedEvent(2));
                        }
                    });

        } else {
            ToastHelper.showToast("请选择要删除的商品");
        }
    }

    /**
     * Wraps a single spec in a one-entry map keyed by its cart's purchaseId, then reuses the
     * shared delete request.
     */
    public void deleteSpec(Cart.SpecDetail spec) {
        Map<String,List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>>map = new HashMap<>();
        String purchaseId = spec.parents.parents.purchaseId;
        List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct> deleteList;
        if (map.containsKey(purchaseId)) {
            deleteList = map.get(purchaseId);
        } else {
            deleteList = new ArrayList<>();
            map.put(purchaseId,deleteList);
        }
        CartFragment.CartDeleteApiModel.DeletePurchaseProudct deletePurchaseProudct = new CartFragment.CartDeleteApiModel.DeletePurchaseProudct();
        deletePurchaseProudct.purchaseProductid = spec.purchaseProductId;
        deleteList.add(deletePurchaseProudct);
        deletePurchases(map);
    }



    /**
     * Sets the supplier's flag to true only when every spec of every product is selected. Once one
     * unselected spec is found the flag stays false for the rest of the walk, and a supplier with
     * no products keeps its old flag.
     */
    private void updateCartSelection(Cart carts) {
        boolean allSelected = true;
        for (Cart.PurchaseProducts purchaseProducts : carts.purchaseProducts) {
            for (Cart.SpecDetail specDetail : purchaseProducts.specDetail) {
                if (!specDetail.isSelect) {
                    allSelected = false;
                    break;
                }
            }
            carts.isSelect = allSelected;
        }
    }
}
