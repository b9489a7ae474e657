// Small working replacement of the AndroidPicker library (cn.qqtheme.framework), written from this app's callers:
// the bottom dialog the pickers share: a bar with cancel, title and submit over a row of wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private final TextView cancelView, titleView, submitView;
    private final View topLine;
    private final LinearLayout wheels;

    WheelPicker(Activity activity) {
        this.activity = activity;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        cancelView = barText(bar, "取消", 0, pad);
        titleView = barText(bar, "", 1, pad);
        submitView = barText(bar, "确定", 0, pad);
        root.addView(bar);
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        wheels = new LinearLayout(activity);
        root.addView(wheels);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
    }

    private static TextView barText(LinearLayout bar, String text, int weight, int pad) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setSubmitText(String text) {
        submitView.setText(text);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /** Builds the wheels from the current settings and opens the dialog at the bottom of the screen. */
    public void show() {
        wheels.removeAllViews();
        makeWheels();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each wheel here is a platform NumberPicker, unlike the library, which draws its own wheel
     * view.
     */
    protected NumberPicker addWheel(double weight) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) weight));
        return wheel;
    }

    /** Shows names on a wheel (one blank row when there are none) and selects the given index. */
    protected static void setItems(NumberPicker wheel, String[] names, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }

    protected abstract void makeWheels();

    protected abstract void onSubmit();
}
