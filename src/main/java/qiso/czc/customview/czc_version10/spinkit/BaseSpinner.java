/*
 * Base drawable for spinners that share one anti-aliased Paint: subclasses only implement
 * drawShape, and drawSelf first loads the paint with the base color scaled by the drawable's
 * alpha. argbColor is recomputed whenever the color or alpha changes, so drawing never
 * recalculates it.
 */
package qiso.czc.customview.czc_version10.spinkit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class BaseSpinner extends SpinnerDrawable
{
    private Paint paint;
    private int argbColor;
    private int color;


    public BaseSpinner()
    {
        // paint is still unset here, but
        // updateArgbColor writes only argbColor.
        setColor(Color.WHITE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(argbColor);

    }

    @Override
    public void setColor(int color)
    {
        this.color = color;
        updateArgbColor();
    }
    @Override
    public int getColor()
    {
        return color;
    }
    @Override
    public void setAlpha(int alpha)
    {
        super.setAlpha(alpha);
        updateArgbColor();
    }
    // 把当前透明度乘进颜色的alpha通道
    private void updateArgbColor()
    {
        int alpha = getAlpha();
        // Example: alpha 128 and color 0xFFFF0000 give (128+1)*255>>8 = 128, so the result is
        // 0x80FF0000; adding alpha>>7 maps alpha 255 to 256, so full opacity keeps the color's own
        // alpha unchanged.
        argbColor = (alpha + (alpha >> 7)) * (color >>> 24) >> 8
                << 24 | (color << 8 >>> 8);
    }
    @Override
    public void setColorFilter(ColorFilter cf)
    {
        paint.setColorFilter(cf);

    }

    @Override
    protected final void drawSelf(Canvas canvas)
    {
        paint.setColor(argbColor);
        drawShape(canvas, paint);

    }

    public abstract void drawShape(Canvas canvas, Paint paint);

}
