/*
 * Draws a filled circle centred in the drawable's draw bounds and sized to the smaller side; for
 * 100x60 bounds the radius is 30.
 */
package qiso.czc.customview.czc_version10.spinkit;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleSpinner extends BaseSpinner
{
    @Override
    public ValueAnimator createAnimator()
    {
        return null;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint)
    {
        // Nothing is drawn while no bounds are set.
        if (getDrawBounds() != null)
        {
            int radius = Math.min(getDrawBounds()
                    .width(), getDrawBounds().height()) / 2;
            canvas.drawCircle(getDrawBounds().centerX(), getDrawBounds()
                    .centerY(), radius, paint);
        }

    }
}
