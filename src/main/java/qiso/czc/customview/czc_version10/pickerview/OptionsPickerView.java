/*
 * A bottom-sheet picker of three NumberPicker wheels linked by index. setPicker loads the first
 * wheel, then fill loads the second from options2[first] and the third from
 * options3[first][second]. Changing the first wheel refills the second and third; changing the
 * second refills only the third. A wheel with no list is hidden. Confirm dismisses the dialog and
 * passes the listener the three wheel values.
 */
package qiso.czc.customview.czc_version10.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A bottom dialog with up to three linked wheels (for example province, city, county): the second
 * wheel lists the options under the first one's choice, the third those under the second's. Its
 * confirm button hands the three chosen indexes to the listener.
 */
@NBSInstrumented
public class OptionsPickerView<T> {

    /**
     * The three arguments are wheel positions. A hidden wheel reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Collects settings for build. The picker keeps the Builder itself, so cyclic is also read
     * each time a wheel is refilled.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        /**
         * contentTextSize 0 keeps the wheels' default text size.
         */
        private int titleColor = Color.BLACK, contentTextColor = Color.BLACK, contentTextSize;
        private boolean cyclic;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setContentTextColor(int color) {
            contentTextColor = color;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            contentTextSize = sp;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    /**
     * All three wheels always exist. The ones without items are hidden by setItems.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // 12dp converted to pixels, used as the padding of the bar's texts.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        // The bar holds cancel and confirm at their natural width, with the title between them at
        // weight 1.
        TextView cancel = barText(bar, "取消", 0, pad);
        barText(bar, builder.title, 1, pad).setTextColor(builder.titleColor);
        final TextView submit = barText(bar, "确定", 0, pad);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the wheel's inner edit field from taking focus and
            // opening the keyboard.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker's text colour and size setters exist only from API 29. On older systems
            // the wheels keep their default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextColor(builder.contentTextColor);
                // setTextSize takes pixels, so sp is scaled. Example: 16sp at scaledDensity 3.0 is
                // 48px.
                if (builder.contentTextSize > 0) wheels[i].setTextSize(builder.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The third wheel has no listener because nothing depends on it. A change on the first
        // wheel refills from 1; any other change, which can only come from the second wheel,
        // refills from 2.
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldValue, int newValue) {
                fill(wheel == wheels[0] ? 1 : 2);
            }
        };
        wheels[0].setOnValueChangedListener(changed);
        wheels[1].setOnValueChangedListener(changed);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                if (builder.listener != null) {
                    // The values are read after dismiss; the wheels keep them, so the listener
                    // gets the last choices.
                    builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submit);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Weight 0 gives a wrap_content width. Weight 1 gives zero width plus weight, so that text
     * takes the remaining space.
     */
    private static TextView barText(LinearLayout bar, String text, int weight, int pad) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * A null first list becomes empty. A null options2 or options3 hides that wheel. The first
     * wheel is loaded before fill(1) because fill reads its value.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        this.options2 = options2;
        this.options3 = options3;
        setItems(wheels[0], this.options1);
        fill(1);
    }

    /** Refills the wheels from the given one (1 or 2) on, under the choices to their left. */
    private void fill(int from) {
        int first = wheels[0].getValue();
        // Example: first = 2 with options2 of size 2 is out of range, so the second wheel is
        // hidden.
        if (from <= 1) setItems(wheels[1], options2 != null && first < options2.size() ? options2.get(first) : null);
        // Read after the refill above, which resets the second wheel to 0. After a first-wheel
        // change, the third therefore lists options3[first][0].
        int second = wheels[1].getValue();
        List<List<T>> under = options3 != null && first < options3.size() ? options3.get(first) : null;
        setItems(wheels[2], under != null && second < under.size() ? under.get(second) : null);
    }

    /**
     * The names array always has at least one entry, so the wheel gets a valid 0..0 range. A null
     * list hides the wheel. An empty list shows it with one blank row.
     */
    private void setItems(NumberPicker wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, count)];
        names[0] = "";
        for (int i = 0; i < count; i++) names[i] = text(items.get(i));
        // Clearing the displayed values first avoids a mismatch with the old array while the range
        // changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Every refill puts the wheel back on its first item.
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(builder.cyclic);
    }

    /** An option's text: its getPickerViewText() when it has one, else its string form. */
    private static String text(Object item) {
        try {
            // Any failure, including a missing method or a null item, falls back to
            // String.valueOf, which gives "null" for a null item.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    public void show() {
        // Bottom gravity is set before showing. The full-width, content-height size is applied
        // once the dialog is shown.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
