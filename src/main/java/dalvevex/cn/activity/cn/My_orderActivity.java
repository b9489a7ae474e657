/*
 * Shows an order confirmation screen. It posts the purchase ids from the launching intent to the
 * order/purchases endpoint and fills the address, coupon, tax, total and group-buy views from the
 * returned NewMyOrder. The "kind" extra decides which sections are visible before the load, and
 * presellPayType can override that afterwards. Coupon broadcasts, address results and
 * TabSwitchEvent code 1000 all rebuild the request from companyInfos through buildOrderJson and
 * reload. Placing the order checks the phone, address and identity number, then opens the payment
 * screen for a result, and its pay_result extra decides where the user goes next.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.adapter.czc_version10.MyOrderAdapter;
import dalvevex.cn.common.AppConstants;
import dalvevex.cn.event.TabSwitchEvent;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.NewMyOrder;
import qiso.czc.model.czc_version10.PlatformTicketModel;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ViewUtils;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class My_orderActivity extends ActivityBase implements View.OnClickListener {
	/**
	 * Read only by the "fail" branch of the payment result, and reset to false in onDestroy so the
	 * next instance starts clear.
	 */
	public static boolean backToOrders = false;
	/**
	 * Static, so it outlives this instance. It is only rewritten when a "Prl" order loads, so
	 * other kinds keep whatever value an earlier screen left.
	 */
	public static boolean isPresell = false;// 用于判断支付成功页显示预售或普通订单
	public static boolean isPresellFlow = false;// 区分个采预定金走向
	public static boolean isOrderDetailPayment, isOrderListPayment, isOrderTabPayment, isFromMyOrder;
	private Context activityContext = this;// 上下文
	private Home_todaylistview order_listView;// 订单展示列表
	private MyOrderAdapter order_adapter;// 适配器
	private List<NewMyOrder.CompanyInfoDTOBean> companyInfos;// 所有供应商信息
	public static PlatformTicketModel platformTicket = null;
	private TextView userName;// 收货人姓名
	private TextView address_phone;// 收货人电话
	private TextView order_address_value;// 收货地址内容
	private TextView preferential;// 优惠金额
	private TextView cash_number;// 优惠现金数量
	private TextView shop_money;// 购货款
	private TextView postage_money;// 邮费
	private TextView amount_money;// 金额抵用
	private TextView price_presell_payment;// 预售定金
	private TextView price_presell_;// 预售订单合计
	private TextView presellRulePay;// 预售规则跳转
	private String deliverId;// 收货地址id
	private boolean isHaveAddress;// 是否有地址信息
	private RelativeLayout haveAddress;// 有地址信息
	private RelativeLayout noAddress;// 无地址信息
	private RelativeLayout amount_moneyRl;// 金额抵用列表项
	private EditText order_invoice_edittext;// 发票信息
	LinearLayout discountAmountLlay;// 优惠金额列表项
	private EditText paymentPhone;// 电话输入框
	private BroadcastReceiver receiver;
	private ViewGroup identityTvLayout;//身份证号布局
	private ViewGroup taxTvLayout;//税费布局
	private TextView taxTv; //总税费
	private TextView orpresell_notice;//支付条件(号码)
	private ViewGroup rootMainView;
	public RelativeLayout my_order_num;//备注布局
	public LinearLayout my_order_presell_agree;//预售条件
	public LinearLayout include_order_is_being_opened_LinearLayout;//拼团订单布局正在开团
	public RelativeLayout include_order_is_being_opened_RelativeLayout1;//拼团订单布局店铺图片内容
	public MyImageView include_order_is_being_opened_ImageView1;//拼团订单布局店铺图片1
	public TextView include_order_is_being_opened_TextView1;//拼团订单布局店铺图片1
	public MyImageView include_order_is_being_opened_ImageView2;//拼团订单布局店铺图片2
	public TextView include_order_is_being_opened_TextView2;//拼团订单布局店铺图片2
	public ImageView payment_made_imageView;//拼团完成支付图片
	public TextView payment_made;//拼团完成支付文案
	TextView identityTv;//身份证号
	TextView identityEdLabel;//身份证号标签
	public TextView all_total_amount;//订单总金额
	public TextView all_total_amount_all;//订单全款总金额
	public TextView total_of_several;//订单多少件商品
	public RelativeLayout rl;//预售订单合计视图布局
	public RelativeLayout all_moneny;//普通订单合计计视图布局
	public RelativeLayout momoey_rl;//普通订单合计计视图布局
	ViewGroup rootView;// 根布局
	/**
	 * Values checked in this class are "buy_Now", "sample", "Prl" and "wholeSale"; any other value
	 * gets the default layout. The code calls equals on it, so the intent must supply it.
	 */
	String kind;// 判断认购或预售或一般采购时参数也不同
	/**
	 * orderPresell of the first goods item of the first company; "4" and "6" hide the
	 * amount-deduction row, and "4" also replaces the discount text.
	 */
	public String presellOrNot;
	/**
	 * Server's presell total as a raw string; goToPayment sends it as totalAmount for deposit
	 * orders.
	 */
	public String presellTotalAmount;
	private final String tag = "activity.My_orderActivity";// 日志TAG
	/**
	 * After each load, payTotal is set directly to the server's payAmount; the client does not sum
	 * the goods, freight and discount itself.
	 */
	private double payTotal = 0, goodsTotal = 0;// 订单合计,商品合计
	/**
	 * Always gives two decimals and at least one integer digit, e.g. 8 becomes "8.00" and 0.5
	 * becomes "0.50".
	 */
	private DecimalFormat dfPrice = new DecimalFormat("######0.00");// 定义带两位小数的钱数
	/**
	 * First company of the last loaded order; its presellPayType, groupId and first goods item
	 * decide deposit handling, the group id sent to payment and the import check.
	 */
	NewMyOrder.CompanyInfoDTOBean companyInfo0;
	LinearLayout order_price_total_layout;//单品布局
	CheckBox order_presell_checkbox_Is;
	public boolean isLoading = false;

	/**
	 * 采购单列表界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);// 设置对应布局
		ImageLoaderApplication.my_order_activities.add(this);// 保存Activity
		EventBus.getDefault().register(this);
		LogUtils.log("gfgdfffdf", "-------------onCreate---------");
		// 注册接收器
		registerReceiver();

		// Order matters below: applyStatusBarStyle must run before loadOrders, because loadOrders
		// reads order_invoice_edittext, which is only looked up there.
		Intent intent = getIntent();
		// 获取传过来的参数
		String purchaseIdList = intent.getStringExtra("orders_json");

		kind = getIntent().getStringExtra("kind");
		order_listView = (Home_todaylistview) findViewById(R.id.order_listView);// 找到订单列表
		applyStatusBarStyle();// 初始化控件
		// The first load passes an empty delivery id; later reloads pass the id the server
		// returned or the user picked.
		loadOrders(purchaseIdList, "", "", "");// 调用加载数据方法
	}


	/**
	 * 接收刷新订单事件
	 *
	 * @param event
	 */
	public void onEvent(TabSwitchEvent event) {
		// Only code 1000 triggers a reload. Like the coupon and address paths, it passes
		// deliverId.
		if (event != null && event.getCode() == 1000) {
			// buildOrderJson works from companyInfos, so a reload keeps the coupon choices already
			// made. It needs a previous successful load to have filled that list.
			LogUtils.log("Dsasadasdd", "Asddasdssdadsads");
			loadOrders(buildOrderJson(), "", deliverId, "");// 调用加载数据方法
		}
	}

	/**
	 * 初始化控件并按订单类型设置显示
	 */
	public void applyStatusBarStyle() {
		// Looks up every view this class uses later, then sets the starting visibility by kind.
		// onSuccess later overrides the presell sections from presellPayType.
		rootView = (ViewGroup) findViewById(R.id.rootView);

		// 找到各种控件
		userName = (TextView) findViewById(R.id.order_uservalue);
		address_phone = (TextView) findViewById(R.id.order_address_phone);
		order_address_value = (TextView) findViewById(R.id.order_address_value);
		price_presell_payment = (TextView) findViewById(R.id.order_price_presell_payment);
		price_presell_ = (TextView) findViewById(R.id.order_price_presell_);
		preferential = (TextView) findViewById(R.id.order_preferential_volume);
		haveAddress = (RelativeLayout) findViewById(R.id.order_address_layout_have);
		noAddress = (RelativeLayout) findViewById(R.id.order_address_layout_no);
		order_invoice_edittext = (EditText) findViewById(R.id.order_invoice_edittext);
		discountAmountLlay = (LinearLayout) findViewById(R.id.discountAmountLayout);
		// Forced visible here. The "4" case in onSuccess later hides cash_number again.
		discountAmountLlay.setVisibility(View.VISIBLE);
		cash_number = (TextView) findViewById(R.id.cash_number);
		cash_number.setVisibility(View.VISIBLE);
		shop_money = (TextView) findViewById(R.id.shop_money);
		postage_money = (TextView) findViewById(R.id.postage_money);
		amount_money = (TextView) findViewById(R.id.amount_money);
		paymentPhone = (EditText) findViewById(R.id.my_order_payment_phone);
		presellRulePay = (TextView) findViewById(R.id.my_order_presell_rule);
		order_presell_checkbox_Is = (CheckBox) findViewById(R.id.orderPresellAgreeBox);
		all_moneny = (RelativeLayout) findViewById(R.id.all_moneny);//普通订单合计计视图布局
		momoey_rl= (RelativeLayout) findViewById(R.id.momoey_rl);
		rl= (RelativeLayout) findViewById(R.id.rl);
		amount_moneyRl = (RelativeLayout) findViewById(R.id.amount_moneyRl);
		// 预售规则跳转事件，详情可以查看类文件
		presellRulePay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the context field inherited from ActivityBase, since none is declared in
				// this class.
				Intent intent = new Intent();
				intent.setClass(context, PresellRuleActivity.class);
				context.startActivity(intent);
			}
		});
		my_order_num = (RelativeLayout) findViewById(R.id.my_order_num);//备注布局
		my_order_presell_agree = (LinearLayout) findViewById(R.id.my_order_presell_agree);//预售条件
		orpresell_notice = (TextView) findViewById(R.id.my_order_presell_notice);//支付条件(号码)
		identityTv=(TextView) findViewById(R.id.identityTv);//顾客身份证号
		identityTvLayout=(ViewGroup) findViewById(R.id.identityTvLayout);//顾客身份证号布局
		identityEdLabel =(TextView) findViewById(R.id.identityEdLabel);//身份证号标签
		taxTvLayout =(ViewGroup) findViewById(R.id.taxTxLayout);//税费布局
		taxTv=(TextView)findViewById(R.id.taxTv); //总税费
		// onClick maps this layout to IdentityCompileActivity with request code 1002.
		identityTvLayout.setOnClickListener(this);
		rootMainView = (ViewGroup) findViewById(R.id.rootMainView);
		order_price_total_layout =(LinearLayout) findViewById(R.id.order_price_total_layout);//单品布局
		all_total_amount =(TextView) findViewById(R.id.all_total_amount);//订单总金额
		all_total_amount_all=(TextView) findViewById(R.id.all_total_amount_all);//订单全款总金额
		total_of_several=(TextView) findViewById(R.id.total_of_several);//订单多少件商品
		ViewGroup order_preferential_volume_layout = (ViewGroup) findViewById(R.id.order_preferential_volume_layout);
		include_order_is_being_opened_LinearLayout=(LinearLayout) findViewById(R.id.include_order_is_being_opened_LinearLayout);//拼团订单布局正在开团
		include_order_is_being_opened_RelativeLayout1=(RelativeLayout) findViewById(R.id.include_order_is_being_opened_RelativeLayout1);//拼团订单布局店铺图片内容
		include_order_is_being_opened_ImageView1=(MyImageView)findViewById(R.id.include_order_is_being_opened_ImageView1);//拼团订单布局店铺图片1
		include_order_is_being_opened_TextView1=(TextView)findViewById(R.id.include_order_is_being_opened_TextView1);//拼团订单布局店铺图片1
		include_order_is_being_opened_ImageView2=(MyImageView)findViewById(R.id.include_order_is_being_opened_ImageView2);//拼团订单布局店铺图片2
		include_order_is_being_opened_TextView2=(TextView)findViewById(R.id.include_order_is_being_opened_TextView2);//拼团订单布局店铺图片2
		payment_made_imageView=(ImageView)findViewById(R.id.payment_made_imageView);//拼团完成支付图片
		payment_made =(TextView)findViewById(R.id.payment_made);//拼团完成支付文案
		// Four cases: "buy_Now"/"sample" hide the discount, notice and group panel; "Prl" shows
		// the discount, presell terms and payment notice; "wholeSale" shows the group-buy panel;
		// anything else shows only the discount. The remark layout is hidden in every case.
		if (kind.equals("buy_Now")||kind.equals("sample")) {
			order_preferential_volume_layout.setVisibility(View.GONE);
			my_order_num.setVisibility(View.GONE);// 布局
			my_order_presell_agree.setVisibility(View.GONE);// 预售条件
			orpresell_notice.setVisibility(View.GONE);// 支付条件(号码)
			include_order_is_being_opened_LinearLayout.setVisibility(View.GONE);//拼团订单布局正在开团
		} else if (kind.equals("Prl")) {

			include_order_is_being_opened_LinearLayout.setVisibility(View.GONE);//拼团订单布局正在开团
			order_preferential_volume_layout.setVisibility(View.VISIBLE);

			my_order_num.setVisibility(View.GONE);

			my_order_presell_agree.setVisibility(View.VISIBLE);// 预售条件
			orpresell_notice.setVisibility(View.VISIBLE);// 支付条件(号码)
		} else if (kind.equals("wholeSale")) {//拼团
			order_preferential_volume_layout.setVisibility(View.VISIBLE);
			include_order_is_being_opened_LinearLayout.setVisibility(View.VISIBLE);//拼团订单布局正在开团
			my_order_num.setVisibility(View.GONE);// 备注输入框默认隐藏
			my_order_presell_agree.setVisibility(View.GONE);// 预售条件默认隐藏
			orpresell_notice.setVisibility(View.GONE);// 支付条件(号码)
		} else {
			include_order_is_being_opened_LinearLayout.setVisibility(View.GONE);//拼团订单布局正在开团
			order_preferential_volume_layout.setVisibility(View.VISIBLE);
			my_order_num.setVisibility(View.GONE);// 备注输入框默认隐藏
			my_order_presell_agree.setVisibility(View.GONE);// 预售条件默认隐藏
			orpresell_notice.setVisibility(View.GONE);// 支付条件(号码)
		}

		// Kept hidden until onSuccess gets a non-null order, so a failed or empty load leaves the
		// screen blank.
		rootMainView.setVisibility(View.GONE);// 数据加载前隐藏主界面
	}


	/**
	 * 加载订单方法
	 * @param jsonArray purchaseid数组json
	 * @param markJson 该参数废弃未使用
	 * @param deliverAddrId 收货地址id
	 * @param orderType 该参数废弃未使用
	 */
	public void loadOrders(final String jsonArray, String markJson, final String deliverAddrId, String orderType) {
		{
			// Posts three form fields. Of the four parameters, only jsonArray and deliverAddrId
			// are used; the invoice text is read live from the edit box on every call.
			String url =  ApiConfig.baseUrl + "order/purchases";// 接口地址
			Map<String, String> params = new HashMap<>();// 参数
			params.put("purchaseidList", jsonArray);// 采购单列表
			params.put("deliverId", deliverAddrId);// 收货人id
			params.put("isNeedInvoice", order_invoice_edittext.getText().toString());// 发票信息
			LogUtils.log("fgffggf", url);
			LogUtils.log("fgaasdfsfdffggf", params);
			//调用OkHttputils框架
			com.lzy.okhttputils.request.PostRequest data = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
			// JsonCallback2 parses the response into NewMyOrder and calls back onError or
			// onSuccess.
			data.execute(new JsonCallback2<NewMyOrder>(context, NewMyOrder.class) {
				@Override
				public void onError(Call call, Response response, Exception e) {

					// 收货地址异常时提示并跳转地址管理
					if (AppConstants.ADDRESS_ERROR_CODE.equals(getReturnCode())) {
						ConfirmDialog cdg = new ConfirmDialog();
						cdg.show(activityContext, getErrorMessage()).setOnClickListener(cdg.new DialogButtonListener() {
							@Override
							public void onClick(View v) {
								super.onClick(v);
								Intent intent = new Intent(My_orderActivity.this.context, Address_ManageActivity.class);
								startActivity(intent);
								finish();
							}
						});
					} else {
						super.onError(call, response, e);
					}
				}

				@Override
				public void onSuccess(NewMyOrder order, Call call, Response response) {

					if (order != null) {
						rootMainView.setVisibility(View.VISIBLE);// 数据加载后显示主界面
						companyInfos = order.companyInfoDTO;// 获取到收货列表
						// groupBuy and its status must be present: status "1" shows the
						// open-a-group image and wording, and any other value shows the
						// join-a-group wording.
						if (order.groupBuy.status.equals("1")){
							payment_made_imageView.setBackgroundResource(R.mipmap.order_is_being_opened);
							payment_made.setText("立即完成支付，即可开团成功。");
						}else{
							payment_made_imageView.setBackgroundResource(R.mipmap.order_is_being_tuxedo);
							payment_made.setText("立即完成支付，即可拼团成功。");
						}
						// One image loads only the first slot, shows its caption and hides the
						// second. Two images load both slots and leave the captions as they were.
						// Any other count (0, 3 or more) loads nothing.
						if (order.groupBuy.storeImgList.size() == 1) {
							ImageLoaderApplication.getImageLoader().displayImage(include_order_is_being_opened_ImageView1,
									order.groupBuy.storeImgList.get(0), new DisplayOptionsBuilder()
											.setLoadingResId(R.mipmap.czcnorimg)
											.setFailResId(R.mipmap.sy_redbag_tk)
							);
							include_order_is_being_opened_TextView1.setVisibility(View.VISIBLE);
							include_order_is_being_opened_TextView2.setVisibility(View.GONE);
						} else if (order.groupBuy.storeImgList.size() == 2) {
							ImageLoaderApplication.getImageLoader().displayImage(include_order_is_being_opened_ImageView1,
									order.groupBuy.storeImgList.get(0), new DisplayOptionsBuilder()
											.setLoadingResId(R.mipmap.czcnorimg)
											.setFailResId(R.mipmap.sy_redbag_tk)
							);
							ImageLoaderApplication.getImageLoader().displayImage(include_order_is_being_opened_ImageView2,
									order.groupBuy.storeImgList.get(1), new DisplayOptionsBuilder()
											.setLoadingResId(R.mipmap.czcnorimg)
											.setFailResId(R.mipmap.sy_redbag_tk)
							);
						}

						// 默认不使用优惠，已选中的券除外
						for (int i = 0; i < companyInfos.size(); i++) {
							companyInfos.get(i).isUse = "N";
							companyInfos.get(i).userTicketId = "";
							for (int j = 0; j < companyInfos.get(i).tickerList.size(); j++) {
								if (companyInfos.get(i).tickerList.get(j).selectedFlag) {
									companyInfos.get(i).isUse = "Y";
									companyInfos.get(i).userTicketId = companyInfos.get(i).tickerList.get(j).id;
									break;
								}
							}
						}

						// Needs at least one company with at least one goods item, or get(0)
						// throws.
						companyInfo0 = order.companyInfoDTO.get(0);


						presellOrNot = companyInfo0.goodsInfoList.get(0).orderPresell;

						presellTotalAmount = order.presellTotalAmount;
						LogUtils.log("DSassadasdd", presellTotalAmount);
						// "0" hides both the identity and tax rows. Otherwise they keep their
						// layout visibility, and the label appears only if the server already
						// holds an identity card, shown masked.
						if (order.haveImportGoods.equals("0")) {
							identityTvLayout.setVisibility(View.GONE);
							taxTvLayout.setVisibility(View.GONE);
						} else {//包含进口商品
							if (TextUtils.isEmpty(order.identityCard)) {
								identityEdLabel.setVisibility(View.GONE);
							} else {
								identityEdLabel.setVisibility(View.VISIBLE);
								String three_foure = firstXImportGoods(order.identityCard);
								identityTv.setText(three_foure);
							}
						}

						// Sets the shared static flags that the payment-result branch reads to
						// choose the order list tab.
						if (kind.equals("Prl")) {
							isPresell = companyInfo0.presellPayType.equals("1");
							isPresellFlow = true;
						}
						// For example, styleNum 2 and skuNum 5 give "共2种5件商品".
						total_of_several.setText("共"+order.styleNum+"种"+order.skuNum+"件商品");

						// The adapter gets the same list object as companyInfos, so changes made
						// through it are seen by buildOrderJson.
						order_adapter = new MyOrderAdapter(activityContext, order.companyInfoDTO, kind, order);// 设置适配器
						order_listView.setAdapter(order_adapter);// 添加至列表
						// Replaces deliverId with the server's value; an empty string means no
						// address. A null value would throw on equals below.
						deliverId = order.deliverId;// 获得收货人信息

						LogUtils.log(tag, deliverId + "“地址1111”");

						if (deliverId.equals("")) {// 判断是否有收货地址
							haveAddress.setVisibility(View.GONE);// 无收货信息显示
							noAddress.setVisibility(View.VISIBLE);
							isHaveAddress = false;
						} else {
							isHaveAddress = true;
							haveAddress.setVisibility(View.VISIBLE);// 有收货信息显示
							noAddress.setVisibility(View.GONE);
						}

						// Overrides the kind-based visibility from applyStatusBarStyle: only
						// deposit orders ("1") show the presell terms and notice.
						if (companyInfo0.presellPayType.equals("1")) {// 为定金采购
							my_order_num.setVisibility(View.GONE);// 隐藏备注输入框
							my_order_presell_agree.setVisibility(View.VISIBLE);// 显示预售条件
							orpresell_notice.setVisibility(View.VISIBLE);// 显示支付条件(号码)
						} else {
							my_order_num.setVisibility(View.GONE);// 隐藏备注输入框
							my_order_presell_agree.setVisibility(View.GONE);// 隐藏预售条件
							orpresell_notice.setVisibility(View.GONE);// 隐藏支付条件(号码)
						}

						userName.setText(order.deliverConsignee);// 设置收货人
						String telephonenumber = order.deliverMobile;
						// Masks only 11-character numbers, e.g. "13812345678" becomes
						// "138*****678"; other lengths are shown as they are. The payment phone
						// box below gets the unmasked number.
						if (!TextUtils.isEmpty(telephonenumber) && order.deliverMobile.length() == 11) {
							telephonenumber = order.deliverMobile.substring(0, 3) + "*****" + order.deliverMobile.substring(8, 11);
						}
						address_phone.setText(telephonenumber);// 设置收货人联系电话
						order_address_value.setText(order.deliverAddress);// 设置收货人地址
						paymentPhone.setText(order.deliverMobile);// 设置支付联系电话
						// Moves the cursor to the end of the prefilled number.
						paymentPhone.setSelection(paymentPhone.getText().length());// 设置光标
						goodsTotal = 0;

						// 设置金额抵用金额合计
						if (!presellOrNot.equals("4") && !presellOrNot.equals("6")) {// 判断是否显示金额抵用
							amount_moneyRl.setVisibility(View.VISIBLE);
						} else {
							amount_moneyRl.setVisibility(View.GONE);
						}

						// 设置优惠金额
						if ("4".equals(presellOrNot)){
							preferential.setText("暂无优惠可用");
							cash_number.setVisibility(View.GONE);
						}else {
							// The text shows the server's discount amount with a minus sign.
							String disCount = "-¥" + MoneyFormatter.format(MoneyFormatter.toDouble(order.discountAmount));
							ViewUtils.setText(preferential, disCount);
						}

						//计算优惠金额和支付金额
						payAmount = MoneyFormatter.toDouble(order.payAmount);//应付金额
						double freightAmount = MoneyFormatter.toDouble(order.freightAmount);//运费
						double goodsAmount= MoneyFormatter.toDouble(order.goodsAmount);//商品金额
						double discountAmount = MoneyFormatter.toDouble(order.discountAmount);//优惠金额
						//添加￥符号
						String goodsAmountdecorate = "¥" + dfPrice.format(goodsAmount);
						ViewUtils.setText(shop_money, goodsAmountdecorate);//商品金额
						ViewUtils.setText(postage_money, "￥" + dfPrice.format(freightAmount));//运费
						// Shows the same server discountAmount as the discount row above, but
						// formatted with dfPrice.
						String discountAmountdecorate = "- ¥" + dfPrice.format(discountAmount);//优惠金额
						ViewUtils.setText(amount_money, discountAmountdecorate);
						ViewUtils.setText(taxTv, "¥" + MoneyFormatter.formatAmount(order.dutiesAmount));//税费
						payTotal = payAmount;
						// 设置订单合计
						String allTotalAmountdecorate = "¥" + MoneyFormatter.format(payTotal);
						ViewUtils.setText(all_total_amount, allTotalAmountdecorate);
						ViewUtils.setText(all_total_amount_all, allTotalAmountdecorate);

						// 设置预售订单合计
						if (getIntent().getStringExtra("kind").equals("Prl")) {
							order_price_total_layout.setVisibility(View.GONE);
							if (companyInfo0.presellPayType.equals("1")) {
								rl.setVisibility(View.VISIBLE);// 预售订单合计视图布局
								price_presell_payment.setVisibility(View.VISIBLE);
								price_presell_.setVisibility(View.VISIBLE);

								// Plain double concatenation, not dfPrice, so a payAmount of 100
								// shows as "定金: ¥100.0".
								price_presell_payment.setText("定金: ¥" + payAmount);
								price_presell_.setText("订单合计: ¥" + MoneyFormatter.toDouble(order.presellTotalAmount));

								all_moneny.setVisibility(View.GONE);// 普通订单合计计视图布局
								momoey_rl.setVisibility(View.GONE);
								discountAmountLlay.setVisibility(View.VISIBLE);
							}else {
								price_presell_payment.setText("");
								rl.setVisibility(View.GONE);// 预售订单合计视图布局
								price_presell_payment.setVisibility(View.GONE);
								price_presell_.setVisibility(View.GONE);
								all_moneny.setVisibility(View.VISIBLE);// 普通订单合计计视图布局
								momoey_rl.setVisibility(View.VISIBLE);
								discountAmountLlay.setVisibility(View.VISIBLE);
							}
						} else {
							// Non-"Prl" orders hide the presell rows; all_moneny and momoey_rl
							// keep their layout visibility.
							price_presell_payment.setVisibility(View.GONE);
							price_presell_.setVisibility(View.GONE);
							rl.setVisibility(View.GONE);
							rl.setVisibility(View.GONE);
						}
					}
				}
			});
		}
	}
	/**
	 * Keeps the first and last four characters: 15 characters get 7 stars and 18 get 10, so the
	 * length is unchanged, e.g. "ABCD1234567890WXYZ" becomes "ABCD**********WXYZ". Other lengths
	 * come back unchanged, and null or empty input returns "".
	 */
	private String firstXImportGoods(String identity) {
		if (!TextUtils.isEmpty(identity)) {
			if (identity.length() == 15) {
				identity = identity.substring(0, 4) + "*******" + identity.substring(identity.length() - 4, identity.length());
			} else if (identity.length() == 18) {
				identity = identity.substring(0, 4) + "**********" + identity.substring(identity.length() - 4, identity.length());
			}
		} else {
			identity = "";
		}
		return identity;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// The two address layouts use request codes 100 and 101, but onActivityResult picks the
		// address branch by resultCode 1001, not by these codes.
		switch (view.getId()) {
			case R.id.order_back:// 点击返回
				finish();
				break;
			case R.id.order_address_layout_have:// 跳转地址选择界面
				Intent intent1 = new Intent(this, Address_SelectActivity.class);
				intent1.putExtra("addressId", deliverId);
				startActivityForResult(intent1, 100);
				break;
			case R.id.order_address_layout_no:// 跳转地址选择界面
				Intent intent2 = new Intent(this, Address_SelectActivity.class);
				intent2.putExtra("addressId", deliverId);
				startActivityForResult(intent2, 101);
				break;
			case R.id.order_place_button:// 点击下单
				// Checks only the length (10 or 11 characters), not the content.
				if (paymentPhone.getText().length() != 10 && paymentPhone.getText().length() != 11) {// 判断是否电话号码是有效的
					ToastUtils.showText("请输入有效的电话号码");
					break;
				}
				// address_phone holds the masked number, so this only checks that something is
				// shown.
				if (isHaveAddress && !userName.getText().toString().equals("") && !address_phone.getText().toString().equals("") && !order_address_value.getText().toString().equals("")) {
					//是否包含进口商品
					if (companyInfo0.goodsInfoList.get(0).ifImport.equals("1") && identityTv.getText().length() <= 0) {
						ToastUtils.showText("请填写身份证号码");
						return;
					}
					goToPayment();
				} else {
					ToastUtils.show(activityContext, "收货地址不能为空");
				}
				break;
			case R.id.identityTvLayout://身份证号布局
				Intent intent = new Intent(context, IdentityCompileActivity.class);
				startActivityForResult(intent, 1002);
				break;
			default:
				break;
		}
	}

	/**
	 * Set in onSuccess and used only for the deposit text.
	 */
	double payAmount = 0;// 应付款

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Branches are tried in order: resultCode 1001 from any request, then request 1002, then
		// everything else, which is treated as a payment result from request 5.
		super.onActivityResult(requestCode, resultCode, intent);
		//选择收货地址返回
		if (resultCode == 1001){
			noAddress.setVisibility(View.GONE);
			haveAddress.setVisibility(View.VISIBLE);
			isHaveAddress = true;
			Bundle bundle = intent.getExtras();
			// The bundle must carry addressId, name, phone and address. The reload then overwrites
			// these texts with the server's values, including the masked phone.
			deliverId = bundle.getString("addressId");
			LogUtils.log("activity.My_orderActivity", deliverId + "地址22222");
			userName.setText(bundle.getString("name"));
			address_phone.setText(bundle.getString("phone"));
			order_address_value.setText(bundle.getString("address"));
			loadOrders(buildOrderJson(), "", deliverId, "");// 调用加载数据方法，收货人id
		}else if (requestCode == 1002){// 身份证号编辑返回
			// A cancelled identity edit changes nothing.
			if (resultCode == RESULT_OK) {
				String identity_id = intent.getStringExtra("identity_id");
				String three_foure = firstXImportGoods(identity_id);
				identityTv.setText(three_foure);
				identityEdLabel.setVisibility(View.VISIBLE);
			}
		} else {
			String result = "";
			// 支付回调状态
			if (intent != null) {
				// Assumes any returned intent has extras; a null pay_result shows no toast.
				String str = intent.getExtras().getString("pay_result");
				if (str != null) {
					// Success opens the order list with kind "Franchisee". sign 1 is used only for
					// a "Prl" deposit order, otherwise sign 2.
					if (str.equalsIgnoreCase("success")) {
						result = "支付成功";
						Intent singleIn = new Intent(activityContext, Orders_Management_NewActivity.class);
						singleIn.putExtra("kind","Franchisee");
						// isPresell is static and set during loading for "Prl" orders. For "Prl"
						// orders it picks sign 1 or 2 for the order list; other orders use 2.
						if (isPresell && kind.equals("Prl")) {
							singleIn.putExtra("sign", 1);
						} else {
							singleIn.putExtra("sign", 2);
						}
						startActivity(singleIn);
						finish();
					} else if (str.equalsIgnoreCase("fail")) {
						result = "支付失败";
						// Failure stays on this screen unless backToOrders is set, but the failure
						// toast is still shown.
						if (backToOrders) {
						Intent singleIn = new Intent(activityContext, Orders_Management_NewActivity.class);
						singleIn.putExtra("kind","Franchisee");
						singleIn.putExtra("sign", 1);
						startActivity(singleIn);
						finish();
						}
					} else if (str.equalsIgnoreCase("cancel")) {
						result = "你已取消支付";
						Intent singleIn = new Intent(activityContext, Orders_Management_NewActivity.class);
						singleIn.putExtra("kind","Franchisee");
						singleIn.putExtra("sign", 1);
						startActivity(singleIn);
						finish();
					}
					// An unrecognised pay_result value shows an empty toast.
					ToastUtils.show(this, result);
				}
			}
		}
	}

	/**
	 * 构建采购单json，包含产品ID和优惠券信息
	 * @return
	 */
	private String buildOrderJson() {
		// Stays "" if anything throws, including a null companyInfos before the first load; any
		// partial array is discarded.
		String purchaseIdList = "";
		try {
			JSONArray jsonArray = new JSONArray();// 封装总收货单列表数据

			// One object per company with purchaseid, userTicketId, remark, useTicket, an optional
			// groupId, and purchaseProudct, a flat list of {"purchaseProductid": id} taken from
			// the nested skuInfoList lists. Keys are sent exactly as spelled.
			for (NewMyOrder.CompanyInfoDTOBean companyInfo : companyInfos) {
				JSONObject jsonObject = new JSONObject();// 封装单个收货单数据
				JSONArray productPurchaseidList = new JSONArray();// 封装商家中购买产品ID列表

				for (int i = 0; i < companyInfo.skuInfoList.size(); i++) {// 遍历每个商家中购买产品
					for (int j = 0; j < companyInfo.skuInfoList.get(i).size(); j++) {
						JSONObject jsonObject1 = new JSONObject();
						jsonObject1.put("purchaseProductid", companyInfo.skuInfoList.get(i).get(j).purchaseProductId);// 单个产品ID
						productPurchaseidList.put(jsonObject1);// 添加到产品ID列表
					}
				}
				// org.json drops a key whose value is null, so mapping null to "" keeps useTicket
				// in every object.
				if (companyInfo.isUse == null)
					companyInfo.isUse = "";

				jsonObject.put("purchaseid", companyInfo.purchaseId);// 收货单id
				jsonObject.put("userTicketId", companyInfo.userTicketId);//券id
				jsonObject.put("remark",companyInfo.remark);
				jsonObject.put("useTicket", companyInfo.isUse);// 收货单中优惠使用标志
				// groupId is left out when it is "0". A null groupId throws and makes the whole
				// result "".
				if (!companyInfo.groupId.equals("0")){
					jsonObject.put("groupId", companyInfo.groupId);
				}
				jsonObject.put("purchaseProudct", productPurchaseidList);// 产品ID集合
				jsonArray.put(jsonObject);// 添加到收货单集合
			}
			LogUtils.log(tag, "供应商优惠" + jsonArray.toString());
			purchaseIdList = jsonArray.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return purchaseIdList;
	}

	/**
	 * 跳转订单支付
	 */
	public void goToPayment() {
		// Does nothing until a load has filled companyInfos.
		if (companyInfos != null) {
			JSONArray purchaseIdList = new JSONArray();// 创建支持列表数据
			for (int i = 0; i < companyInfos.size(); i++) {
				NewMyOrder.CompanyInfoDTOBean companyInfo = companyInfos.get(i);
				JSONObject jsonObject = new JSONObject();
				try {
					// The "purchaseid" key carries each company's supplierUserId.
					jsonObject.put("purchaseid", companyInfo.supplierUserId);// 供应商id
				} catch (JSONException e) {
					e.printStackTrace();
				}
				purchaseIdList.put(jsonObject);
			}

			NewMyOrder.CompanyInfoDTOBean companyInfo = companyInfos.get(0);
			String purchaeIdListJson = purchaseIdList.toString();// 将json数组转换为字符串
			Intent intent = new Intent(this, MyOrderpayActivity.class);// 设置跳转界面
			intent.putExtra("extra_purchaseid_list", purchaeIdListJson);// 采购单列表
			intent.putExtra("orderjson", buildOrderJson());// 采购单列表,包含产品ID信息
			intent.putExtra("addressid", deliverId);// 收货地址id
			intent.putExtra("groupId", companyInfo0.groupId);// 团id
			intent.putExtra("kind", getIntent().getStringExtra("kind"));// 传入判断参数
			LogUtils.log("dsadsdsadsaadsdsa", getIntent().getStringExtra("kind"));
			// totalAmount is the presell total for deposit orders and payTotal otherwise, while
			// orderpay always carries payTotal. The "" + payTotal form turns 100 into "100.0".
			if(companyInfo0.presellPayType.equals("1")){
				LogUtils.log("dsadsadasdsad", ""+presellTotalAmount);
				intent.putExtra("totalAmount","" + presellTotalAmount);//预售合计
			}else{
				intent.putExtra("totalAmount", "" + payTotal);//总金额
				LogUtils.log("dsadsadasdsad", ""+payTotal);
			}
			intent.putExtra("isNeedInvoice", order_invoice_edittext.getText().toString());// 发票信息
			intent.putExtra("orderpay", MoneyFormatter.format(payTotal));// 订单合计
			// Request code 5. Its result falls into the payment branch of onActivityResult.
			startActivityForResult(intent, 5);
		}
	}

	/**
	 * 注册接收器
	 */
	private void registerReceiver() {

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// 接收使用优惠券信息
				boolean isCZCCash = intent.getBooleanExtra("CZC_CASH", false);
				// Broadcasts flagged CZC_CASH are ignored. Coupon broadcasts update one company
				// and reload. Any other broadcast with Payresults true closes the screen.
				if (!isCZCCash) {
					boolean isGysCoupon = intent.getBooleanExtra("GYS_COUPON", false);
					if (isGysCoupon) {
						try {

							// POS defaults to 0. An out-of-range index throws, is caught here and
							// skips the reload.
							int pos = intent.getIntExtra("POS", 0);
							String isUse = intent.getStringExtra("isUse");
							String UTickId = intent.getStringExtra("UTickId");
							LogUtils.log("saddsadsaasdasd", pos);
							companyInfos.get(pos).isUse = isUse;
							// Only "Y" stores the ticket id; any other isUse value clears it but
							// is still stored as isUse.
							if ("Y".equals(isUse)) {
								companyInfos.get(pos).userTicketId = UTickId;
							} else {
								companyInfos.get(pos).userTicketId = "";
							}
							loadOrders(buildOrderJson(), "", deliverId, "");
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						boolean visible = intent.getBooleanExtra("Payresults", false);
						if (visible) {
							finish();
						}
					}
				}
			}
		};

		IntentFilter intentFr = new IntentFilter();
		intentFr.addAction("update_MyOrder_activity");// action是String类型
		// From API 33 the export flag must be given; RECEIVER_NOT_EXPORTED limits delivery to
		// broadcasts from this app. Older versions register without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, intentFr, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFr);
		}
	}

		/**
		 * 退出界面
		 */
		@Override
		protected void onDestroy() {
			// Undoes both registrations made in onCreate, so this instance gets no more broadcasts
			// or events.
			super.onDestroy();
			unregisterReceiver(receiver);
			EventBus.getDefault().unregister(this);
			backToOrders = false;
			LogUtils.log("gfgdfffdf", "-------------onDestroy---------");
		}

		@Override
		public void onResume() {
			super.onResume();
		}

}
