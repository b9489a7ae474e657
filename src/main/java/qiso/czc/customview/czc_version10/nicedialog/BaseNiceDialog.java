/*
 * A dialog fragment template. A subclass gives the layout id, and onCreateView inflates it and
 * calls bindViews with a NiceViewHolder over the view. onStart then sizes the dialog window to
 * full width and content height. It also applies the bottom placement and animation stored by the
 * chained setters. The setters only store values read in onStart, so they take effect when set
 * before show.
 */
package qiso.czc.customview.czc_version10.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog fragment built from a layout (getLayoutId) whose views a subclass binds (bindViews);
 * it may sit across the bottom of the screen (setShowBottom) with an enter/exit animation
 * (setAnimStyle).
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * Read only in onStart, so a change after the dialog has started applies only from the next
     * onStart.
     */
    private boolean showBottom;
    /**
     * Zero keeps the window's default animations.
     */
    private int animStyle;

    public abstract int getLayoutId();

    public abstract void bindViews(NiceViewHolder holder, BaseNiceDialog dialog);

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Uses the subclass's simple name as the fragment tag and returns this for chaining.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so there
        // is no window to strip the title from.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflated with attachToRoot false because the fragment returns the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bindViews(NiceViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent background lets the layout's own background show instead of the default
        // window frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        // The edited attributes apply to the window only once they are set back.
        window.setAttributes(params);
    }
}
