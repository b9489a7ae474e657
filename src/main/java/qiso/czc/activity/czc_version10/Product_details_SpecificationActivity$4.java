/*
 * Handles taps on the size grid of the specification screen. It highlights the tapped size. If the
 * first specification has both colors and sizes, it stores the size, updates the "已选择" text, and
 * calls loadSpecifications once a color has also been chosen. Together with the color handler, it
 * keeps selectedColor and selectedSize in the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品详情--商品详情--商品规格
 * 尺码规格点击监听
 */
@NBSInstrumented
class Product_details_SpecificationActivity$4 implements AdapterView.OnItemClickListener {
    final Product_details_SpecificationActivity activity;

    /**
     * Handed to loadSpecifications once both selections are present.
     */
    final String goodsId;// 商品ID


    Product_details_SpecificationActivity$4(Product_details_SpecificationActivity product_details_SpecificationActivity, String s) {
        activity = product_details_SpecificationActivity;
        goodsId = s;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
        // 尺码改变
        activity.sizeAdapter.setSelectedPosition(arg2);
        // Forces the grid to redraw, so the previously highlighted size loses its mark.
        activity.sizeAdapter.notifyDataSetInvalidated();
        // Reads the lists of specification 0 only; arg2 is used as an index into its size list.
        if (activity.specifications.get(0).getpNameColor().size() > 0) {
            if (activity.specifications.get(0).getpNameSize().size() > 0) {
                activity.selectedSize = activity.specifications.get(0).getpNameSize().get(arg2);
                activity.selectionText.setText("已选择\"" + activity.selectedColor + "\"、\"" + activity.selectedSize + "\"");
                // When selectedColor is still "", the tap just records the size and waits for a
                // color.
                if (!activity.selectedColor.equals("")) {// 判断是否已选择颜色
                    activity.loadSpecifications(goodsId);
                }
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
