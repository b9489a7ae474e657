/*
 * Adds a clear button and an underline to a text field. The drawable set on the right in XML is
 * kept in clearIcon and swapped in or out of the right compound slot. The text watcher shows it
 * whenever the text is non-empty; the focus listener shows it on focus gain only for non-empty
 * text and hides it on focus loss. A tap released over that slot empties the text, and onDraw
 * strokes a 2-pixel gray line along the bottom edge.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class ChangeLineEditText extends EditText {

    private Drawable clearIcon;
    private boolean focused;
    private Paint linePaint;
    private Context context;

    public ChangeLineEditText(Context context) {
        super(context);
        initView(context);
    }

    public ChangeLineEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ChangeLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Index 2 is the right drawable; if none was set in XML, clearIcon is null and no clear
        // icon ever appears.
        clearIcon = getCompoundDrawables()[2];
        setOnFocusChangeListener(new FocusListener());
        addTextChangedListener(new ClearTextWatcher());
        setClearDrawableVisible(false);
        //画线
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(context.getResources().getColor(R.color.gray4));
        this.context = context;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The band between the total right padding and the plain right padding is the icon
            // plus its drawable padding. For example, width 600, padding 20 and a 40px icon with
            // 10px padding clear for 530 < x < 580. While the icon is hidden both paddings are
            // equal and the band is empty.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                    (event.getX() < (getWidth() - getPaddingRight()));
            boolean isClearable = isInnerWidth;
            if (isClearable) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setStrokeWidth(2);
        // Coordinates are shifted by the scroll offsets because the canvas is translated by them,
        // so the line stays on the last visible row when the text scrolls.
        canvas.drawLine(getScrollX(), getScrollY() + getHeight() - 1,
                getScrollX() + getWidth() - 1, getScrollY() + getHeight() - 1, linePaint);
    }

    private class FocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focused = hasFocus;
            if (focused) {
                boolean isVisible = getText().toString().length() < 1 ? false : true;
                setClearDrawableVisible(isVisible);
                AppLog.logError("1101","123");
            } else {
                setClearDrawableVisible(false);
                linePaint.setColor(context.getResources().getColor(R.color.gray4));
            }
        }

    }

    private class ClearTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, focused or not, so the setText in onTouchEvent hides the icon
            // at once.
            boolean isVisible = getText().toString().length() >= 1 ? true : false;
            setClearDrawableVisible(isVisible);
        }
    }

    public void setClearDrawableVisible(boolean isVisible) {
        // The other compound drawables are read back and passed unchanged, so only the right slot
        // changes.
        Drawable right = isVisible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
