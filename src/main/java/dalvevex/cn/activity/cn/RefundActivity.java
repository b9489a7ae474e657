/*
 * Refund screen with two handlers. Its click handler opens the store-information screen for the
 * imguplod id. Its result handler copies the chose_value string extra into valueText when the
 * request code is 3.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RefundActivity extends FragmentActivityBase implements View.OnClickListener{
    private Context context;
    private static  String emptyText = "";
    private TextView valueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Keeps this activity so onClick can build Intents from it.
        context = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imguplod:
                Intent intent = new Intent(context, User_Set_Store_InformationActivity.class);
                startActivity(intent);

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, and any request code other than 3 is ignored even
        // when data is present.
        if (data != null){
            String chose_value = data.getStringExtra("chose_value");
            switch (requestCode){
                case 3:
                    valueText.setText(chose_value);
                    break;
            }
        }
    }
}
