/*
 * Shows one refund's detail page and the actions the server allows for it. onCreate builds a
 * detail URL from the refund id and the token, user id and channel id in app preferences, and
 * hands it to a web-view fragment. It then fetches the button list, which showRefundButtons maps
 * onto up to four buttons. A tap reads the RefundButton stored as that button's tag and, by its
 * code, opens another screen, shows a notice, or confirms and calls a refund endpoint. Each
 * successful call posts a RefundEvent, and onEvent, subscribed for the activity's lifetime, then
 * reloads the page and the buttons.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.czc_version10.RefundAfterSaleSupplierAdapterNew;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.DeliverGoodsDialog;
import dalvevex.cn.event.RefundEvent;
import qiso.czc.fragment.czc_version10.MyWebViewFragment;
import qiso.czc.model.czc_version10.ExpressInfoList;
import qiso.czc.model.czc_version10.RefundButtonList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class MyRefundDetailActivity extends ActivityBase {

    /**
     * Callers must pass both ids. refundId keys every request on this screen, and orderId goes to
     * the apply screen and to the ship-goods request.
     */
    public static void start(Context context, String refundId, String orderId) {
        Intent intent = new Intent(context, MyRefundDetailActivity.class);
        intent.putExtra("refundId", refundId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Bind(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    MyWebViewFragment webFragment;


    String refundId, orderId;

    @Bind(R.id.btn1)
    Button btn1;
    @Bind(R.id.btn2)
    Button btn2;
    @Bind(R.id.btn3)
    Button btn3;
    @Bind(R.id.btn4)
    Button btn4;

    Button[] buttons;

    @Bind(R.id.btnLayout)
    LinearLayout btnLayout;

    /**
     * The field is static, so it takes the reference held by the adapter's cache when the class
     * loads and is then shared by every instance of this activity. Assigning it in
     * loadExpressInfos replaces only this field, not the adapter's.
     */
    static ArrayList<ExpressInfoList.ExpressInfo> expressInfoCache = RefundAfterSaleSupplierAdapterNew.expressInfoCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail_my);
        ButterKnife.bind(this);

        setTitleAndBack("退款详情");
        // The listener reads the refundId field when tapped, so it sees the value assigned a few
        // lines below even though it is registered first.
        setRightText("留言", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                MyRefundRemarkActivity.start(context, refundId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        refundId = getIntent().getStringExtra("refundId");
        orderId = getIntent().getStringExtra("orderId");

        String longToken = ImageLoaderApplication.getAppShare().getString("longToken", "");
        String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
        String channelId = ImageLoaderApplication.getAppShare().getString("channelId", "");
        // The values are appended to the query string as they are, with no encoding step here.
        String url = ApiConfig.baseUrl + "v_3_2/refund/detail?refundId=" + refundId + "&apiToken=" + longToken + "&uid=" + userId + "&channelid=" + channelId;

        webFragment = new MyWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        webFragment.setArguments(args);


        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, webFragment)
                .commit();


        // Keeping the four buttons in an array lets showRefundButtons fill them by index, in the
        // order the server returns them.
        buttons = new Button[4];
        buttons[0] = btn1;
        buttons[1] = btn2;
        buttons[2] = btn3;
        buttons[3] = btn4;

        // INVISIBLE keeps the bar's space in the layout but hides it until showRefundButtons has
        // data.
        btnLayout.setVisibility(View.INVISIBLE);

        // The value is 1 for a franchisee and 0 otherwise. It is stored in the field so onEvent
        // can reload the buttons with the same value.
        userType = ImageLoaderApplication.isFranchisee() ? 1 : 0;
        loadRefundButtons(refundId, userType);

        // Registration comes after webFragment exists, because onEvent calls into it. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Sends refundId and userType by POST. A null parsed body only shows a toast and leaves the
     * buttons as they were; any list, even an empty one, goes to showRefundButtons.
     */
    private void loadRefundButtons(String refundId, int userType) {
        String url = ApiConfig.baseUrl + "v_3_2/refund/refundButtonList";
        Map<String, String> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("userType", userType + "");

        OkHttpUtils.post(url).params(params)
                .execute(new JsonCallback2<RefundButtonList>(context, RefundButtonList.class) {
                    @Override
                    public void onSuccess(RefundButtonList refundButtonList, Call call, Response response) {
                        if (refundButtonList == null) {
                            ToastUtils.show("系统繁忙,请稍后再试");
                            return;
                        }

                        showRefundButtons(refundButtonList.buttonList);
                    }
                });
    }

    /**
     * A null or empty list hides the bar. Otherwise button i takes entry i: two entries fill btn1
     * and btn2, give btn2 the highlighted style as the last one, and set btn3 and btn4 to GONE.
     * Entries past the fourth are not shown, and with five or more entries none of the four gets
     * the highlighted style, because index size-1 is never reached in the loop.
     */
    private void showRefundButtons(List<RefundButtonList.RefundButton> buttonList) {
        if (buttonList == null || buttonList.isEmpty()) {
            btnLayout.setVisibility(View.INVISIBLE);
            return;
        }
        btnLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < buttons.length; i++) {
            if (i < buttonList.size()) {
                RefundButtonList.RefundButton refundButton = buttonList.get(i);

                buttons[i].setText(refundButton.buttonName);
                // The tag carries the whole RefundButton, so onButtonClick can read its code, flag
                // and name without another lookup.
                buttons[i].setTag(refundButton);
                buttons[i].setVisibility(View.VISIBLE);

                // the last visible button is highlighted
                if (i == buttonList.size() - 1) {
                    buttons[i].setBackgroundResource(R.drawable.round_fe_san_si_liu_lin);
                    buttons[i].setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    buttons[i].setBackgroundResource(R.drawable.round_border_d_liu);
                    buttons[i].setTextColor(ContextCompat.getColor(context, R.color.text_black2));
                }

            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is a one-button notice. It is not cancelable, so it closes only through its button.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The caller's listener runs on the positive button, and the negative button only dismisses.
     * Because the dialog is not cancelable, back or an outside tap cannot close it.
     */
    private void showConfirmDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * All four ids take the same path. The trace enter and exit calls bracket the handling so the
     * click is recorded around it.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn1:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
                onButtonClick(view);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * A button with no tag has not been filled by showRefundButtons, so its click does nothing;
     * codes not listed below are ignored too. For codes 010, 011, 013 and 014, the flag "N" shows
     * an explanatory notice in place of the action, and for 010 any other flag does nothing.
     */
    private void onButtonClick(View view) {
        Object tag = view.getTag();
        if (tag != null) {
            RefundButtonList.RefundButton refundButton = (RefundButtonList.RefundButton) tag;
            String buttonCode = refundButton.buttonCode;
            String buttonFlag = refundButton.buttonFlag;
            String buttonName = refundButton.buttonName;
            switch (buttonCode) {
                case "001":
                    MyRefundApplyActivity.start(context, "修改退款", refundId, orderId);
                    break;
                case "002":
                    // The cancel request runs only after the user confirms. On success it posts a
                    // RefundEvent, which reaches onEvent in this activity and refreshes the page
                    // and buttons.
                    showConfirmDialog("撤销退款", "确定撤销退款申请？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            String url = ApiConfig.baseUrl + "v_3_2/refund/cancel";
                            OkHttpUtils.get(url)
                                    .params("refundId", refundId)
                                    .execute(new JsonCallback2<String>(context, String.class) {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            ToastUtils.show("撤销退款成功");
                                            EventBus.getDefault().post(new RefundEvent(120, null));
                                        }
                                    });
                        }
                    });
                    break;
                case "003":
                    MyRefundRemarkActivity.start(context, refundId);
                    break;
                case "004":
                    MyRefundMoneyGoActivity.start(context, refundId);
                    break;
                case "005":
                    MyRefundServiceActivity.start(context, refundId);
                    break;
                case "006":
                    MyRefundDeliverGoodsActivity.start(context, refundId);
                    break;
                case "007":
                    showConfirmDialog("同意退款", "同意退款后，该订单将关闭，货款将退还给终端商，确认同意退款？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            String url = ApiConfig.baseUrl + "v_3_2/refund/agree";
                            Map<String, String> params = new HashMap<>();
                            params.put("refundId", refundId);
                            OkHttpUtils.get(url).params(params)
                                    .execute(new JsonCallback2<String>(context, String.class) {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            ToastUtils.show("提交成功");
                                            EventBus.getDefault().post(new RefundEvent(2, null));
                                        }
                                    });
                        }
                    });
                    break;
                case "008":
                    // The ship dialog needs the express company list, so this step may go through
                    // a network fetch before the dialog opens.
                    loadExpressInfos();
                    break;
                case "009":
                    MyRefundRejectActivity.start(context, refundId);
                    break;
                case "010":
                    if (buttonFlag.equals("N")) {
                        showAlertDialog(buttonName, "请耐心等待终端商退货，如果收到商品有问题，可以要求优品汇客服介入。");
                    }
                    break;
                case "011":
                    if (buttonFlag.equals("N")) {
                        showAlertDialog(buttonName, "买家刚退货，请耐心等待。如有问题，您可在买家退货24小时后拒绝退款。");
                    } else {
                        MyRefundServiceActivity.start(context, refundId);
                    }
                    break;
                case "012":
                    showConfirmDialog("确认收货", "确认收货后，该退款订单完成，货款将退还给终端商，确认收货？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            String url = ApiConfig.baseUrl + "v_3_2/refund/confirmReceipt";
                            Map<String, String> params = new HashMap<>();
                            params.put("refundId", refundId);
                            OkHttpUtils.get(url).params(params)
                                    .execute(new JsonCallback2<String>(context, String.class) {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            ToastUtils.show("确认收货成功");
                                            EventBus.getDefault().post(new RefundEvent(3, null));
                                        }
                                    });
                        }
                    });
                    break;
                case "013":
                    if (buttonFlag.equals("N")) {
                        showAlertDialog(buttonName, "距离结束时间前3天才可以延长收货");
                    } else {
                        showConfirmDialog(buttonName, "距离结束时间前3天才可以延长收货", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                String url = ApiConfig.baseUrl + "v_3_2/refund/extendReceiptTime";
                                Map<String, String> params = new HashMap<>();
                                params.put("refundId", refundId);
                                OkHttpUtils.get(url).params(params)
                                        .execute(new JsonCallback2<String>(context, String.class) {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                ToastUtils.show("延长收货时间成功");
                                                EventBus.getDefault().post(new RefundEvent(3, null));
                                            }
                                        });
                            }
                        });
                    }
                    break;
                case "014":
                    if (buttonFlag.equals("N")) {
                        showAlertDialog(buttonName, "终端商发货24小时后再确认收货");
                    } else {
                        // Confirming here opens MyReplenishDeliveryActivity instead of calling an
                        // endpoint.
                        showConfirmDialog(buttonName, "确定已收到货?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                MyReplenishDeliveryActivity.start(context, refundId);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * When the shared cache has entries, the dialog opens at once from it. Otherwise the list is
     * fetched, and a null or empty result only shows a toast.
     */
    private void loadExpressInfos() {
        if (expressInfoCache != null && !expressInfoCache.isEmpty()) {
            showDeliverGoodsDialog(expressInfoCache, orderId);
        } else {
            String getDisCountUrl = ApiConfig.baseUrl + "v_3_2/express/expressInfos";
            OkHttpUtils.get(getDisCountUrl)
                    .execute(new JsonCallback2<ExpressInfoList>(context, ExpressInfoList.class) {
                        @Override
                        public void onSuccess(ExpressInfoList expressInfoList, Call call, Response response) {
                            if (expressInfoList == null || expressInfoList.expressInfos.isEmpty()) {
                                ToastUtils.show("系统繁忙,请稍后再试");
                                return;
                            }
                            ArrayList<ExpressInfoList.ExpressInfo> expressInfos = new ArrayList<>();
                            // first entry is a prompt with an empty id
                            ExpressInfoList.ExpressInfo expressInfo = new ExpressInfoList.ExpressInfo();
                            expressInfo.expressId = "";
                            expressInfo.expressCompany = "请选择快递公司";
                            expressInfos.add(expressInfo);
                            // Server entries follow the prompt, so server item k sits at position
                            // k+1 in the dialog's list.
                            expressInfos.addAll(expressInfoList.expressInfos);
                            // The list is cached only after a successful fetch, so later taps in
                            // this instance or another one skip the request.
                            expressInfoCache = expressInfos;
                            showDeliverGoodsDialog(expressInfoCache, orderId);
                        }
                    });
        }
    }

    /**
     * When the user picks a company and enters a delivery number, the listener sends orderNo, that
     * company's expressId and the number. On success it posts a RefundEvent, which refreshes this
     * screen through onEvent.
     */
    private void showDeliverGoodsDialog(ArrayList<ExpressInfoList.ExpressInfo> expressInfos, final String orderNo) {
        DeliverGoodsDialog deliverGoodsDialog = DeliverGoodsDialog.newInstance(expressInfos, "发货后，该订单将关闭，买家可以再次申请退款，确认发货？");
        deliverGoodsDialog.setListener(new DeliverGoodsDialog.OnExpressSelectListener() {
            @Override
            public void onClick(ExpressInfoList.ExpressInfo expressInfo, int position, String deliverNo) {
                String url = ApiConfig.baseUrl + "v_3_2/refund/sendGoods";
                Map<String, String> parmas = new HashMap<>();
                parmas.put("orderId", orderNo);
                parmas.put("expressId", expressInfo.expressId);
                parmas.put("deliveryId", deliverNo);
                OkHttpUtils.get(url).params(parmas)
                        .execute(new JsonCallback2<String>(context, String.class) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ToastUtils.show("发货成功");
                                EventBus.getDefault().post(new RefundEvent(4, null));
                            }
                        });
            }
        });
        deliverGoodsDialog.show(getSupportFragmentManager(), "");
    }


    int userType;

    /**
     * Any RefundEvent, whatever code it carries, reloads the web page and fetches the buttons
     * again, so both reflect the state after the action.
     */
    public void onEvent(RefundEvent refundEvent) {
        webFragment.reloadPage();
        loadRefundButtons(refundId, userType);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The fragment gets the key first and returns true when it consumes it. Only when it does
        // not consume the key does the activity's default handling run.
        if (webFragment.handleBackKey(keyCode, event))
            return true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
