/*
 * Lists SKU rows with size, stock, quantity, an optional price and a tip line, and lets the user
 * change each SKU's num with plus and minus buttons or a typed value. Each change writes into the
 * SkuListBean itself, stores it in skuMapByKey under its SKU id and calls the overridden
 * notifyDataSetChanged, which redraws the rows and then tells the SelectionChangeListener.
 * promoType "4" or "3" turns on a purchase quota read from the bean's parent and hides the price.
 * setMinOrderState picks when the tip line shows, and setQuantity fills every SKU at once without
 * refreshing.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import qiso.czc.customview.czc_version10.InputDialog;
import qiso.czc.customview.czc_version10.MyPriceTextView;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.SelectionState;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class SkuQuantityAdapter extends BaseAdapter {
    private List<FeatureSelectionS_two.SkuListBean> skuList;
    private Context context;
    private int layoutResId;
    /**
     * Holds at most one entry, the position and bean last changed by a plus or minus button; it is
     * cleared before each put, and typed values do not touch it.
     */
    private HashMap<Integer, FeatureSelectionS_two.SkuListBean> selectedMap = new HashMap<>();
    /**
     * SKU id to bean for every SKU whose quantity was set through this adapter; the values are the
     * same bean objects held in skuList.
     */
    private HashMap<String, FeatureSelectionS_two.SkuListBean> skuMapByKey = new HashMap<>();
    /**
     * Tip-line mode: 1 always shows it, 3 shows it only while num is above 0 but below the minimum
     * order quantity, and any other value hides it.
     */
    int mode;
    private String searchText;
    private List<String> unselectedNames;
    private List<String> selectedNames;
    /**
     * "4" and "3" turn on the quota checks and keep the price hidden; null or an empty string
     * means no quota.
     */
    public String promoType;
    ProductFeatureSelectionActivity.SelectionChangeListener listener;

    /**
     * @param context       上下文
     * @param layoutResId   布局资源ID
     * @param skuListByPost sku列表
     */
    public SkuQuantityAdapter(Context context, int layoutResId,
                              List<FeatureSelectionS_two.SkuListBean> skuListByPost) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.skuList = skuListByPost;
    }

    public void setMinOrderState(int mode) {
        this.mode = mode;
    }

    /**
     * 向外提供统一设置全部sku数量的方法
     * num 所有sku对应的num
     */
    public void setQuantity(String num) {
        // Integer.valueOf throws NumberFormatException on non-numeric text. Example: "2" over SKUs
        // with availableFlag 1 and 0 gives num 2 and 0, and both are put in the map. The list is
        // not refreshed here.
        int quantity = Integer.valueOf(num);
        for (FeatureSelectionS_two.SkuListBean skuListBean : skuList) {
            if (skuListBean.availableFlag == 0) {
                // 不可销售
                skuListBean.num = 0;
            } else {
                skuListBean.num = quantity;
            }
            skuMapByKey.put(skuListBean.getSkuId(), skuListBean);
        }
    }

    public HashMap<String, FeatureSelectionS_two.SkuListBean> getSkuMap() {
        return skuMapByKey;
    }

    public int getCount() {
        if (skuList == null) {
            return 0;
        } else {
            return skuList.size();
        }
    }

    public Object getItem(int position) {
        return skuList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        SkuQuantityViewHolder holder;
        TextView feature_selection_footage_tv;
        TextView feature_selection_product_footage_num_textViews;
        TextView feature_selection_product_footage_textView;
        Button feature_selection_product_footage_count2;
        Button feature_selection_product_footage_count1;
        TextView feature_selection_product_footage_noNum_textView;
        MyPriceTextView pricnuber;
        TextView feature_selection_product;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId,
                    null);
            //尺寸
            feature_selection_footage_tv = (TextView) convertView.findViewById(R.id.feature_selection_footage_tv);
            //库存:
            feature_selection_product_footage_num_textViews = (TextView) convertView.findViewById(R.id.feature_selection_product_footage_num_textViews);

            //数据个数
            feature_selection_product_footage_textView = (TextView) convertView.findViewById(R.id.feature_selection_product_footage_textView);
            //增加
            feature_selection_product_footage_count2 = (Button) convertView.findViewById(R.id.feature_selection_product_footage_count2);
            //减少
            feature_selection_product_footage_count1 = (Button) convertView.findViewById(R.id.feature_selection_product_footage_count1);
            //超出库存
            feature_selection_product_footage_noNum_textView = (TextView) convertView.findViewById(R.id.feature_selection_product_footage_noNum_textView);
            //价格
            pricnuber = (MyPriceTextView) convertView.findViewById(R.id.pricnuber);
            //提示
            feature_selection_product = (TextView) convertView.findViewById(R.id.feature_selection_product);
            // Keeps the layout's default tip text in the tag, so it can be restored after a
            // recycled row showed the unavailable-for-sale text.
            feature_selection_product.setTag(feature_selection_product.getText());

            convertView.setTag(new SkuQuantityViewHolder(feature_selection_footage_tv,feature_selection_product_footage_num_textViews
                    ,feature_selection_product_footage_textView,feature_selection_product_footage_count2,
                    feature_selection_product_footage_count1,feature_selection_product_footage_noNum_textView,pricnuber,
                    feature_selection_product));
        } else {
            holder = (SkuQuantityViewHolder) convertView.getTag();
            feature_selection_footage_tv = holder.sizeView;
            feature_selection_product_footage_num_textViews = holder.stockView;
            feature_selection_product_footage_textView = holder.numView;
            feature_selection_product_footage_count2 = holder.addButton;
            feature_selection_product_footage_count1 = holder.minusButton;
            feature_selection_product_footage_noNum_textView = holder.overStockView;
            pricnuber = holder.priceView;
            feature_selection_product = holder.tipView;
        }
        unselectedNames = new ArrayList<>();
        selectedNames = new ArrayList<>();
        FeatureSelectionS_two.SkuListBean skuListBean = skuList.get(position);
        // The row's available stock, compared below with num to flag an oversized quantity.
        final int stock = skuListBean.availableStock;

        if (mode == 1) {
            feature_selection_product.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            int minNum = 0;
            // The minimum comes from the first price tier when priceQuoteFlag is 1 and from the
            // per-SKU order rule otherwise. Example with a minimum of 10: num 0 hides the tip, 4
            // shows it and 10 hides it.
            if (skuListBean.parent.priceQuoteFlag == 1) {
                minNum = skuListBean.parent.orderNumAndPrice.get(0).orderNum;
            } else {
                minNum = skuListBean.parent.orderNumAndPriceBySku.orderNum;
            }
            if (skuListBean.num != 0) {
                // 数量不为0
                if (skuListBean.num < minNum) {
                    // 数量小于起批数
                    feature_selection_product.setVisibility(View.VISIBLE);
                } else {
                    // 数量不小于起批数
                    feature_selection_product.setVisibility(View.GONE);
                }
            } else {
                // 数量为0
                feature_selection_product.setVisibility(View.GONE);
            }
        } else {
            feature_selection_product.setVisibility(View.GONE);
        }

        // 增加
        feature_selection_product_footage_count2.setTag(position);
        // Each binding installs a new listener; the position saved in the button's tag is read
        // back as the selectedMap key.
        feature_selection_product_footage_count2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进行一些埋点统计
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (skuList.get(position).availableFlag == 0) {
                    // 不可销售
                    NBSEventTraceEngine.onClickEventExit();
                    // Unavailable SKUs ignore the click and leave num unchanged.
                    return;
                } else {
                    // The quota caps the total of all sibling SKUs under the same parent, not this
                    // SKU alone. Example: quota 5 with siblings at 3 and 2 gives sum 5, so a toast
                    // is shown and nothing is added, though the map update and refresh below still
                    // run. A quota of 0 or less means no cap. The plus button does not compare
                    // against stock; an oversized value is flagged when the row is redrawn.
                    if (!TextUtils.isEmpty(promoType) && (promoType.equals("4") || promoType.equals("3"))) {
                        int seckillQuotaNumber = 0;
                        if (promoType.equals("4"))
                            seckillQuotaNumber = skuListBean.parent.seckillQuotaNumber;
                        else seckillQuotaNumber = skuListBean.parent.appGroupBuyFormat.getGroupBuyQuotaQty();
                        int sum = 0;
                        for (FeatureSelectionS_two.SkuListBean s : skuListBean.parent.skuList) {
                            sum += s.num;
                        }
                        if (seckillQuotaNumber > 0) {
                            if (sum < seckillQuotaNumber) {
                                skuListBean.num += 1;
                            } else {
                                ToastHelper.showShortToast("超过购买数量");
                            }
                        } else {
                            skuListBean.num += 1;
                        }
                    } else {
                        skuListBean.num += 1;
                    }


                    // skuListBean is the bean captured when this row was bound.
                    skuMapByKey.put(skuListBean.getSkuId(), skuListBean);
                    // 获取选择项的索引
                    int key = (Integer) view.getTag();
                    // Keeps only the latest change, so the map never grows past one entry.
                    selectedMap.clear();
                    selectedMap.put(key, skuListBean);
                    // The override below also calls listener.onSelectionChanged when a listener is set.
                    notifyDataSetChanged();
                    //在这里结束统计
                    NBSEventTraceEngine.onClickEventExit();
                }

            }
        });
        // 减少
        feature_selection_product_footage_count1.setTag(position);
        feature_selection_product_footage_count1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进行一些埋点统计
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (skuList.get(position).availableFlag == 0) {
                    // 不可销售
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {
                    // Stops at 0; at 0 nothing is stored and no refresh or listener call happens.
                    if (skuListBean.num > 0) {
                        skuListBean.num -= 1;
                        skuMapByKey.put(skuListBean.getSkuId(), skuListBean);
                        // 获取选择项的索引
                        int key = (Integer) view.getTag();
                        selectedMap.clear();
                        selectedMap.put(key, skuListBean);
                        notifyDataSetChanged();
                    }
                    //在这里结束统计
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        // 输入数量
        feature_selection_product_footage_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行一些埋点统计
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (skuList.get(position).availableFlag == 0) {
                    // 不可销售
                    NBSEventTraceEngine.onClickEventExit();
                } else {
                    // Typed values set num directly; this path does not update selectedMap.
                    InputDialog dialog = new InputDialog(context, true);
                    dialog.setOnInputListener(new InputDialog.InputListenerAdapter() {
                        @Override
                        public void onInputConfirmed(String text) {
                            // Empty input and negative values are ignored. Integer.parseInt throws
                            // on non-digit or out-of-range text. Under promoType "4" or "3" this
                            // compares only this SKU's value with the quota, and larger values are
                            // dropped without a message. A quota of 0 or less means no limit.
                            if (!text.equals("")) {
                                int value = Integer.parseInt(text);
                                if (value >= 0) {
                                    if (TextUtils.isEmpty(promoType) || (!promoType.equals("4") && !promoType.equals("3"))
                                            || value <= (promoType.equals("4") ? skuListBean.parent.seckillQuotaNumber : skuListBean.parent.appGroupBuyFormat.getGroupBuyQuotaQty())
                                            || (promoType.equals("4") ? skuListBean.parent.seckillQuotaNumber : skuListBean.parent.appGroupBuyFormat.getGroupBuyQuotaQty()) <= 0) {
                                        // Example under promoType "4" with quota 5: "5" is stored
                                        // and "7" is dropped; with quota 0, "7" is stored.
                                        skuListBean.num = value;
                                        skuMapByKey.put(skuListBean.getSkuId(), skuListBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                    dialog.show();
                    //在这里结束统计
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        // A shared selectedIndex of 1 sets only the size text; any other value also fills in the
        // price and makes it visible, unless promoType is "4" or "3".
        int size = SelectionState.selectedIndex;
        Log.i("rightadapter", "rightadapter=" + size);
        if (size == 1) {
            feature_selection_footage_tv.setText(skuList.get(position).size);
        } else {
            feature_selection_footage_tv.setText(skuList.get(position).size);
            // && binds tighter than ||, so this reads as an empty promoType, or one that is
            // neither "4" nor "3".
            if (TextUtils.isEmpty(promoType) || !promoType.equals("4") && !promoType.equals("3")) {
                pricnuber.setVisibility(View.VISIBLE);
                pricnuber.setPriceText(NumberFormatUtils.formatMoneyString(skuList.get(position).price));
            }
        }

        // 设置库存
        feature_selection_product_footage_num_textViews.setText("库存:" + stock);
        // Example with stock 8: num 9 turns the quantity to the highlight color and shows the
        // over-stock notice, while num 8 keeps it gray and hides the notice.
        feature_selection_product_footage_textView.setText(skuList.get(position).num + "");
        // 判断数量是否超出库存
        if (Integer.parseInt(feature_selection_product_footage_textView.getText().toString()) > stock) {
            feature_selection_product_footage_textView.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
            feature_selection_product_footage_noNum_textView.setVisibility(View.VISIBLE);
        } else {
            feature_selection_product_footage_textView.setTextColor(context.getResources().getColor(R.color.gray_gys));
            feature_selection_product_footage_noNum_textView.setVisibility(View.GONE);
        }
        // An unavailable SKU forces the tip visible with the not-for-sale text, whatever the mode
        // branch set above; other rows get their original text back from the tag.
        if (skuList.get(position).availableFlag == 0) {
            // 不可销售
            feature_selection_product.setVisibility(View.VISIBLE);
            feature_selection_product.setText("不可售");
        } else {
            feature_selection_product.setText((CharSequence) feature_selection_product.getTag());
        }
        // With no searchText the text shown equals num, as set above; adding 0 does not change it.
        if (searchText == null) {
            feature_selection_product_footage_textView.setText((skuList.get(position).num + 0) + "");
        } else {
            // Parses searchText and writes it into this row's num on every binding; non-numeric
            // text throws NumberFormatException, and a negative value is stored in num but shown
            // as 0.
            int value = Integer.parseInt(searchText);
            if (value >= 0) {
                skuList.get(position).num = value;
                feature_selection_product_footage_textView.setText(value + "");
            } else {
                skuList.get(position).num = value;
                feature_selection_product_footage_textView.setText(0 + "");
            }
            if (Integer.parseInt(feature_selection_product_footage_textView.getText().toString()) > stock) {
                feature_selection_product_footage_noNum_textView.setVisibility(View.VISIBLE);
            } else {
                feature_selection_product_footage_noNum_textView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    public void setSelectionChangeListener(ProductFeatureSelectionActivity.SelectionChangeListener listener) {
        this.listener = listener;
    }

    public void setProductType(String promoType) {
        this.promoType = promoType;
    }

    /**
     * Every refresh, including one the owner triggers, also calls the listener when one is set,
     * after the list has been told to redraw.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listener != null) listener.onSelectionChanged();
    }

    /**
     * Caches the eight views of a row in its tag so recycled rows skip the findViewById lookups.
     */
    private final class SkuQuantityViewHolder {
        public TextView sizeView;
        public TextView stockView;
        public TextView numView;
        public Button addButton;
        public Button minusButton;
        public TextView overStockView;
        public MyPriceTextView priceView;
        public TextView tipView;

        public SkuQuantityViewHolder(TextView feature_selection_footage_tv, TextView feature_selection_product_footage_num_textViews, TextView feature_selection_product_footage_textView,
                                     Button feature_selection_product_footage_count2, Button feature_selection_product_footage_count1
                , TextView feature_selection_product_footage_noNum_textView, MyPriceTextView pricnuber, TextView feature_selection_product) {
            this.sizeView = feature_selection_footage_tv;
            this.stockView = feature_selection_product_footage_num_textViews;
            this.numView = feature_selection_product_footage_textView;
            this.addButton = feature_selection_product_footage_count2;
            this.minusButton = feature_selection_product_footage_count1;
            this.overStockView = feature_selection_product_footage_noNum_textView;
            this.priceView = pricnuber;
            this.tipView = feature_selection_product;


        }


    }


}
