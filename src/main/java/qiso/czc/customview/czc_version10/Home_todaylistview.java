/*
 * A ListView that measures to the full height of all its rows instead of scrolling, so it can sit
 * inside another scrolling container.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class Home_todaylistview extends ListView{
	public Home_todaylistview(Context context) {
		super(context);
		
	}

	public Home_todaylistview(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public Home_todaylistview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Integer.MAX_VALUE >> 2 fits in the size bits a MeasureSpec keeps, and AT_MOST with that
	    // bound lets the list measure every row and report their total height.
	    int expandSpec = MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
