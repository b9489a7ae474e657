/*
 * Shows the raw scan text that the QR scanner passes under the "result" extra, with the title
 * "提示". The back button closes the page.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class Scan_QR_Code_resultActivity extends ActivityBase implements android.view.View.OnClickListener
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan__qr__code_result);
		setTitleAndBack("提示");
		TextView text = (TextView) findViewById(R.id.text_result);
		// Expects the launching intent to carry extras with a "result" value, which
		// Scan_QR_CodeActivity.openResultPage always puts there.
		text.setText( getIntent().getExtras().get("result").toString());
	}

	@Override
	public void onClick(View v)
	{
		// Brackets the click with enter and exit tracing calls. Only back_btn acts, by closing the
		// page.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		switch (id)
		{
			case R.id.back_btn:
				finish();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
