/*
 * Builder collects the content view, size, focus and outside-touch settings, starting from
 * defaults. create passes them to a private constructor that makes the PopupWindow once. The
 * returned wrapper then shows, dismisses or exposes that same window.
 */
package dalvevex.cn.utils.cn;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds and shows a PopupWindow in one chain:
 * new Builder(context).contentView(v).size(w, h).outsideTouchable(b).focusable(b).create().showAsDropDown(anchor).
 */
public class PopupWindowBuilder {

    private final PopupWindow popupWindow;

    /**
     * Focusability goes into the PopupWindow constructor, while outside-touch is set afterwards.
     * The transparent background drawable is what lets touches outside close the popup on older
     * Android versions.
     */
    private PopupWindowBuilder(Builder builder) {
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public PopupWindowBuilder showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class Builder {
        private View contentView;
        /**
         * The defaults are wrap-content in both directions, focusable and outside-touchable, so a
         * chain that sets only contentView still gets a popup that closes when the user taps
         * outside it.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
        }

        public Builder contentView(View view) {
            contentView = view;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder outsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the builder's current values, so one Builder can
         * make several separate windows.
         */
        public PopupWindowBuilder create() {
            return new PopupWindowBuilder(this);
        }
    }
}
