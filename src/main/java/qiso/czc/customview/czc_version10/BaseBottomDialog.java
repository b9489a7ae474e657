package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog across the bottom of the screen, full width, of the given height. A subclass sets its
 * content and reports the option picked to mListener.
 */
public class BaseBottomDialog extends Dialog {
    protected Context mContext;
    protected OnItemSelectedListener mListener;
    private final int height;

    public BaseBottomDialog(Context context) {
        this(ViewGroup.LayoutParams.WRAP_CONTENT, context);
    }

    public BaseBottomDialog(int height, Context context) {
        super(context);
        this.mContext = context;
        this.height = height;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setOnOptionSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }
}
