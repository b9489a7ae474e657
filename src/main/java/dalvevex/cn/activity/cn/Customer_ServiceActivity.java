/*
 * Opens a web chat page in an outside viewer through an ACTION_VIEW intent as soon as it is
 * created, while keeping its own layout, where custom_back closes the screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class Customer_ServiceActivity extends ActivityBase implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_servicexml);
		Uri uri = Uri.parse("http://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=移动APP");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only custom_back is handled; other ids do nothing.
		case R.id.custom_back:
			finish();
			break;
		}
	}
}
