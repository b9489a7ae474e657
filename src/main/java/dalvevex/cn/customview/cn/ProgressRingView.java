/*
 * The progress is kept clamped to 0–100, and setProgress redraws. onDraw paints a full background
 * ring, then an arc from the top at 3.6 degrees per percent, and writes the percentage centred
 * inside.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100), the percentage inside.
 */
public class ProgressRingView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always within 0–100; 0 until set.
     */
    private int progress;

    public ProgressRingView(Context context) {
        this(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(0xFF333333);
    }

    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        // The default is 100 dp; the height asked for is never more than the resolved width, so a
        // narrow parent still gets a square-ish ring.
        setMeasuredDimension(width, resolveSize(Math.min(width, size), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // Takes a full stroke width off the half-size, so the ring leaves a margin inside the
        // view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFE32405);
        // For example, 25 gives 90 degrees, from twelve to three o'clock; the 100f keeps the
        // division in floating point.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, ringPaint);
        // Ascent is negative and descent positive, so subtracting their half-sum from cy centres
        // the text vertically on the ring.
        canvas.drawText(progress + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
