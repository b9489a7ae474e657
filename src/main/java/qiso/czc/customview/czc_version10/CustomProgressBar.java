package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The coupon and flash-sale progress bar: TimeSellProgressBar with its progress (0 to 100), text
 * and colours set one by one; as tall as the line unless the layout says otherwise.
 */
public class CustomProgressBar extends TimeSellProgressBar {

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressDesc(String desc) {
        text = desc == null ? "" : desc;
        invalidate();
    }

    public void setProgressDescColor(int color) {
        textColor = color;
        invalidate();
    }

    /** The colour of the bar's empty part. */
    public void setProgressBgColor(int color) {
        backgroundColor = color;
        bufferColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(strokeWidth + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }
}
