/*
 * Lets the user change the payment password through three inputs: the current password, the new
 * one, and the new one repeated. Each input has a clear button that is visible only while its
 * field has text. On submit, empty fields are marked in red; the new password must be six
 * characters, match its repeat, not be one digit repeated, and not appear in the psd_error list.
 * Only then are both passwords, each hashed twice with MD5, posted to wallet/resetPayPass. The
 * screen closes on a "true" reply, on the back button, or when EventBus delivers a RefreshEvent of
 * type 1.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.event.RefreshEvent;
import qiso.czc.utils.czc_version10.Md5Utils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 修改支付密码
 */
@NBSInstrumented
public class User_Set_PayPassword_Security_EditActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.user_password1)
    EditText userPassword1;
    @Bind(R.id.user_delete1_icon)
    ImageButton userDelete1Icon;
    @Bind(R.id.user_password2)
    EditText userPassword2;
    @Bind(R.id.user_delete2_icon)
    ImageButton userDelete2Icon;
    @Bind(R.id.user_password3)
    EditText userPassword3;
    @Bind(R.id.user_delete3_icon)
    ImageButton userDelete3Icon;
    @Bind(R.id.user_ps_button)
    Button userPsButton;
    @Bind(R.id.user_button)
    Button userButton;
    boolean clearRequested;
    boolean ready = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_paypassword_edit);
        // bind has to run after setContentView because it looks the views up in the inflated
        // layout. The text watchers set up next need these fields to be non-null.
        ButterKnife.bind(this);
        setTitleAndBack("修改支付密码");
        applyStatusBarStyle();
        // This registration is paired with unregister in onDestroy. Without it, onEvent would
        // never be called.
        EventBus.getDefault().register(this);

    }

    /**
     * Hides all three clear buttons at start. Each button's visibility is then tied to its own
     * field: it shows once the field has a character and hides when the field is empty again,
     * including after setText("") from the clear handler.
     */
    private void applyStatusBarStyle() {
        userDelete1Icon.setVisibility(View.INVISIBLE);
        userDelete2Icon.setVisibility(View.INVISIBLE);
        userDelete3Icon.setVisibility(View.INVISIBLE);

        userPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole text after the edit, so s.length() is the field's new length.
                if (s.length() > 0)
                    userDelete1Icon.setVisibility(View.VISIBLE);
                else
                    userDelete1Icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    userDelete2Icon.setVisibility(View.VISIBLE);
                else
                    userDelete2Icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userPassword3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    userDelete3Icon.setVisibility(View.VISIBLE);
                else
                    userDelete3Icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back_btn, R.id.user_delete1_icon, R.id.user_delete2_icon, R.id.user_delete3_icon, R.id.user_password1, R.id.user_password2, R.id.user_password3, R.id.user_ps_button, R.id.user_button})
    public void onClick(View view) {
        // Every case ends with break rather than return, so this enter call is always matched by
        // onClickEventExit at the bottom.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delete1_icon:
                // setText("") also fires the watcher, which hides the icon as well. The explicit
                // setVisibility call below makes the result independent of that.
                clearRequested = true;
                userPassword1.setText("");
                userDelete1Icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.user_delete2_icon:
                clearRequested = true;
                userPassword2.setText("");
                userDelete2Icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.user_delete3_icon:
                clearRequested = true;
                userPassword3.setText("");
                userDelete3Icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.user_ps_button:
                startActivity(new Intent(this, Password_Handling2_New_Activity.class));
                break;
            case R.id.moneyps_button:
            case R.id.user_button:
                // These trimmed copies are used only for the equality check between the new
                // password and its repeat.
                String passwordOne = userPassword2.getText().toString().trim();
                String passwordTwo = userPassword3.getText().toString().trim();
                int color = getResources().getColor(R.color.red10);
                // The three empty-field checks run independently and do not stop the flow. They
                // only turn the hint red and swap in the alarm icon, and the icon stays swapped
                // after the field is filled.
                if (userPassword1.length() == 0) {
                    userPassword1.setHintTextColor(color);
                    userDelete1Icon.setImageResource(R.mipmap.alarm_clear_icon);
                    userDelete1Icon.setVisibility(View.VISIBLE);
                }
                if (userPassword2.length() == 0) {
                    userPassword2.setHintTextColor(color);
                    userDelete2Icon.setImageResource(R.mipmap.alarm_clear_icon);
                    userDelete2Icon.setVisibility(View.VISIBLE);
                }
                if (userPassword3.length() == 0) {
                    userPassword3.setHintTextColor(color);
                    userDelete3Icon.setImageResource(R.mipmap.alarm_clear_icon);
                    userDelete3Icon.setVisibility(View.VISIBLE);
                }
                // Only the new password's length is checked. For example, "12345" shows the
                // six-digit message and nothing is sent.
                if (userPassword2.length() != 6) {
                    ToastUtils.show("请输入6位新的支付密码");
                } else if (!passwordOne.equals(passwordTwo)) {
                    ToastUtils.show("两次输入新密码不一致,请重新输入");
                } else {
                    //判断是否重复
                    String sPd = userPassword2.getText().toString();
                    int amount = 0;
                    boolean isSame = false;
                    // The loop stops at the first pair of neighbouring characters that differ and
                    // sets amount to 1. With "888888" no such pair is found, amount stays 0 and
                    // the repeated-digit message shows. With "112233" the pair at positions 1 and
                    // 2 differs, so it passes.
                    for (int i = 0; i < sPd.length() - 1; i++) {
                        Character a = sPd.charAt(i);
                        Character b = sPd.charAt(i + 1);
                        if (!a.equals(b)) {
                            amount = 1;
                            break;
                        }
                    }
                    // psd_error is read as integers, and each one is turned back into a decimal
                    // string before comparing. A match needs the typed text to equal that number
                    // exactly as written, so the entry 123456 matches "123456". isSame is true at
                    // the end only on a match, because the loop breaks there.
                    int[] info = context.getResources().getIntArray(R.array.psd_error);
                    for (int i2 : info) {
                        if (sPd.equals(i2 + "")) {
                            isSame = true;
                            break;
                        } else {
                            isSame = false;
                        }
                    }
                    // The repeated-digit check is reported first. A password that fails both
                    // checks shows only that message.
                    if (amount == 0) {
                        ToastUtils.show("请勿设置六位重复密码");
                    } else if (isSame) {
                        ToastUtils.show("请勿设置连续密码");
                    } else {
                        String s1 = userPassword1.getText().toString();
                        // The server receives md5(md5(text)) for both passwords, not the typed
                        // digits. The current password is sent without trimming.
                        s1 = Md5Utils.md5(Md5Utils.md5(s1));
                        String s2 = userPassword2.getText().toString();
                        s2 = Md5Utils.md5(Md5Utils.md5(s2));
                        // status is sent as the string "0".
                        PostRequest request = OkHttpUtils.post(ApiConfig.baseUrl + "wallet/resetPayPass")
                                .params("password", s1)
                                .params("newPassword", s2)
                                .params("status", 0 + "");
                        // The callback is typed to String, so the reply is read as a string. Only
                        // the exact value "true" counts as success. Any other string is a failure,
                        // and null shows the bad-data message.
                        request.execute(new JsonCallback2<String>(context, String.class) {

                            @Override
                            public void onSuccess(String data, Call call, Response response) {
                                if (data != null) {
                                    if (data.equals("true")) {
                                        ToastUtils.show("支付密码修改成功");
                                        // The screen closes only on success. On failure the inputs
                                        // stay, so the user can try again.
                                        finish();
                                    } else {
                                        ToastUtils.show("支付密码修改失败");
                                    }
                                } else {
                                    ToastUtils.show("返回数据有误,请稍后再试");
                                }
                            }
                        });
                    }
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in onCreate. EventBus would otherwise keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this for every posted RefreshEvent because of the onEvent naming. Only type 1
     * closes the screen; other types are ignored.
     */
    public void onEvent(RefreshEvent object) {
        if (object != null && object.getType() == 1) {
            finish();
        }
    }
}
