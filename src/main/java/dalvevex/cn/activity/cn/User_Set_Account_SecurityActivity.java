/*
 * Shows the account and security screen. onCreate displays the stored login account, and onClick
 * routes to back, to the change-password screen (with the mode "Chang_Password") or to the
 * pay-password edit screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 账号与安全界面
 */
@NBSInstrumented
public class User_Set_Account_SecurityActivity extends ActivityBase implements View.OnClickListener {
    private Context activityContext = User_Set_Account_SecurityActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_account_security);
        //获取登陆账号
        SharedPreferences sharedPreferences = getSharedPreferences("shareData", MODE_PRIVATE);
        TextView accountText = (TextView) findViewById(R.id.user_set_account_phone);
        // Reads "userAccount" from the "shareData" preferences file that the other settings
        // screens also use; when no account is stored the text view shows an empty string.
        accountText.setText(sharedPreferences.getString("userAccount", ""));
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.user_set_account_back:
                finish();
                break;
            //修改密码
            case R.id.user_set_account_passwordLayout:
                // The mode string "Chang_Password" is the same literal that the password edit
                // screen compares against.
                User_Set_Login_PsActivity.start(activityContext, "Chang_Password");
                break;
            //修改或更改支付密码界面
            case R.id.user_set_pay_passwordLayout:
                Intent intent=new Intent(this,User_Set_PayPassword_Security_EditActivity.class);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
