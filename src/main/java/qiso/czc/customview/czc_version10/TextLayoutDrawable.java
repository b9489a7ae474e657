/*
 * Draws a piece of text as a Drawable. The constructor sets up a shared TextPaint from the theme's
 * textAppearance, reading size, typeface, style and color, with black at 15 px as the defaults.
 * Each setter that changes text, size or typeface rebuilds a StaticLayout as wide as the text's
 * desired width and invalidates the drawable. The text color comes from a ColorStateList and is
 * re-resolved on each drawable state change. The intrinsic size is read from the bounds field,
 * which holds the layout size until onBoundsChange replaces it with the assigned bounds. When
 * textPath is set, the text is drawn along that path instead of through the layout.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextLayoutDrawable extends Drawable {

    private TextPaint paint;
    private ColorStateList textColors;
    private StaticLayout layout;
    /**
     * Reports the intrinsic size. updateLayout sets it to the layout size, and onBoundsChange
     * overwrites it with the assigned bounds.
     */
    private Rect bounds;
    private Resources resources;

    private CharSequence text = "";
    private Path textPath;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    /**
     * The order of TEXT_ATTRS sets the index values matched by the switch in the constructor: size
     * 0, typeface 1, style 2, color 3.
     */
    private static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance};
    private static final int[] TEXT_ATTRS =
            new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
                    android.R.attr.textColor};

    public TextLayoutDrawable(Context context) {
        int color = Color.BLACK;
        resources = context.getResources();
        bounds = new Rect();
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setDither(true);
        int typefaceIndex = -1;
        int styleIndex = -1;
        float textSize = 15;
        Typeface tf = null;
        ColorStateList textColor = null;
        // Looks up the theme's textAppearance style. The result is -1 when the theme does not
        // define one.
        TypedArray array = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        int textAppearanceResId = array.getResourceId(0, -1);
        array.recycle();
        // Set to null so the check below can tell whether a textAppearance array was actually
        // obtained.
        array = null;
        if (textAppearanceResId != -1) {
            array = context.obtainStyledAttributes(textAppearanceResId, TEXT_ATTRS);
        }
        if (array != null) {
            // Only the attributes present in the style are visited. getIndex returns each one's
            // position in TEXT_ATTRS, so a textColor entry yields 3.
            for (int i = 0; i < array.getIndexCount(); i++) {
                int indexOfAttr = array.getIndex(i);
                switch (indexOfAttr) {
                    case 0:
                        textSize = array.getDimensionPixelSize(indexOfAttr, (int) textSize);
                        break;
                    case 1:
                        typefaceIndex = array.getInt(indexOfAttr, typefaceIndex);
                        break;
                    case 2:
                        styleIndex = array.getInt(indexOfAttr, styleIndex);
                        break;
                    case 3:
                        textColor = array.getColorStateList(indexOfAttr);
                        break;
                    default:
                        break;
                }
            }
            array.recycle();
        }
        if (textColor == null) {
            textColor = ColorStateList.valueOf(color);
        }
        setTextColor(textColor);
        setTextSizePx(textSize);
        // Values 1 to 3 select sans serif, serif or monospace. Any other value leaves tf null,
        // which setTypefaceStyle treats as the default family.
        switch (typefaceIndex) {
            case 1:
                tf = Typeface.SANS_SERIF;
                break;
            case 2:
                tf = Typeface.SERIF;
                break;
            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }
        setTypefaceStyle(tf, styleIndex);
    }

    /**
     * A null text is stored as an empty string, so layout and drawing always receive a non-null
     * sequence.
     */
    public void setText(CharSequence text) {

        if (text == null) {
            text = "";
        }
        this.text = text;
        updateLayout();
    }

    public void setTextSize(int unit, float textSize) {

        setTextSizePx(TypedValue.applyDimension(unit, textSize, resources.getDisplayMetrics()));
    }

    /**
     * The layout is rebuilt only when the pixel size actually changes.
     */
    private void setTextSizePx(float textSizePx) {

        if (textSizePx != paint.getTextSize()) {
            paint.setTextSize(textSizePx);
            updateLayout();
        }
    }

    public void setTypeface(Typeface typeface) {

        if (paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
            updateLayout();
        }
    }

    /**
     * For a positive style, the method builds a typeface with that style. Any bold (1) or italic
     * (2) bits the typeface does not supply are faked on the paint with fake bold and a -0.25
     * skew. A style of 0 or less clears both effects.
     */
    public void setTypefaceStyle(Typeface typeface, int style) {
        int typefaceStyle;
        boolean fakeBold = true;
        float skewX;
        if (style > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(style);
            } else {
                typeface = Typeface.create(typeface, style);
            }
            setTypeface(typeface);
            if (typeface != null) {
                typefaceStyle = typeface.getStyle();
            } else {
                typefaceStyle = 0;
            }
            // style bits the typeface does not provide are simulated on the paint
            style = (typefaceStyle ^ -1) & style;
            TextPaint textPaint = this.paint;
            // Example: a requested style of 3 with a typeface that only provides bold (1) leaves 2
            // after masking. That gives no fake bold, but a -0.25 skew to fake italic.
            if ((style & 1) == 0) {
                fakeBold = false;
            }
            textPaint.setFakeBoldText(fakeBold);
            textPaint = this.paint;
            if ((style & 2) != 0) {
                skewX = -0.25f;
            } else {
                skewX = 0.0f;
            }
            textPaint.setTextSkewX(skewX);
            return;
        }
        this.paint.setFakeBoldText(false);
        this.paint.setTextSkewX(0.0f);
        setTypeface(typeface);
    }

    public void setTextColor(int textColor) {

        setTextColor(ColorStateList.valueOf(textColor));
    }

    public void setTextColor(ColorStateList textColors) {

        this.textColors = textColors;
        updateColor(getState());
    }

    /**
     * The width is the ceiling of the desired width, so text only breaks at its own line breaks.
     * The layout uses spacing multiplier 1, no extra spacing and no font padding. With a path set
     * there is no layout, and the empty bounds make the intrinsic size -1.
     */
    private void updateLayout() {

        int w = 0;
        if (textPath != null) {
            layout = null;
            bounds.setEmpty();
        } else {
            w = (int) Math.ceil((double) Layout.getDesiredWidth(text, paint));
            layout = new StaticLayout(text, paint, w, alignment, 1, 0, false);
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }

        invalidateSelf();
    }

    /**
     * Uses -1 as the color when no state matches. Returns true only when the paint color changes,
     * which lets onStateChange ask for a redraw.
     */
    private boolean updateColor(int[] stateSet) {

        boolean changed = false;
        int color = textColors.getColorForState(stateSet, -1);
        if (paint.getColor() != color) {
            changed = true;
            paint.setColor(color);
        }

        return changed;
    }

    @Override
    public boolean isStateful() {

        return textColors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {

        return updateColor(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {

        // After this, the intrinsic width and height report the assigned bounds rather than the
        // text size.
        this.bounds.set(bounds);
    }

    @Override
    public int getIntrinsicHeight() {

        // -1 tells callers there is no intrinsic height.
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {

        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving and then restoring to the saved count keeps the translation from affecting later
        // drawing on the same canvas.
        int restoreTo = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (textPath == null) {
            layout.draw(canvas);
        } else {
            canvas.drawTextOnPath(text.toString(), textPath, 0, 0, paint);
        }

        canvas.restoreToCount(restoreTo);
    }

    @Override
    public void setAlpha(int alpha) {

        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public int getOpacity() {

        // Always reports translucent, because anti-aliased text leaves partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

        if (paint.getColorFilter() != cf) {
            paint.setColorFilter(cf);
        }
    }
}
