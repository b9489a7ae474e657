/*
 * LinearLayout that inflates the shared empty-state layout, clears its message and fills itself
 * with that layout, centered. setEmtryStringTx later puts the caller's text into the message view.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalvevex.cn.R;

public class EmtryView extends LinearLayout {
    public EmtryView(Context context) {
        super(context);
        initView(context);
    }

    public EmtryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmtryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null parent; only the none_layout view is kept and added with
        // MATCH_PARENT params and centered gravity, and its message text starts empty.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        ((TextView)view.findViewById(R.id.none_text)).setText("");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(view,params);
    }

    /**
     * Finds the message view by id among this view's descendants. This works because every
     * constructor runs initView, which adds the inflated layout.
     */
    public void setEmtryStringTx(String text){
        ((TextView)findViewById(R.id.none_text)).setText(text);
    }
}
