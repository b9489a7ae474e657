package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 类描述：自动适应字体大小的TextView,支持大小缩小效果
 */
public class CustomTextView extends TextView {

  /**
   * A size at or below this marks "no size"; as minSize, -1 lets the shrink loop run until the
   * text fits.
   */
  private static float defaultMinSize = -1;
  private static float defaultSize = 5;

  private Paint paint;
  private float minSize;
  private float currentSize;

  public CustomTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  private void initPaint() {
    paint = new Paint();
    paint.set(this.getPaint());
    // getTextSize() returns pixels; it is kept in sp because fitTextToWidth multiplies this value by scaledDensity.
    currentSize = this.getTextSize() / getContext().getResources().getDisplayMetrics().scaledDensity;

    if (currentSize <= defaultMinSize)
      currentSize = defaultSize;

    minSize = defaultMinSize;
  }

  /**
   * Resize the font so the specified text fits in the text box assuming the text box is the specified width.
   */
  private void fitTextToWidth(final String text, final int viewWidth) {

    // Before the first layout the width is 0, so nothing is resized until onSizeChanged supplies a
    // real width.
    if (viewWidth <= 0)
      return;

    int targetWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
    float size = currentSize;
    float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
    paint.setTextSize(size * scale);
    // Shrinks in steps of 5 while the text is wider than the space inside the padding.
    while (size > minSize && paint.measureText(text) > targetWidth) {
      size -= 5;
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      // how many lines of the current size fit into the view's height
      float numberOf = (float) (getHeight() / (Math.ceil(fontMetrics.descent - fontMetrics.top) - 2));
      // Stops once the available lines cover how many widths the text spans, with at least 1.75
      // lines; the size applied is then one 5-step below the size just measured.
      if (numberOf >= paint.measureText(text) / targetWidth && numberOf >= 1.75)
        break;
      if (size <= minSize) {
        size = minSize; // too small
        break;
      }
      paint.setTextSize(size * scale);
    }

    // The single-argument setTextSize takes sp.
    this.setTextSize(size);
  }

  @Override
  protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
    super.onTextChanged(text, start, before, after);
    this.fitTextToWidth(text.toString(), this.getWidth());
  }

  @Override
  protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    // Height-only changes keep the current size.
    if (w != oldw) {
      this.fitTextToWidth(getText().toString(), w);
    }
  }
}
