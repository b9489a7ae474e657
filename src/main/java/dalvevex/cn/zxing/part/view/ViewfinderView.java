/*
 * Draws the scan overlay. The frame square is centred and 70% of the view's smaller side, the same
 * proportion CameraManager crops from each frame. drawViewfinder only requests a redraw.
 */
package dalvevex.cn.zxing.part.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Laid over the camera preview: darkens all but the centre square where the code is read, and
 * marks that square with a frame and a scan line.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 1080x1920 view gives a side of 756, with left 162 and top 582.
        int width = getWidth(), height = getHeight(), side = Math.min(width, height) * 7 / 10;
        int left = (width - side) / 2, top = (height - side) / 2, right = left + side, bottom = top + side;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four bands above, left of, right of and below the square darken everything except the
        // scan area.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        paint.setColor(0xFFE32405);
        // A 3px-high line across the square's middle, inset 8px from each side.
        canvas.drawRect(left + 8, (top + bottom) / 2 - 1, right - 8, (top + bottom) / 2 + 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
