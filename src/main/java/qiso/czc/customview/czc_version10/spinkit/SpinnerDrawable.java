package qiso.czc.customview.czc_version10.spinkit;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of the loading spinner drawables: keeps the alpha and the bounds to draw in, and leaves
 * the colour, the shape and its animation to the spinner.
 */
public abstract class SpinnerDrawable extends Drawable {

    private int alpha = 255;
    private Rect drawBounds;

    public abstract void setColor(int color);

    public abstract int getColor();

    public abstract ValueAnimator createAnimator();

    protected abstract void drawSelf(Canvas canvas);

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        drawSelf(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawBounds = new Rect(bounds);
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }
}
