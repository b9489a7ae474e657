/*
 * Builds styled text one segment at a time. of starts a Builder with a first pending segment,
 * setters record styles for it, and append or build flushes it. A flush appends the segment to a
 * single SpannableStringBuilder and attaches a span for each recorded style over only that
 * segment's range. It then resets each style so none carries into the next segment. Only
 * foregroundColor and relativeSize have setters here. The remaining style fields start unset,
 * false or null, so their branches in applySpans add nothing unless those fields hold a value.
 */
package qiso.czc.utils.czc_version10;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

/**
 * 功能：构建带样式的文本
 */
public class SpanBuilderFactory {
    /**
     * The given text becomes the first pending segment, styled by the setter calls made before the
     * next append or build.
     */
    public static Builder of(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private SpannableStringBuilder builtText;
        /**
         * Flags for most spans of the current segment. They reset to SPAN_EXCLUSIVE_EXCLUSIVE
         * after each flush, so text later inserted at either edge of a span does not pick up its
         * style.
         */
        private int spanFlags;
        private CharSequence text;
        // 表示颜色未设置的默认值
        private int textColor = 301989888;
        private int foregroundColor;
        private int backgroundColor;
        private boolean hasLeadingMargin;
        private int leadingFirst;
        private int leadingRest;
        private int quoteColor;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        /**
         * -1 marks relativeSize and scaleX as unset, in the same way textColor marks the colors.
         */
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typefaceName;
        private Layout.Alignment alignment;
        private Bitmap bitmap;
        /**
         * Each image source has its own has-flag. When several are set, applySpans picks bitmap,
         * then drawable, then URI, then resource id, and adds only one ImageSpan.
         */
        private boolean hasBitmap;
        private Drawable imageDrawable;
        private boolean hasImageDrawable;
        private int imageResId;
        private boolean hasImageResId;
        private Uri imageUri;
        private boolean hasImageUri;
        private ClickableSpan clickableSpan;
        private String url;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        /**
         * Output starts empty, and the first text is appended only at the first flush.
         */
        private Builder(CharSequence text) {
            this.text = text;
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = this.textColor;
            this.backgroundColor = this.textColor;
            this.quoteColor = this.textColor;
            this.relativeSize = -1.0F;
            this.scaleX = -1.0F;
            this.builtText = new SpannableStringBuilder();
        }

        public Builder foregroundColor(int color) {
            this.foregroundColor = color;
            return this;
        }

        public Builder relativeSize(float sizeRatio) {
            this.relativeSize = sizeRatio;
            return this;
        }

        /**
         * Flushes the pending segment with its styles, then makes text the new pending segment, so
         * styles set after this call apply only to the new text. For example,
         * of("¥").foregroundColor(c).append("99").build() colors only "¥".
         */
        public Builder append(CharSequence text) {
            this.applySpans();
            this.text = text;
            return this;
        }

        /**
         * Flushes the last segment and returns the builder that holds all segments. text is kept
         * after a flush, so each further build call appends it again.
         */
        public SpannableStringBuilder build() {
            this.applySpans();
            return this.builtText;
        }

        private void applySpans() {
            // start and end cover only the text appended in this flush: with "¥" already present
            // and "99" appended, start is 1 and end is 3.
            int start = this.builtText.length();
            this.builtText.append(this.text);
            int end = this.builtText.length();
            // Each block adds its span only when the field differs from its unset value, then
            // resets the field, so every style lasts for one segment.
            if (this.foregroundColor != this.textColor) {
                builtText.setSpan(new ForegroundColorSpan(this.foregroundColor), start, end, this.spanFlags);
                this.foregroundColor = this.textColor;
            }

            if (this.backgroundColor != this.textColor) {
                builtText.setSpan(new BackgroundColorSpan(this.backgroundColor), start, end, this.spanFlags);
                this.backgroundColor = this.textColor;
            }

            if (this.hasLeadingMargin) {
                this.builtText.setSpan(new LeadingMarginSpan.Standard(this.leadingFirst, this.leadingRest), start,
                        end, this.spanFlags);
                this.hasLeadingMargin = false;
            }

            if (this.quoteColor != this.textColor) {
                // Quote and bullet spans are attached with flags 0 instead of spanFlags.
                builtText.setSpan(new QuoteSpan(this.quoteColor), start, end, 0);
                this.quoteColor = this.textColor;
            }

            if (this.hasBullet) {
                this.builtText.setSpan(new BulletSpan(this.bulletGapWidth, this.bulletColor), start, end, 0);
                this.hasBullet = false;
            }

            if (this.relativeSize != -1.0F) {
                this.builtText.setSpan(new RelativeSizeSpan(this.relativeSize), start, end, this.spanFlags);
                this.relativeSize = -1.0F;
            }

            if (this.scaleX != -1.0F) {
                this.builtText.setSpan(new ScaleXSpan(this.scaleX), start, end, this.spanFlags);
                this.scaleX = -1.0F;
            }

            if (this.strikethrough) {
                this.builtText.setSpan(new StrikethroughSpan(), start, end, this.spanFlags);
                this.strikethrough = false;
            }

            if (this.underline) {
                this.builtText.setSpan(new UnderlineSpan(), start, end, this.spanFlags);
                this.underline = false;
            }

            if (this.superscript) {
                this.builtText.setSpan(new SuperscriptSpan(), start, end, this.spanFlags);
                this.superscript = false;
            }

            if (this.subscript) {
                this.builtText.setSpan(new SubscriptSpan(), start, end, this.spanFlags);
                this.subscript = false;
            }

            if (this.bold) {
                this.builtText.setSpan(new StyleSpan(Typeface.BOLD), start, end, this.spanFlags);
                this.bold = false;
            }

            if (this.italic) {
                this.builtText.setSpan(new StyleSpan(Typeface.ITALIC), start, end, this.spanFlags);
                this.italic = false;
            }

            if (this.boldItalic) {
                this.builtText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, this.spanFlags);
                this.boldItalic = false;
            }

            if (this.typefaceName != null) {
                this.builtText.setSpan(new TypefaceSpan(this.typefaceName), start, end, this.spanFlags);
                this.typefaceName = null;
            }

            if (this.alignment != null) {
                this.builtText.setSpan(new AlignmentSpan.Standard(this.alignment), start, end, this.spanFlags);
                this.alignment = null;
            }

            if (this.hasBitmap || this.hasImageDrawable || this.hasImageUri || this.hasImageResId) {
                if (this.hasBitmap) {
                    // Bitmap, URI and resource-id images are built with the application context
                    // taken from ImageLoaderApplication; the drawable case needs no context.
                    this.builtText.setSpan(new ImageSpan(ImageLoaderApplication.getAppContext(), this.bitmap), start,
                            end, this.spanFlags);
                    this.bitmap = null;
                    this.hasBitmap = false;
                } else if (this.hasImageDrawable) {
                    this.builtText.setSpan(new ImageSpan(this.imageDrawable), start, end, this.spanFlags);
                    this.imageDrawable = null;
                    this.hasImageDrawable = false;
                } else if (this.hasImageUri) {
                    this.builtText.setSpan(new ImageSpan(ImageLoaderApplication.getAppContext(), this.imageUri),
                            start, end, this.spanFlags);
                    this.imageUri = null;
                    this.hasImageUri = false;
                } else {
                    this.builtText.setSpan(new ImageSpan(ImageLoaderApplication.getAppContext(), this.imageResId),
                            start, end, this.spanFlags);
                    this.imageResId = 0;
                    this.hasImageResId = false;
                }
            }

            if (this.clickableSpan != null) {
                this.builtText.setSpan(this.clickableSpan, start, end, this.spanFlags);
                this.clickableSpan = null;
            }

            if (this.url != null) {
                this.builtText.setSpan(new URLSpan(this.url), start, end, this.spanFlags);
                this.url = null;
            }

            if (this.hasBlur) {
                this.builtText.setSpan(new MaskFilterSpan(new BlurMaskFilter(this.blurRadius, this.blurStyle)),
                        start, end, this.spanFlags);
                this.hasBlur = false;
            }

            // Restores the default flags for the next segment.
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
