/*
 * Shows the user's coupons of one kind, platform or supplier, and hands the chosen one back
 * through a broadcast. onCreate reads the "kind" extra and then calls loadTickets, which sets the
 * title and request parameters for that kind and posts the request. The success callback fills the
 * shared campaigns list and either attaches a TicketAdapter or shows the empty placeholder. A tap
 * on a usable coupon broadcasts its user ticket id with a kind flag and finishes the screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.TicketAdapter;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

@NBSInstrumented
public class Coupon_SelectActivity_v2New extends ActivityBase implements View.OnClickListener {
	

	/**
	 * The activity itself, used for the adapter, the intents and the request callback.
	 */
	private Context context = this;
	private ListView listView;
	private LoadingHelper helper = new LoadingHelper();
	/**
	 * Filled only by the request callback; click positions index into this list, which is the same
	 * list the adapter shows.
	 */
	private List<Campaign_Act_lb> campaigns;
	private String kind;
	@Bind(R.id.btn_tx_right)
	Button btnTxRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_select_v2new);
		ButterKnife.bind(this);
		listView = (ListView) findViewById(R.id.list);
		Bundle bundle = getIntent().getExtras();
		// The caller must pass a "kind" extra: loadTickets, the click handler and showEmptyView
		// all call kind.equals on it.
		kind = bundle.getString("kind");
		// Created before the request starts so that onSuccess has a list to append to.
		campaigns = new ArrayList<>();
		loadTickets(bundle);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long index) {
				//如果这张优惠券是不可用状态
				if(campaigns.get(position).getTicketDefaultStatus().equals("1")){
					return;
				}else{
					Intent intent = new Intent();
					intent.setAction("update_MyOrder_activity");
					Bundle result = new Bundle();
					result.putString("UTickId", campaigns.get(position).getUserTicketId());
					
					// The platform kind sets CZC_CASH; any other kind sets GYS_COUPON and also
					// sends the launch extra "pos" as POS, which is 0 if absent.
					if(kind.equals(CASH_KIND_PLATFORM)){
						intent.putExtra("CZC_CASH", true);
						
					}
					else{
						intent.putExtra("GYS_COUPON", true);
						result.putInt("POS",bundle.getInt("pos", 0));
					}
					intent.putExtras(result);
					sendBroadcast(intent);
					finish();
				}
			}
		});
	}
	/**
	 * The two kind values compared against the "kind" extra.
	 */
	public static String CASH_KIND_PLATFORM = "caiduoduo_cash";
	public static String CASH_KIND_SUPPLIER = "gys_cash";
	private void loadTickets(Bundle bundle){
		Map<String, String> params = new HashMap<>();
		String url = ApiConfig.baseUrl
				+ "ticket/getUserTicketByUseList";
		// With a kind that matches neither constant there is no title and no ticketSource, and
		// only ticketIds and purchaseProudct are sent.
		if (kind.equals(CASH_KIND_PLATFORM)) {
			setTitleAndBack("选择平台优惠");
			params.put("ticketSource", "1");
		} else if (kind.equals(CASH_KIND_SUPPLIER)) {
			setTitleAndBack("选择供应商优惠");
			// The right button appears only for supplier coupons; it opens MoneyBagActivity with
			// MoneyBag set to "3".
			btnTxRight.setVisibility(View.VISIBLE);
			btnTxRight.setText("使用规则");
			btnTxRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,MoneyBagActivity.class);
					intent.putExtra("MoneyBag","3");
					startActivity(intent);
				}
			});
			btnTxRight.setText("使用规则");
			params.put("ticketSource", "2");
			params.put("companyUserId", bundle.getString("supplierId"));
		}
		params.put("ticketIds", bundle.getString("tickId"));
		params.put("purchaseProudct", bundle.getString("purchaseJson"));
		OkHttpUtils.post(url).params(params).execute(new ListCallback2<Campaign_Act_lb>(context, Campaign_Act_lb.class) {
			
			@Override
			public void onSuccess(List<Campaign_Act_lb> list, Call call, Response response) {
				// Results are appended to campaigns rather than replacing them.
				for(int i=0;i<list.size();i++){
					campaigns.add(list.get(i));
				}
				// No coupons: hide the list and show the placeholder with a message for this kind.
				if(campaigns.size()>0){
					TicketAdapter adapter = new TicketAdapter(context, campaigns);
					listView.setAdapter(adapter);
				}else{
					showEmptyView();
				}
				
			}
		});
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the list and adds the none_thing layout to coupon_Layout; each call adds another copy.
	 */
	public void showEmptyView() {
		listView.setVisibility(View.GONE);
		LinearLayout activityLayout = (LinearLayout) findViewById(R.id.coupon_Layout);  
		LayoutInflater layoutInflater = LayoutInflater.from(context);  
        View view=layoutInflater.inflate(R.layout.none_thing, null);  
      //获取到自定义的View中的LinearLayout控件  
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.none_layout);  
        //layout的高宽  
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
        //添加到activity对应的LinearLayout控件中，一般也会有layoutParams  
        params.gravity = Gravity.CENTER;  
        activityLayout.addView(layout,params);
        // none_text is looked up through the activity, so it is found only after the inflated
        // layout has been added above.
        TextView textView = (TextView) findViewById(R.id.none_text);
        
		if (kind.equals(CASH_KIND_PLATFORM)) {
			textView.setText("暂无符合条件的平台优惠！");
		}else{
			textView.setText("暂无符合条件的供应商优惠！");
		}
	}
	
}
