/*
 * Shows the z_text_okhttp layout with no title bar and a transparent, light status bar. A tap on
 * button_network is answered by checking a stored network flag.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okhttputils.model.HttpParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import qiso.czc.utils.czc_version10.StatusBarHelper;

@NBSInstrumented
public class TextActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置 透明状态栏
		setupWindow();
		// The title feature and setupWindow are applied before setContentView, because Android
		// rejects window features requested once content is set.
		setContentView(R.layout.z_text_okhttp);
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		ArrayList<String> stringList = new ArrayList<>();
	}

	private void setupWindow() {
		// FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip it and only get the
		// StatusBarHelper calls.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(attributes);
		}
		// 设置为浅色模式
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setLightMode(true);
		statusBarHelper.setColor(Color.TRANSPARENT);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Only button_network is handled; any other id goes straight to the exit trace call.
		switch (v.getId()) {
			case R.id.button_network :
				// Reads the Net_Work boolean from the private shareData preferences; when the key
				// is absent, the default false shows the failure toast.
				if (getSharedPreferences("shareData", Activity.MODE_PRIVATE).getBoolean("Net_Work", false)) {
					createHttpParams();
				} else {
					Toast.makeText(TextActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}

	public void createHttpParams() {
		HttpParams httpParams = new HttpParams();
	}
}
