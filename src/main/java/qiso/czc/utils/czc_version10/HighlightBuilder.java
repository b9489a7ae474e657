/*
 * Colors the first occurrence of a keyword inside a text with a color resource and exposes the
 * result as a SpannableStringBuilder. Call highlight() first, because getSpannable() returns the
 * styled text only after a successful highlight().
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 高亮效果
 */
public class HighlightBuilder {

    private SpannableStringBuilder spannable;
    private int start = 0;
    private int end = 0;
    private String text;
    private String keyword;
    private Context context;
    private int color;

    public HighlightBuilder(Context context, String text, String keyword, int color) {
        this.context = context;
        this.text = text;
        this.keyword = keyword;
        this.color = color;
    }

    /**
     * Returns null instead of this when the text or keyword is empty or the keyword is absent, so
     * chaining getSpannable() on the result needs a null check.
     */
    public HighlightBuilder highlight() {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword))
            return null;
        if (text.contains(keyword)) {
            // Only the first occurrence is colored: in "abcabc" with keyword "bc" the span covers
            // indices 1 to 3.
            start = text.indexOf(keyword);
            end = start + keyword.length();
            spannable = new SpannableStringBuilder(text);
            // 资源id被替换为解析后的颜色值
            color = context.getResources()
                    .getColor(color);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge of the keyword
            // uncolored.
            spannable.setSpan(span, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            return null;
        }
        return this;
    }

    public SpannableStringBuilder getSpannable() {
        return spannable != null ? spannable : null;
    }
}
