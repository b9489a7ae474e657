/*
 * Renders one row per SKU in skuList, showing its colors text, highlighting the row at
 * selectedPosition and showing a numeric badge taken from countMap. Counts are stored per list
 * position by setTotalCount, for the selected row, or by setColorCount, for any row, and are read
 * back by getColorCount and by getView. None of the setters refreshes the list by itself, so new
 * values appear only when rows are bound again. Within a row, the selected state wins over the
 * count-based styling.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;

import dalvevex.cn.R;

public class ProductCountAdapter extends BaseAdapter {
    private List<FeatureSelectionS_two.SkuListBean> skuList;
    private List<FeatureSelectionS_two.SkuListBean> skuListAll;
    private Context context;
    private int layoutResId;
    /**
     * Row drawn as selected; the default 0 highlights the first row before any call.
     */
    private int selectedPosition = 0;
    private Map<String, String> attrMap;
    /**
     * Keyed by list position, not by SKU, so stored counts stay with positions if skuList changes
     * order or size.
     */
    private Map<Integer, Integer> countMap = new HashMap<Integer, Integer>();
    private ProductFeatureSelectionActivity activity;

    /**
     * @param context  上下文
     * @param layoutResId  布局资源ID
     * @param skuList  sku列表
     * @param attrMap  属性map
     */
    public ProductCountAdapter(Context context,
                               ProductFeatureSelectionActivity activity, int layoutResId,
                               List<FeatureSelectionS_two.SkuListBean> skuList, List<FeatureSelectionS_two.SkuListBean> skuListAll,
                               Map<String, String> attrMap) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.skuList = skuList;
        this.skuListAll = skuListAll;
        this.attrMap = attrMap;
        this.activity = activity;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Writes to the currently selected position, so setSelectedPosition must be called first; for
     * example, with selectedPosition 2, a count of 5 stores 2 → 5 and replaces any earlier value
     * there.
     */
    public void setTotalCount(int count) {
        Log.i("simpselectcount", "simpselectcount=" + count);
        countMap.put(selectedPosition, count);

    }

    /**
     * num is a list position and number is its count; an existing entry for that position is
     * overwritten.
     */
    public void setColorCount(int num, int number) {
        countMap.put(num, number);
        Log.i("selectCountcount", "selectCountcount=" + num + " ," + number);
    }

    /**
     * Only call for positions already stored via setColorCount or setTotalCount. An absent key
     * returns null, and unboxing it to int throws NullPointerException.
     */
    public int getColorCount(int i) {
        return countMap.get(i);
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
        ProductCountViewHolder holder;
        TextView numinfo;
        TextView imageView;
        FrameLayout productFeatureSelectionItemFrameLayout;
        // New rows get a holder built from the three lookups; reused rows read the same views
        // back, so after either branch the three locals point at this row's views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId,
                    null);
            imageView = (TextView) convertView
                    .findViewById(R.id.product_feature_selection_item_textView);
            productFeatureSelectionItemFrameLayout = (FrameLayout) convertView
                    .findViewById(R.id.product_feature_selection_item_ll);
            numinfo = (TextView) convertView.findViewById(R.id.numinfo);
            convertView.setTag(new ProductCountViewHolder(imageView, numinfo,
                    productFeatureSelectionItemFrameLayout));
        } else {
            holder = (ProductCountViewHolder) convertView.getTag();
            imageView = holder.textView;
            numinfo = holder.numView;
            productFeatureSelectionItemFrameLayout = holder.frameLayout;
        }

        // The badge shows only for a stored count above zero; a missing or zero count hides it,
        // which also clears a badge a recycled row showed for another position.
        if (countMap.containsKey(position)) {
            if (countMap.get(position) > 0) {
                numinfo.setVisibility(View.VISIBLE);
                numinfo.setText(String.valueOf(countMap.get(position)));
                Log.i("selectproductadat", "selectproductadat=" + String.valueOf(countMap.get(position)));
            } else {
                numinfo.setVisibility(View.GONE);
            }
        } else {
            numinfo.setVisibility(View.GONE);
        }
        // The selected row always gets the selector background and white text, whatever its count.
        if (position == selectedPosition) {
            imageView.setBackgroundResource(R.drawable.selector_prduct_background_listview);
            imageView.setTextColor(context.getResources().getColor(
                    R.color.white));
            imageView.setSelected(true);
        } else {
            imageView.setTextColor(context.getResources().getColor(
                    R.color.text_black1));
            imageView.setSelected(false);
            Log.i("myselectCount", "myselectCount=" + countMap.get(position));
            Log.i("myselectCountnum", "myselectCountnum=" + skuList.get(position).num);
            // An unselected row with a positive count gets the round marker background and the
            // highlight text color; with no count or a count of 0 it falls back to the plain
            // gicolor background, so a row whose count drops to 0 loses the marker.
            if (countMap.containsKey(position)) {
                if (countMap.get(position) > 0) {
                    imageView
                            .setBackgroundResource(R.mipmap.property_select_round);
                    imageView.setTextColor(context.getResources().getColor(
                            R.color.hlb_home_top_listview));

                } else {
                    imageView.setBackgroundResource(R.color.gicolor);
                }
            } else {
                imageView.setBackgroundResource(R.color.gicolor);
            }


        }

        // Set after the styling above, so the label is the same whichever branch ran.
        imageView.setText(skuList.get(position).colors);

        return convertView;
    }

    /**
     * Caches the three views of a row in its tag; the constructor takes numView before
     * frameLayout, in the order used when rows are created.
     */
    private final class ProductCountViewHolder {
        public TextView textView;
        public FrameLayout frameLayout;
        public TextView numView;

        public ProductCountViewHolder(TextView textView, TextView numView, FrameLayout frameLayout) {
            this.textView = textView;
            this.frameLayout = frameLayout;
            this.numView = numView;
        }
    }

}
