/*
 * Keeps one Matrix that maps the picture into the view. fitToFrame resets it so the picture covers
 * the square frame, drags translate it, and pinches scale it around the fingers. The frame is
 * recomputed on each size change as 80% of the shorter side, centred. getClippedBitmap renders the
 * view without the overlay and cuts out the frame's square.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Crops a picture to a square (avatars): the picture can be dragged and pinched under a centred
 * square frame, and getClippedBitmap returns what the frame covers.
 */
public class ClipImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * True only while getClippedBitmap draws, so that onDraw leaves out the shade and the border.
     */
    private boolean capturing;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the pinch focus, so the point between the fingers stays in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** What the frame covers, at the view's size. */
    public Bitmap getClippedBitmap() {
        Bitmap whole = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        capturing = true;
        draw(new Canvas(whole));
        capturing = false;
        int size = Math.max(1, (int) frame.width());
        // Width and height are cut back to the bitmap's edges so that rounding of the frame cannot
        // run past them.
        Bitmap clipped = Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top,
                Math.min(size, whole.getWidth() - (int) frame.left), Math.min(size, whole.getHeight() - (int) frame.top));
        whole.recycle();
        return clipped;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new picture starts fitted to the frame.
        fitToFrame();
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
        fitToFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 1080 × 1920 view the side is 864 and the frame runs from (108, 528) to (972,
        // 1392).
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitToFrame();
    }

    /** Scales the picture to cover the frame and centres it there. */
    private void fitToFrame() {
        Drawable d = getDrawable();
        // ImageView's constructor can set a drawable from the layout attributes before this
        // class's fields are initialised, so frame may still be null here.
        if (d == null || frame == null || frame.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the picture cover the frame rather than fit inside it. For a 2000
        // × 1000 picture and an 864 px frame, max(0.432, 0.864) = 0.864 gives 1728 × 864. The
        // picture moves to x = 540 − 864 = −324 and y = 960 − 432 = 528, so it fills the frame
        // with its sides spilling out.
        float scale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2, frame.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, so it can track pinches even while this method
        // handles drags.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the picture only with one finger and no pinch under way. lastX and
                // lastY are updated either way, so the next drag step starts from the current
                // point.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, tracking moves to a remaining finger so the picture does
                // not jump: if index 0 lifts, index 1 is used, otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (capturing) {
            return;
        }
        // Four strips darken everything around the frame: full-width strips above and below it,
        // then left and right strips between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }
}
