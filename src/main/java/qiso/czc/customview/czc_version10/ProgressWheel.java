/*
 * A spinner drawn entirely in onDraw. It always draws the grey ring. While spinning, it adds a 90°
 * arc at the current angle, advances the angle and schedules the next draw 16 ms later. The
 * animation is therefore a redraw loop: startSpinning starts it, and it ends at the first draw
 * after stopSpinning clears the flag.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading wheel: a grey ring with an arc that turns round it while spinning.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean spinning;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4dp wide.
        float width = 4 * context.getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(0xFFE32405);
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        // Resetting the angle makes the next start begin at the top again.
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke inside the view instead of clipped at its
        // edges.
        float inset = rimPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, rimPaint);
        if (!spinning) return;
        // Offsetting by -90 puts angle 0 at twelve o'clock, since drawArc measures from three
        // o'clock.
        canvas.drawArc(oval, angle - 90, 90, false, barPaint);
        // Wraps round, e.g. 350 + 10 gives 0.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(16);
    }
}
