/*
 * Handles taps on the color grid of the specification screen. It moves the highlight to the tapped
 * color. If the first specification lists both sizes and colors, it records the color, shows the
 * "已选择" text with color and size, and calls loadSpecifications once a size has also been chosen.
 * It shares the selection state with the size grid handler through the activity's fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品详情--商品详情--商品规格
 * 颜色规格点击监听
 */
@NBSInstrumented
class Product_details_SpecificationActivity$3 implements AdapterView.OnItemClickListener {
    final Product_details_SpecificationActivity activity;

    /**
     * Passed on to loadSpecifications whenever color and size are both set.
     */
    final String goodsId;// 商品ID


    Product_details_SpecificationActivity$3(Product_details_SpecificationActivity product_details_SpecificationActivity, String s) {
        activity = product_details_SpecificationActivity;
        goodsId = s;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
        // 颜色改变
        activity.colorAdapter.setSelectedPosition(arg2);
        // Invalidating redraws the grid so the highlight moves to the new position.
        activity.colorAdapter.notifyDataSetInvalidated();
        // Only the first specification is consulted, and arg2 indexes its color list, so the grid
        // order must match getpNameColor.
        if (activity.specifications.get(0).getpNameSize().size() > 0) {
            if (activity.specifications.get(0).getpNameColor().size() > 0) {
                activity.selectedColor = activity.specifications.get(0).getpNameColor().get(arg2);
                activity.selectionText.setText("已选择\"" + activity.selectedColor + "\"、\"" + activity.selectedSize + "\"");
                // An empty selectedSize means no size yet; the first color tap before any size
                // only updates the text.
                if (!activity.selectedSize.equals("")) {// 判断是否已选择尺码
                    activity.loadSpecifications(goodsId);
                }
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
