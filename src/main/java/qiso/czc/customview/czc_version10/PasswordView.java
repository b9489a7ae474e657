/*
 * A payment password pad built entirely in code. The constructor stacks its rows top to bottom:
 * title bar, digit boxes, forgot-password text, keypad. Each keypad click passes its label to
 * onKey. onKey edits the shared password buffer, then repaints every box from the buffer's length.
 * When an append brings the buffer to LENGTH, onKey hands the password to the listener. The boxes
 * array must be filled before any key is pressed, which the constructor's call order guarantees.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The 6-digit payment password pad: a title bar with a close button, six boxes that show a dot
 * per digit, "forgot password", and a number keypad with delete. The sixth digit hands the
 * password to the InputFinishListener.
 */
@NBSInstrumented
public class PasswordView extends LinearLayout {

    /**
     * LENGTH sets three things: how many boxes are built, the cap on the buffer, and the length at
     * which the listener is called.
     */
    public static final int LENGTH = 6;
    /**
     * The keypad passes each button's label to onKey as its key. This string is therefore both
     * what the delete button shows and the value onKey compares against.
     */
    static final String DELETE = "删除";

    /**
     * Holds only the digits accepted by onKey, so its length stays between 0 and LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * buildBoxes fills this array, and onKey writes to every slot, so all LENGTH entries must be
     * set.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private ImageView imgCancel;
    private TextView forgetText;
    private InputFinishListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    /**
     * The order of calls is the top-to-bottom order of the rows. buildTitle also sets imgCancel,
     * so getImgCancel is non-null once construction ends.
     */
    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        buildTitle(context);
        buildBoxes(context);
        forgetText = text(context, "忘记密码？", 14, Color.parseColor("#3A8BE8"));
        forgetText.setGravity(Gravity.END);
        forgetText.setPadding(dp(16), dp(8), dp(16), dp(8));
        addView(forgetText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildKeypad(context);
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    /**
     * Only returns the forgot-password view; the caller attaches whatever the click should do.
     */
    public TextView getPopuo_forget() {
        return forgetText;
    }

    /**
     * Replaces any earlier listener. With null, onKey still updates the boxes but reports nothing.
     */
    public void setOnFinishInput(InputFinishListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getPassword() {
        return password.toString();
    }

    /**
     * Example: the buffer is "12345" and the key is "6". before is 5, the append makes 6, and all
     * six boxes show a dot. Because before < 6 and the length is 6, the listener receives
     * "123456". A following "7" is not appended and before is already 6, so the listener is not
     * called twice. Delete on an empty buffer changes nothing.
     */
    private void onKey(String key) {
        int before = password.length();
        if (DELETE.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!key.isEmpty() && password.length() < LENGTH) {
            password.append(key);
        }
        // Every box is rewritten each time so that a delete clears the trailing dot, not just
        // fills new ones.
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // The before < LENGTH test makes the call fire only on the press that completes the
        // password. Deleting one digit and typing it again fires it again.
        if (before < LENGTH && password.length() == LENGTH && !DELETE.equals(key) && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    /**
     * The close button sits on the left and the title takes the remaining width with weight 1.
     */
    private void buildTitle(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imgCancel.setContentDescription("关闭");
        bar.addView(imgCancel, new LayoutParams(dp(44), dp(44)));
        TextView title = text(context, "请输入支付密码", 16, Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // An empty 44dp view mirrors the close button, so the title is centred across the whole
        // bar.
        bar.addView(new View(context), new LayoutParams(dp(44), dp(44)));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each box gets zero width and weight 1, so the LENGTH boxes share the row equally inside 16dp
     * side padding.
     */
    private void buildBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(dp(16), dp(8), dp(16), dp(8));
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text(context, "", 18, Color.parseColor("#333333"));
            boxes[i].setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            boxes[i].setBackgroundDrawable(border);
            row.addView(boxes[i], new LayoutParams(0, dp(44), 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Twelve labels make four rows of three; a new row starts at i = 0, 3, 6 and 9. The blank
     * label at index 9 sits left of "0" and does nothing in onKey. It is painted grey like the
     * delete key.
     */
    private void buildKeypad(Context context) {
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
            }
            // A final per-iteration copy, so each click listener passes its own label to onKey.
            final String key = keys[i];
            TextView button = text(context, key, 20, Color.parseColor("#333333"));
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(key.isEmpty() || DELETE.equals(key) ? Color.parseColor("#D6D8DD") : Color.WHITE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onKey(key);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            // These margins are 1 raw pixel, not dp, and leave thin gaps between the buttons.
            params.setMargins(1, 1, 1, 1);
            row.addView(button, params);
        }
    }

    /**
     * The size is set in sp, so the text follows the user's font scale.
     */
    private TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * Rounds to the nearest pixel. Example: at density 2.0, dp(44) = 44 × 2.0 + 0.5 = 88.5,
     * truncated to 88.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
