package dalvevex.cn.utils.cn;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.ActivityBase;

/**
 * Base of the form screens: a screen names its submit button, puts its required inputs in the
 * list (editTextList, editTexts and inputViews are one list), then calls initButtonState. From
 * then on the button is enabled only while every input in the list holds text.
 */
public class BtnChangeBaseActivity extends ActivityBase {
    protected Context activityContext = this;
    protected Context mContext = this;
    protected List<EditText> editTextList = new ArrayList<>();
    protected List<EditText> editTexts = editTextList;
    protected List<EditText> inputViews = editTextList;
    private View submitButton;

    public void setTitleText(String title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setChangeButton(int buttonId) {
        submitButton = findViewById(buttonId);
    }

    public void setSubmitButton(int buttonId) {
        setChangeButton(buttonId);
    }

    /**
     * Watches every input now in the list and sets the button's state at once. The argument is
     * not read: each input counts.
     */
    public void initButtonState(int state) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        };
        for (EditText input : editTextList) {
            input.addTextChangedListener(watcher);
        }
        changeButtonState();
    }

    public void setButtonState(int state) {
        initButtonState(state);
    }

    public void setButtonColor(int state) {
        initButtonState(state);
    }

    /**
     * Enables the button when no input in the list is empty; a screen may decide otherwise.
     */
    protected void changeButtonState() {
        if (submitButton == null) {
            return;
        }
        boolean filled = true;
        for (EditText input : editTextList) {
            filled &= !TextUtils.isEmpty(input.getText());
        }
        submitButton.setEnabled(filled);
    }
}
