/*
 * Watches the quantity field of the specification screen and keeps the activity's buyCount in step
 * with it. Empty text sets the count to 1 and shows "1" as a hint. "0" is rewritten to "1". A
 * number above a positive stock is rewritten to the stock. Each setText fires this watcher again
 * with the corrected text, which then takes the last branch.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 商品详情--商品详情--商品规格
 * 编辑框内容改变监听
 */
class Product_details_SpecificationActivity$2 implements TextWatcher {
    /**
     * The activity whose buyCount, numberEdit and stock this watcher reads and writes.
     */
    final Product_details_SpecificationActivity activity;

    Product_details_SpecificationActivity$2(Product_details_SpecificationActivity product_details_SpecificationActivity) {
        activity = product_details_SpecificationActivity;
    }

    @Override// 编辑框的内容发生改变之前的回调方法
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * 编辑框的内容正在发生改变时的回调方法
     *
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String str = s.toString();
        // 1.输入为空
        if (str.trim().equals("") && str.length() == 0) {
            activity.buyCount = 1;
            activity.numberEdit.setHint("1");
        }
        // 2.输入为0
        else if (str.trim().equals("0") && str.length() == 1) {
            activity.buyCount = 1;
            activity.numberEdit.setText("1");
            activity.numberEdit.setSelection(1);
        }
        // 3.输入大于库存量
        else if (activity.stock > 0 && Integer.valueOf(str.trim()) > activity.stock) {
            activity.buyCount = activity.stock;
            String stockStr = "" + activity.stock;
            activity.numberEdit.setText(stockStr);
            activity.numberEdit.setSelection(stockStr.length());
        } else {
            if (str.length() > 0) {
                activity.buyCount = Integer.valueOf(str.trim());
            }
        }
    }

    /**
     * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
     *
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
