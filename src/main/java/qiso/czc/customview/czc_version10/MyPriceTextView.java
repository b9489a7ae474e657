package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The price view of the sku quantity rows; shows the price as PriceTextView does.
 */
public class MyPriceTextView extends PriceTextView {

    public MyPriceTextView(Context context) {
        super(context);
    }

    public MyPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
