/*
 * Makes an ExpandableListView measure itself at the full height of its content instead of the
 * height its parent offers.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class Custom_expandableListView extends ExpandableListView {

    public Custom_expandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the list report its whole content height; the value
        // is shifted right by two because a MeasureSpec keeps the mode in its top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
