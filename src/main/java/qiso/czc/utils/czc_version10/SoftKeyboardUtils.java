/*
 * Shows or hides the soft keyboard for an EditText. Showing moves the cursor to the end, then
 * after 200 ms forces focus and requests the keyboard. The new Handler is tied to the calling
 * thread's Looper.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {

    public static void showKeyboard(final EditText editText) {
        editText.setSelection(editText.length());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // showSoftInput acts on a focused view, so focusability is turned on and focus is
                // requested first.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm;
        imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is keyed by the window token rather than the view itself, so the keyboard closes
        // for whichever field in that window holds it.
        IBinder windowToken = editText.getWindowToken();
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

}
