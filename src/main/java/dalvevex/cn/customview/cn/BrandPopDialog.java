/*
 * Builds a popup menu in code. The constructor makes a vertical list of three text items and wraps
 * it in a PopupWindow. Tapping an item closes the popup and opens that item's activity. show,
 * dismiss and isShowing each forward to the matching Popup-named method, which acts on the window.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The quick menu under the brand pages' top-right button: home, search and scan.
 */
@NBSInstrumented
public class BrandPopDialog {

    private final PopupWindow popupWindow;

    public BrandPopDialog(final Context context) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.parseColor("#E6333333"));
        // The popup is focusable and sized to its items.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, together with setOutsideTouchable, lets
        // touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        addItem(menu, "首页", new Intent(context, MainActivity.class));
        addItem(menu, "搜索", new Intent(context, SearchActivity.class));
        addItem(menu, "扫一扫", new Intent(context, Scan_QR_CodeActivity.class));
    }

    private void addItem(LinearLayout menu, String title, final Intent intent) {
        TextView item = new TextView(menu.getContext());
        // 12 dp of padding above and below each item and twice that on the sides, which is 36 px
        // and 72 px at density 3.
        int padding = (int) (12 * menu.getResources().getDisplayMetrics().density);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NBSEventTraceEngine enter and exit calls bracket the click handling for the
                // instrumentation library.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Dismissing first means the menu is already closed when the user comes back to
                // this screen.
                popupWindow.dismiss();
                v.getContext().startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        menu.addView(item);
    }

    public void show(View anchor) {
        showPopup(anchor);
    }

    public void showPopup(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        dismissPopup();
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return isShowingPopup();
    }

    public boolean isShowingPopup() {
        return popupWindow.isShowing();
    }
}
