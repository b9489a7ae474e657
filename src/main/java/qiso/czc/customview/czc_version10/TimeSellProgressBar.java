/*
 * Draws a horizontal progress bar with round ends and centred text over it. The constructor reads
 * the styled attributes into colour and size fields, falling back to dp and sp defaults converted
 * to pixels. setView stores a progress value, where 100 fills the whole length, together with a
 * label, then asks for a redraw. onDraw paints three round-capped lines along the vertical centre
 * (a full-width background, a slightly thinner buffer line, then the progress line from the left)
 * and finally the label, centred both ways.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.czc_version10.DensityUtils;

public class TimeSellProgressBar extends View {

	public static String TAG = TimeSellProgressBar.class.getName();
	/**
	 * 进度
	 */
	int progress;
	/**
	 * 描述
	 */
	String text = "";

	/**
	 * Kept from the constructor so initAttributes can read the styled attributes through it.
	 */
	Context context;

	// Attributes
	/**
	 * 进度条颜色
	 */
	int progressColor;
	/**
	 * 缓冲进度条颜色
	 */
	int bufferColor;
	/**
	 * 背景颜色
	 */
	int backgroundColor;

	/**
	 * 线条宽度
	 */
	int strokeWidth;
	/**
	 * 文字颜色
	 */
	int textColor;
	/**
	 * 文字大小
	 */
	int textSize;
	/**
	 * 内边距
	 */
	int lineInset;

	// Miscellaneous
	Paint paint;
	TextPaint textPaint;

	/**
	 * Constructor for code: with null attrs, every value comes from the fallbacks in
	 * initAttributes.
	 */
	public TimeSellProgressBar(Context context) {
		super(context);
		this.context = context;
		initAttributes(null);
	}

	public TimeSellProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAttributes(attrs);
	}

	/**
	 * Reads styleable indexes 0 to 6 in this order: progress colour, buffer colour, background
	 * colour, stroke width, text colour, text size and inset. Each falls back to the value shown
	 * when the attribute is absent. It also creates both paints, so it must run before onDraw.
	 */
	private void initAttributes(AttributeSet attrs) {
		// Load attributes
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeSellProgressBar, 0, 0);

		if (a != null) {
			progressColor = a.getColor(
					0,
					Color.parseColor("#FF5D0B"));

			bufferColor = a.getColor(1, Color.parseColor("#FFB891"));
			backgroundColor = a.getColor(2, Color.parseColor("#FF5D0B"));
			// Stroke defaults to 10dp and text to 10sp, both converted for the display density,
			// while the inset default is a raw 1 pixel.
			strokeWidth = a.getDimensionPixelOffset(3, dpToPx(10));
			textColor = a.getColor(4, Color.WHITE);
			textSize = a.getDimensionPixelOffset(5, spToPx(10));
			lineInset = a.getDimensionPixelOffset(6, 1);
			// Returns the TypedArray to the framework, so it must not be read after this line.
			a.recycle();
		}

		// Misc
		paint = new Paint();
		textPaint = new TextPaint();
	}

	/**
	 * Because invalidate is used, call this on the UI thread. Progress at or below 0 draws no
	 * progress line.
	 */
	public void setView(int progress, String text) {
		this.progress = progress;
		this.text = text;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the size in each MeasureSpec whatever its mode, so the view takes all the space the
		// parent offers, even for wrap_content.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = View.MeasureSpec.getSize(widthMeasureSpec);
		final int height = View.MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The view center Y then X
		final int centerHeight = getHeight() / 2;
		final int width = getWidth();

		// Dimension canvas
		paint.setAntiAlias(true);
		paint.setDither(true);//设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeWidth);
		// The ends move in by half the stroke because round caps stick out half a stroke past each
		// end. With width 300 and stroke 10, the line runs from 5 to 295 and its caps reach 0 and
		// 300.
		canvas.drawLine(strokeWidth / 2, centerHeight, width - (strokeWidth / 2), centerHeight, paint);

		paint.setColor(bufferColor);
		// The buffer line is lineInset thinner and its ends move in by lineInset/2, leaving a thin
		// rim of background colour around it.
		paint.setStrokeWidth(strokeWidth - lineInset);
		canvas.drawLine(strokeWidth / 2 + (lineInset / 2), centerHeight, width - (strokeWidth / 2) - (lineInset / 2),
				centerHeight, paint);

		// Progress goes back to the full stroke width, so it covers the rim left by the buffer
		// line.
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);
		if (progress > 0) {
			// Example: width 300, strokeWidth 10, lineInset 1 (lineInset/2 is 0 in int maths). At
			// 50 the end is 5 + round(2.9*50) = 150. At 100 it is 295, the right end; anything
			// beyond is clamped there by the next check.
			int progressEndX = (strokeWidth / 2) + (lineInset / 2)
					+ Math.round((((width - strokeWidth - (lineInset / 2) * 2) / 100f) * progress));
			int progressStartX = strokeWidth / 2 + (lineInset / 2);
			if (progressEndX > width - (strokeWidth / 2) - (lineInset / 2)) {
				progressEndX = width - (strokeWidth / 2) - (lineInset / 2);
			}

			canvas.drawLine(progressStartX, centerHeight, progressEndX, centerHeight, paint);
		}

		// 开始绘制文字
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(textColor);

		textPaint.measureText(text);
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// Moves the baseline so the middle of the text sits on the view centre, since ascent is
		// negative. With centre 50, ascent -30 and descent 8, the baseline is 50 - (-22)/2 = 61.
		float centerView = centerHeight - (metrics.ascent + metrics.descent) / 2;
		// Because the text align is CENTER, x marks the middle of the string rather than its left
		// edge.
		int x = getWidth() / 2;
		int y = Math.round(centerView);
		canvas.drawText(text, x, y, textPaint);

		Log.d(TAG, "getTop = "+getTop());
		Log.d(TAG, x + " "+y);
	}

	private int dpToPx(int pixels) {
		return DensityUtils.dpToPx(getContext(), pixels);
	}

	private int spToPx(int pixels) {
		return DensityUtils.sp2px(getContext(), pixels);
	}
}
