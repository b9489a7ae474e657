/*
 * Shows the forward-chat layout when created and adds nothing more. It extends AppCompatActivity
 * directly, so no toolbar is set up.
 */
package dalvevex.cn.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dalvevex.cn.R;

public class ForwardChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_chat);

    }
}
