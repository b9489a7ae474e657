/*
 * Draws the 27 index entries, A to Z and "#", evenly down its height, and maps a touch's y
 * position to one of them. The listener hears each change of letter and the release. The touched
 * entry is drawn highlighted until the finger lifts.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside a brand list: touching a letter reports it (onTouchingLetter, also
 * named onLetterChanged), lifting the finger reports onTouchUp (also onLetterReleased).
 */
public class AssortView extends View {

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AssortListener listener;
    /**
     * Index of the highlighted entry, or -1 when no finger is down.
     */
    private int selected = -1;

    public AssortView(Context context) {
        this(context, null);
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchAssortAssortListener(AssortListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is twice the text size wide and 1.5 text sizes per entry tall. With 12
        // sp at density 2 (24 px) that is 48 by 972 px, which the parent's spec may override.
        int width = resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec);
        int height = resolveSize((int) (paint.getTextSize() * 1.5f * LETTERS.length), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#E32405") : Color.parseColor("#666666"));
            // This baseline centres each letter in its cell. Ascent is negative, so subtracting
            // half of ascent plus descent moves the baseline below the cell centre by half the
            // glyph height.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The y position picks an entry by proportion: y 500 in a height of 972 gives 500 / 972 ×
        // 27 ≈ 13.9, entry 13, "N". Clamping keeps a finger dragged above or below the view on "A"
        // or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears a letter only when it differs from the last one, not on every
                // move inside the same cell.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchingLetter(LETTERS[index]);
                    }
                }
                // Returning true on ACTION_DOWN keeps the moves and the release coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Override one name of each pair; the other name forwards to it. */
    public static abstract class AssortListener {

        public void onTouchingLetter(String letter) {
            onLetterChanged(letter);
        }

        public void onLetterChanged(String letter) {
        }

        public void onTouchUp() {
            onLetterReleased();
        }

        public void onLetterReleased() {
        }
    }
}
