/*
 * Lets the user set a six-digit payment password. Each password field shows its clear icon only
 * while it holds text, and tapping an icon empties that field. Submit checks in order that both
 * fields are filled, that the first field has six characters, that the two entries match, that not
 * all characters are equal and that the value is not in the psd_error array. It then sends the MD5
 * of the MD5 of the password to wallet/setPayPass. A reply of exactly "true" posts RefreshEvent(2)
 * on the default EventBus and closes the screen.
 */
package dalvevex.cn.activity.cn;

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

@NBSInstrumented
public class MyMoney_Ps_Activity extends ActivityBase {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_password);
        ButterKnife.bind(this);
        setTitleAndBack("设置支付密码");

        moneyDeleteIcon.setVisibility(View.INVISIBLE);
        psDeleteIcon.setVisibility(View.INVISIBLE);
        applyStatusBarStyle();
    }


    /**
     * Adds one TextWatcher to each password field so its clear icon is visible exactly while the
     * field has at least one character, including after a clear tap calls setText("").
     */
    public void applyStatusBarStyle() {

        moneyDeleteIcon.setVisibility(View.INVISIBLE);
        psDeleteIcon.setVisibility(View.INVISIBLE);
        moneyPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    moneyDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    moneyDeleteIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        moneyPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    psDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    psDeleteIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean deleteRequested;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.money_password1)
    EditText moneyPassword1;
    @Bind(R.id.money_delete_icon)
    ImageButton moneyDeleteIcon;
    @Bind(R.id.money_password2)
    EditText moneyPassword2;
    @Bind(R.id.ps_delete_icon)
    ImageButton psDeleteIcon;
    @Bind(R.id.moneyps_button)
    Button moneypsButton;

    @OnClick({R.id.back_btn, R.id.ps_delete_icon, R.id.money_delete_icon, R.id.moneyps_button})
    public void onClick(View view) {
        // Every path through this method must call onClickEventExit once. The two early returns
        // below call it themselves before returning, and the toast failures use break so they
        // reach the call at the end.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ps_delete_icon:
                // Clearing one field hides only that field's icon; its watcher would also hide it
                // once the text is empty.
                deleteRequested = true;
                moneyPassword2.setText("");
                psDeleteIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.money_delete_icon:
                deleteRequested = true;
                moneyPassword1.setText("");
                moneyDeleteIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.moneyps_button:
                String PSStr1 = moneyPassword1.getText().toString().trim();
                String PSStr2 = moneyPassword2.getText().toString().trim();
                // An empty field is flagged by turning its hint red and showing its clear icon
                // with the alarm_clear_icon image, not by a toast. The first field is checked
                // before the second, so one tap flags at most one field.
                int colorId = getResources().getColor(R.color.red10);
                if (moneyPassword1.length() == 0) {
                    moneyPassword1.setHintTextColor(colorId);
                    moneyDeleteIcon.setImageResource(R.mipmap.alarm_clear_icon);
                    moneyDeleteIcon.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (moneyPassword2.length() == 0) {
                    moneyPassword2.setHintTextColor(colorId);
                    psDeleteIcon.setImageResource(R.mipmap.alarm_clear_icon);
                    psDeleteIcon.setVisibility(View.VISIBLE);
                    NBSEventTraceEngine.onClickEventExit();
                    return;

                }
                // Each remaining check shows its own toast and breaks, so only the first failing
                // rule in this order is reported.
                if (moneyPassword1.length() != 6) {
                    ToastUtils.show("请输入6位支付密码");
                    break;
                }
                if (!PSStr1.equals(PSStr2)) {
                    ToastUtils.show("两次输入密码不一致,请重新输入");
                    break;
                }
                String PSString = moneyPassword1.getText().toString();
                boolean isDiffent = false;
                // Stops at the first pair of neighbouring characters that differ: "111111" leaves
                // isDiffent false, and "111112" sets it at i = 4.
                for (int i = 0; i < PSString.length() - 1; i++) {
                    if (!Character.valueOf(PSString.charAt(i)).equals(PSString.charAt(i + 1))) {
                        isDiffent = true;
                        break;
                    }
                }
                boolean isConsequeceNum = false;
                // Each int in the psd_error resource is turned into decimal text and compared with
                // the whole password. Both flags are computed before either is tested, and the
                // repeated-digit message wins when both apply.
                int[] ConsequceNum1 = context.getResources().getIntArray(R.array.psd_error);
                for (int error : ConsequceNum1) {
                    if (PSString.equals(error + "")) {
                        isConsequeceNum = true;
                        break;
                    }
                }
                if (!isDiffent) {
                    ToastUtils.show("请勿设置六位重复密码");
                    break;
                }
                if (isConsequeceNum) {
                    ToastUtils.show("请勿设置连续密码");
                    break;
                }
                // The untrimmed text is hashed with Md5Utils.md5 and the result is hashed again,
                // so the request carries only the hash of the hash.
                String Encrypt = Md5Utils.md5(moneyPassword1.getText().toString());
                String DoubleEncrypt = Md5Utils.md5(Encrypt);

                OkHttpUtils.post(ApiConfig.baseUrl + "wallet/setPayPass")
                        .params("password", DoubleEncrypt).execute(new JsonCallback2<String>(context, String.class) {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        // Only the exact body "true" counts as success. Any other non-null body
                        // reports failure and leaves the screen open for another try.
                        if (str == null) {
                            ToastUtils.show("返回数据有误，请稍后再试");
                        } else if (str.equals("true")) {
                            // Subscribers on the default EventBus receive this before the screen
                            // closes.
                            EventBus.getDefault().post(new RefreshEvent(2));
                            ToastUtils.show("支付密码设置成功");
                            finish();
                        } else {
                            ToastUtils.show("支付密码设置失败，请稍后再试");
                        }
                    }

                });


                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
