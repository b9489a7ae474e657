package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import qiso.czc.utils.czc_version10.NumberFormatUtils;

public class MoneyTextView extends TextView{
	public MoneyTextView(Context context) {
		super(context);
	}

	public MoneyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MoneyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The text must contain a '.', otherwise lastIndexOf returns -1 and setSpan throws. With
	 * "12.50", "¥12" is drawn at 15dp and the 11dp span runs from the '.' to the
	 * last character.
	 */
	public void setMoney(String money){
		money = "¥" + money;
		String copy = money;
		Spannable str = new SpannableString(money);
		str.setSpan(new AbsoluteSizeSpan(15, true), 0, copy.lastIndexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		str.setSpan(new AbsoluteSizeSpan(11, true), copy.lastIndexOf("."), copy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		setText(str);
	}

	public void setMoney(double money){
		setMoney(NumberFormatUtils.formatDecimal(money));
	}

}
