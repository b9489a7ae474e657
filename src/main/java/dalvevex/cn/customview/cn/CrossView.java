/*
 * Draws a plus sign as two strokes with rounded ends, centred in the view, each spanning two
 * thirds of the shorter side. open and close only animate the view's rotation property, so onDraw
 * never changes and the 45-degree turn is what makes the plus read as a cross.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A "+" button that turns into "×" while what it opened is open (open/close turn it).
 */
public class CrossView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrossView(Context context) {
        this(context, null);
    }

    public CrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 dp, scaled by screen density so it keeps the same apparent thickness on
        // every screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void open() {
        // A new rotation animation on the same view replaces one that is still running, so calling
        // open during a close turns from the current angle.
        animate().rotation(45f).setDuration(200).start();
    }

    public void close() {
        animate().rotation(0f).setDuration(200).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 24 dp square; resolveSize keeps that size unless the parent demands an exact
        // size or sets a smaller limit.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For example, in a 72 px square half is 24, so each stroke runs 48 px, which is two
        // thirds of the side.
        float half = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(cx, cy - half, cx, cy + half, paint);
    }
}
