/*
 * A TextView that draws a small icon before a name using image spans. Leading spaces are added as
 * placeholders, and ImageTextSpan draws a drawable in place of a placeholder character, centred on
 * the line. The first setter takes a resource icon only. The second also takes an image URL, which
 * Glide loads as a bitmap into placeholder 0, calling setText again when it arrives.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 自定义的名称textView
 */
public class MyGoodNameTextView extends TextView {
	public MyGoodNameTextView(Context context) {
		super(context);
	}


	public MyGoodNameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGoodNameTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 要在名称前面加一个小图标
	 *
	 * @param imageLeftRes 图标资源
	 * @param name         名称
	 */
	public void setResImageLefttText(int imageLeftRes, String name) {
		// A value of 0 or below is treated as no icon, and the plain name is shown.
		if (imageLeftRes > 0) {
			// Two spaces: the span covers the first, and the second separates the icon from the
			// name.
			SpannableString ss = new SpannableString("  " + name);
			//使用自定义的textspan
			ImageTextSpan imgOne = new ImageTextSpan(getContext(), imageLeftRes);
			ss.setSpan(imgOne, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			setText(ss);
		} else {
			setText(name);
		}
	}


	/**
	 * 要在名称前面加一个小图标 imageLeftRes 或者 imageLeftUrl 只要有一个有值即可
	 *
	 * @param imageLeftUrl 网络地址
	 * @param imageLeftRes 资源
	 * @param name         名称
	 */
	public void setResImageLefttText(String imageLeftUrl, int imageLeftRes, String name) {
		SpannableString spannable = null;

		//资源图片还是网络图片，两个占位
		if (!TextUtils.isEmpty(imageLeftUrl) && imageLeftRes > 0) {
			spannable = new SpannableString("  " + name);
		} else {
			spannable = new SpannableString(" " + name);
		}

		//资源图片
		if (imageLeftRes > 0) {
			//使用自定义的textspan
			ImageTextSpan imgOne = new ImageTextSpan(getContext(), imageLeftRes);
			// With no URL the resource icon takes index 0; with a URL it moves to index 1, leaving
			// 0 for the downloaded bitmap.
			int resStart = TextUtils.isEmpty(imageLeftUrl) ? 0 : 1;
			spannable.setSpan(imgOne, resStart, resStart + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			setText(spannable);
		} else {
			// With no resource icon, the plain name is shown until a download finishes; only then
			// is the spannable with its placeholder shown.
			setText(name);
		}

		if (!TextUtils.isEmpty(imageLeftUrl)) {
			//设置资源链接
			final SpannableString finalSpannable = spannable;
			// The load is asynchronous. onResourceReady adds its span to the same spannable, so a
			// resource span already set at index 1 is kept. Any text set on the view in the
			// meantime is replaced.
			Glide.with(getContext()).load(imageLeftUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
						glideAnimation) {
					ImageTextSpan imgOne = new ImageTextSpan(getContext(), resource);
					finalSpannable.setSpan(imgOne, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					setText(finalSpannable);
				}
			});
		}
	}

	public class ImageTextSpan extends ImageSpan {

		public ImageTextSpan(Context context, int resourceId) {
			super(context, resourceId);
		}

		public ImageTextSpan(Context context, Bitmap b) {
			super(context, b);
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
			Drawable d = getDrawable();
			Rect rect = d.getBounds();
			if (fm != null) {
				Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
				int fontHeight = fmPaint.bottom - fmPaint.top;
				int drHeight = rect.bottom - rect.top;

				// Line metrics span the drawable height, shifted up by a quarter of the font
				// height: for a 40px drawable and a 32px font, ascent is -(20+8) = -28 and descent
				// is 20-8 = 12, which totals 40.
				fm.ascent = -(drHeight / 2 + fontHeight / 4);
				fm.descent = drHeight / 2 - fontHeight / 4;

				fm.top = fm.ascent;
				fm.bottom = fm.descent;
			}
			return rect.right;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
		                 float x,int top, int y, int bottom, Paint paint) {

			Drawable b = getDrawable();
			// save and restore keep the translation from shifting anything drawn after the span.
			canvas.save();
			// Vertically centres the drawable in the line box: with top 0, bottom 60 and a 40px
			// drawable, the offset is (60-40)/2 = 10.
			int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}
}
