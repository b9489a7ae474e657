package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a price the caller has already formatted ("12.50") as "¥12.50", the yuan sign and the
 * decimals smaller than the whole yuan.
 */
public class PriceTextView extends TextView {

    static final String YUAN = "¥";
    static final float SMALL = 0.7f;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPriceText(String price) {
        setText(priceSpan(price));
    }

    /**
     * "12.50" gives "¥12.50" with "¥" and ".50" at 0.7 of the text size; a price without a point
     * ("12") has only the sign made smaller. An empty price shows "¥0.00".
     */
    static CharSequence priceSpan(String price) {
        String p = TextUtils.isEmpty(price) ? "0.00" : price.trim();
        if (p.startsWith(YUAN) || p.startsWith("￥")) {
            p = p.substring(1);
        }
        SpannableString text = new SpannableString(YUAN + p);
        text.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int point = text.toString().indexOf('.');
        if (point > 0) {
            text.setSpan(new RelativeSizeSpan(SMALL), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
