/*
 * Clips drawing to a circle centred in the view, with a radius of half the smaller side, then lets
 * ImageView draw the picture inside that clip.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture cut to the largest circle that fits (user avatars).
 */
public class CircularImage extends ImageView {

    private final Path circle = new Path();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // For a 200 by 100 view, the circle is centred at (100, 50) with radius 50.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring to the saved count undoes the clip, so drawing after this method is not cut.
        canvas.restoreToCount(saved);
    }
}
