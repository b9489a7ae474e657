/*
 * Slices are kept in the order they are added, and each add or thickness change redraws. onDraw
 * paints the whole ring as a background track first. It then draws one arc per slice with a
 * positive value, sized by that value's share of the sum of positive values and running clockwise
 * from -90 degrees. Last, it stacks the titles as a block centred on the middle, each line as tall
 * as its text size.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.model.cn.PieSlice;

/**
 * A ring cut into the slices added to it, each as wide as its share of all the values, starting
 * at twelve o'clock; the slices' titles stand one under another in the middle.
 */
public class PieGraph extends View {

    private final List<PieSlice> slices = new ArrayList<>();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Ring stroke width in pixels; 20 dp unless setThickness changes it.
     */
    private int thickness;

    public PieGraph(Context context) {
        this(context, null);
    }

    public PieGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        thickness = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        invalidate();
    }

    public void addSlice(PieSlice slice) {
        slices.add(slice);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Half the stroke is taken off because a stroke is centred on the oval's edge; this keeps
        // the ring inside the view.
        float radius = Math.min(cx, cy) - thickness / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(thickness);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, ringPaint);
        float total = 0;
        // Values at or below zero count as nothing, so they cannot shrink the other slices'
        // shares.
        for (PieSlice slice : slices) total += Math.max(0, slice.getValue());
        float start = -90;
        for (PieSlice slice : slices) {
            // With a zero total only the track is drawn and the division below is never reached;
            // slices that are not positive take no angle.
            if (total <= 0 || slice.getValue() <= 0) continue;
            // For example, values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees; the
            // first runs from twelve to three o'clock.
            float sweep = 360 * slice.getValue() / total;
            ringPaint.setColor(slice.getColor());
            canvas.drawArc(oval, start, sweep, false, ringPaint);
            start += sweep;
        }
        float height = 0;
        for (PieSlice slice : slices) if (slice.getTitle() != null) height += size(slice);
        // The block's top is half its total height above the centre.
        float y = cy - height / 2;
        for (PieSlice slice : slices) {
            if (slice.getTitle() == null) continue;
            textPaint.setTextSize(size(slice));
            y += size(slice);
            // y is the bottom of this line; raising the baseline by the descent keeps descenders
            // inside the line.
            canvas.drawText(slice.getTitle(), cx, y - textPaint.descent(), textPaint);
        }
    }

    private float size(PieSlice slice) {
        // A slice's own size is used in pixels when it is positive; otherwise the text is 14 sp.
        return slice.getSize() > 0 ? slice.getSize() : 14 * getResources().getDisplayMetrics().scaledDensity;
    }
}
