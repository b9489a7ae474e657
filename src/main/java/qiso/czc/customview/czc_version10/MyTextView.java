package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods-name text view the lists and detail screens bind: the name with a small type icon in
 * front of it (setResImageLefttText), as MyGoodNameTextView draws it.
 */
public class MyTextView extends MyGoodNameTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
