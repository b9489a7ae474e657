/*
 * Builds a popup anchored to the bottom of the screen around a PasswordView, with a cancel control
 * and a link to a password-handling screen. The constructor inflates the layout and wires both
 * controls, so setInputListener can be called right after construction. setInputListener forwards
 * the listener to the PasswordView and returns the popup, so it can be chained with showAtBottom.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import dalvevex.cn.activity.cn.Password_Handling2_New_Activity;

import dalvevex.cn.R;

public class PasswordPopup extends PopupWindow {
    private Context context;
    private View contentView;
    private PasswordView passwordView;

    public PasswordPopup(final Context context) {
        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout params are not applied; the width
        // and height set below decide the size.
        contentView = inflater.inflate(R.layout.pop_enter_password, null);
        passwordView = (PasswordView) contentView.findViewById(R.id.pwd_view);
        passwordView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        passwordView.getPopuo_forget().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Starts the screen from the context given to the constructor; the popup itself
                // stays open.
                Intent i = new Intent(PasswordPopup.this.context, Password_Handling2_New_Activity.class);
                context.startActivity(i);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setContentView(contentView);
        // Full width, and only as tall as the password layout needs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus from the window beneath it.
        setFocusable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public PasswordPopup setInputListener(InputFinishListener listener) {
        // The listener lives on the PasswordView; a later call replaces the earlier one there.
        passwordView.setOnFinishInput(listener);
        return this;
    }

    public void showAtBottom(View v) {
        // v is used only to find the window to attach to; the popup sits at the bottom edge,
        // centred horizontally.
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
