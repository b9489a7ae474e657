package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The deposit and final-price views of the presale detail screens; shows the price as
 * PriceTextView does (the screens grey it out with setTextColor when the presale is over).
 */
public class ParticularsPresellPriceTextView extends PriceTextView {

    public ParticularsPresellPriceTextView(Context context) {
        super(context);
    }

    public ParticularsPresellPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
