/*
 * Makes a GridView measure itself at its full content height and records the top edge from its
 * last layout pass, logging the bounds each time.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.GridView;

public class Custom_gridView extends GridView{

	public Custom_gridView(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	} 

	public Custom_gridView(Context context) { 
		super(context); 
	}

	public Custom_gridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle); 
	}
	
	public int top;
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Stores the top passed to the most recent layout pass, which getTopHAHA returns; it stays
		// 0 until the first layout.
		top=t;
		Log.e("aaaa","l="+l+",t="+t+" r="+r+" b="+b);
	}
	
	public int getTopHAHA(){
		return top;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Same measure trick as in the expandable list: AT_MOST with Integer.MAX_VALUE >> 2 fits
		// the size bits and makes the grid measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 
				super.onMeasure(widthMeasureSpec, expandSpec); 

	}

}
