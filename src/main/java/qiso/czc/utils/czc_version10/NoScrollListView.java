/*
 * ListView whose height is measured to fit all of its rows, not a scrolling window.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {

  public NoScrollListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A very large AT_MOST bound lets ListView measure the sum of every row's height instead of
    // being limited by the parent.
    int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST); // 最大“2^29 - 1”的值
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
