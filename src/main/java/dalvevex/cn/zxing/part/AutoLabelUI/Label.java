/*
 * Holds a tag's text in a centred TextView padded 8dp to the sides and 4dp above and below;
 * getText returns the text as currently shown.
 */
package dalvevex.cn.zxing.part.AutoLabelUI;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tag of an AutoLabelUI, showing its text.
 */
public class Label extends FrameLayout {
    private final TextView textView;

    public Label(Context context, String text, int textColor) {
        super(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(textView);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
