/*
 * Lays out tag views in rows that wrap. onMeasure and onLayout walk the children with the same
 * wrap rule, so the positions that onLayout gives match the size that onMeasure reported. addLabel
 * creates each Label with a click handler that reads the listener only when a tap happens, so the
 * listener can be set before or after the tags are added. The text colour passed to setTextColor
 * applies only to tags added after it is set.
 */
package dalvevex.cn.zxing.part.AutoLabelUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Tags that fill a line from the left and wrap onto the next; tapping one hands it to the
 * listener. Each tag keeps its id as its tag; its text colour is a colour resource, for all tags
 * or for one.
 */
@NBSInstrumented
public class AutoLabelUI extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(Label label);
    }

    /**
     * Read at click time; while it is null, taps do nothing.
     */
    private OnLabelClickListener listener;
    /**
     * 0 means no colour resource has been set, and addLabel then uses its fallback colour.
     */
    private int textColorRes;
    /**
     * 8dp converted to pixels, used both between tags in a row and between rows; at density 2 it
     * is 16px.
     */
    private final int spacing;

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int colorRes) {
        textColorRes = colorRes;
    }

    public void addLabel(String text, int id) {
        addLabel(text, id, textColorRes);
    }

    public void addLabel(String text, int id, int colorRes) {
        // A resource id of 0 is treated as "none", so the fixed fallback colour is used instead of
        // a resource lookup.
        int color = colorRes != 0 ? getResources().getColor(colorRes) : 0xFF333333;
        final Label label = new Label(getContext(), text, color);
        // Stores the id boxed as an Integer, so callers read it back with (Integer) getTag().
        label.setTag(id);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) listener.onLabelClick(label);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        addView(label);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With an UNSPECIFIED width there is no limit to wrap against, so every tag stays on one
        // line.
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag is measured at its natural size and is never squeezed; a tag wider than the
            // row still gets a line of its own.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A wrap happens only when the row already holds a tag. Example with 16px spacing, no
            // padding, width 300 and tags 100 wide: the tags start at x 0 and 116, the third would
            // end at 332, so it moves to the next row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Subtracts the trailing spacing, so the reported width ends at the widest row's last
            // tag; in the example above that is 216.
            right = Math.max(right, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(right + getPaddingRight(), widthSpec),
                resolveSize(y + lineHeight + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Applies the actual width to the same wrap rule as onMeasure; if the two methods' rules
        // differ, tags land outside the measured area.
        int width = r - l, x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
