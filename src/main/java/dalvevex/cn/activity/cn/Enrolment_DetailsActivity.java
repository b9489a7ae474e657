/*
 * Shows the enrolment details layout; its click handler closes the screen for the back id and
 * opens Supplier_CommodityActivity for the button id.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class Enrolment_DetailsActivity extends ActivityBase implements View.OnClickListener {
	
	private Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrolment_details);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enrolment_details_back:
			this.finish();
			break;
		case R.id.enrolment_details_btn:
			// The new screen is started without finishing this one, so going back returns here.
			Intent intent = new Intent(context, Supplier_CommodityActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
}
