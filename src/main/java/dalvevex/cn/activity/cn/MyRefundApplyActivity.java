/*
 * Collects and submits an after-sale refund request for one order, either as a new application or
 * as an edit of an existing refund. Launch extras choose the path: a new application arrives with
 * a refund status, and an edit arrives with a refund id. Loading runs as a chain: the order detail
 * is fetched first, because the later steps read its status, freight and earnest fields. The chain
 * then moves on to the existing refund detail (edit only) and finally to the list of reasons. The
 * chosen mode, stored in applyMode, decides which layout sections are visible and which fields the
 * submit click sends. Photo slots keep their uploaded URLs as view tags, and the goods picker
 * returns the selected items as a JSON string in refundProds.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.JsonCallback2;
import dalvevex.cn.event.RefundEvent;
import dalvevex.cn.customview.cn.ActionSheetDialog;
import dalvevex.cn.customview.cn.CamearPhotoView;
import dalvevex.cn.customview.cn.DialogOptionPicker;
import qiso.czc.model.czc_version10.ModifyRefundDetail;
import qiso.czc.model.czc_version10.OrdersManagmentLDetailsNew;
import qiso.czc.model.czc_version10.ReFundSpecDetail;
import qiso.czc.model.czc_version10.RefundApply;
import qiso.czc.model.czc_version10.RefundFeeModel;
import qiso.czc.model.czc_version10.RefundGoods;
import qiso.czc.model.czc_version10.RefundReasonsList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.DensityUtil;
import dalvevex.cn.utils.cn.MoneyFormatter;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * Photo picking and uploading come from the base class; results arrive in onUploadResult, keyed by
 * the view id that was passed to showPhotoChoiceDialog.
 */
public class MyRefundApplyActivity extends CameraPhotoActivityBase {


    @Bind(R.id.refundTv)
    TextView refundTv;

    @Bind(R.id.reasonTv)
    TextView reasonTv;

    @Bind(R.id.goodLabel)
    TextView goodLabel;
    @Bind(R.id.goodTv)
    TextView goodTv;
    @Bind(R.id.moneyTv)
    TextView moneyTv;

    @Bind(R.id.freightPriceTv)
    EditText freightPriceTv;
    @Bind(R.id.backfreightPriceTv)
    EditText backfreightPriceTv;
    @Bind(R.id.backfreightPriceLabel)
    TextView backfreightPriceLabel;

    @Bind(R.id.moneyLabel)
    TextView moneyLabel;
    @Bind(R.id.taxLable)
    TextView taxLable;

    @Bind(R.id.taxEt)
    TextView taxEt;
    @Bind(R.id.remarkTv)
    EditText remarkTv;
    @Bind(R.id.uploadImage1)
    CamearPhotoView uploadImage1;
    @Bind(R.id.uploadImage2)
    CamearPhotoView uploadImage2;
    @Bind(R.id.uploadImage3)
    CamearPhotoView uploadImage3;
    @Bind(R.id.sumbitBtn)
    Button sumbitBtn;
    /**
     * Lets the code reach the three photo slots by position, so an existing refund's image at
     * index i goes into slot i.
     */
    List<CamearPhotoView> uploadImageViews;
    @Bind(R.id.freightLayout)
    ViewGroup freightLayout;

    /**
     * 1 means a new application and 2 means editing an existing refund; this value picks the
     * loading chain, the id sent on submit and the endpoint used.
     */
    int refundType;
    /**
     * Read from the launch extras only for new applications, defaulting to 1; 1 shows "return
     * goods and refund", anything else shows "refund only".
     */
    int refundStatus;
    /**
     * Copy of refundStatus read in loadOrderDetail; for edits it stays 0, so neither branch there
     * runs and applyMode is set later by loadRefundDetail instead.
     */
    int savedRefundStatus;

    // 1: refund only with goods selection, 2: refund only (whole order), 3: return goods and refund
    int applyMode;
    /**
     * Null until the first request succeeds; loadRefundReasons and the submit click both
     * dereference it, which is why they run only after it has been loaded.
     */
    OrdersManagmentLDetailsNew orderDetail;
    ModifyRefundDetail refundDetail;
    /**
     * Null until the reasons request succeeds; the reason picker does nothing while it is null.
     * Its order matches the picker items, so a picker position indexes straight into it.
     */
    List<RefundReasonsList.RefundReasons> refundReasons;

    String orderId;
    /**
     * Empty until a reason is picked or an existing refund is loaded; submit refuses to send
     * without it.
     */
    String refundReasonId;
    /**
     * JSON array of objects with "orderProdId" and "refundQuantity", filled either from the goods
     * picker result or from an existing refund's products.
     */
    String refundProds;
    String refundId;


    /**
     * Reads the launch extras, sets the initial refund-type label for new applications, then
     * starts the network chain; the title is applied after the request is issued.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrund_apply);
        ButterKnife.bind(this);
        uploadImageViews = Arrays.asList(uploadImage1, uploadImage2, uploadImage3);

        final String title = getIntent().getStringExtra("title");
        refundType = getIntent().getIntExtra("refundType", 1);
        orderId = getIntent().getStringExtra("orderId");

        // The label text set here is used later: loadRefundReasons sends applyService "1" only
        // when refundTv reads "退货退款".
        if (refundType == 1) {
            refundStatus = getIntent().getIntExtra("refundStatus", 1);
            savedRefundStatus = refundStatus;
            if (refundStatus == 1)
                refundTv.setText("退货退款");
            else
                refundTv.setText("仅退款");
        } else
            refundId = getIntent().getStringExtra("refundId");
        // Always starts with the order detail, since every later step in the chain depends on it.
        loadOrderDetail(orderId);
        setTitleAndBack(title);
    }

    /**
     * Entry point for editing: marks refundType 2 and passes the existing refund id; no
     * refundStatus is sent.
     */
    public static void start(Context context, String title, String refundId, String orderId) {
        Intent intent = new Intent(context, MyRefundApplyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("refundType", 2);
        intent.putExtra("refundId", refundId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    /**
     * Entry point for a new application: refundStatus 1 requests return-and-refund, and any other
     * value requests refund only.
     */
    public static void start(Context context, String title, String orderId, int refundStatus) {
        Intent intent = new Intent(context, MyRefundApplyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("refundType", 1);
        intent.putExtra("refundStatus", refundStatus);
        context.startActivity(intent);
    }

    /**
     * Fetches the order detail and then configures the tax row, the freight and goods sections and
     * the initial amount from it. Finally it hands control to the next step of the chain.
     */
    protected void loadOrderDetail(final String orderId) {
        final SharedPreferences share = ImageLoaderApplication.getAppShare();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("channelId", share.getString("channelId", ""));
        map.put("uid", share.getString("userId", ""));

        OkHttpUtils
                .post(ApiConfig.baseUrl+"order/v41/getOrderDetail").params(map)
                .execute(new JsonCallback2<OrdersManagmentLDetailsNew>(context, OrdersManagmentLDetailsNew.class) {
                    @Override
                    public void onSuccess(OrdersManagmentLDetailsNew orderDetail, Call call, Response response) {
                        MyRefundApplyActivity.this.orderDetail = orderDetail;

                        // Normalised to empty so that the later equals("1") checks here and in
                        // loadRefundDetail do not throw on a missing flag.
                        if (MyRefundApplyActivity.this.orderDetail.earnestRefundFlag == null) {
                            MyRefundApplyActivity.this.orderDetail.earnestRefundFlag = "";
                        }

                        // Import orders show the tax row starting at ¥0.00; the whole-order branch
                        // below or calculateRefundFee can overwrite it with the real duties.
                        if (MyRefundApplyActivity.this.orderDetail.haveImportGoods.equals("1")) {
                            taxLable.setVisibility(View.VISIBLE);
                            taxEt.setVisibility(View.VISIBLE);
                            taxEt.setText("¥0.00");
                        } else {
                            taxLable.setVisibility(View.GONE);
                            taxEt.setVisibility(View.GONE);
                        }

                        // A new return-and-refund application (mode 3) starts at ¥0 with the
                        // freight section shown; the amount is filled in only after goods are
                        // picked and the fee has been calculated.
                        if (savedRefundStatus == 1) {
                            applyMode = 3;
                            double freight = MoneyFormatter.parseAmount(MyRefundApplyActivity.this.orderDetail.freight);
                            freightPriceTv.setHint("不能大于总运费 ¥" + MoneyFormatter.format(freight));
                            freightLayout.setVisibility(View.VISIBLE);
                            moneyTv.setText("¥0");
                        } else if (savedRefundStatus == 2) {
                            // Refund-only amounts exclude import duties, so duties are read only
                            // when the order contains imported goods and stay 0.0 otherwise.
                            double payAmount = MoneyFormatter.parseAmount(MyRefundApplyActivity.this.orderDetail.payAmount);
                            double totalDuties = 0.0;
                            if (MyRefundApplyActivity.this.orderDetail.haveImportGoods.equals("1"))
                                totalDuties = MoneyFormatter.parseAmount(MyRefundApplyActivity.this.orderDetail.totalDuties);

                            // For order status 1 or 12 the whole order is refunded (mode 2) with
                            // no goods choice. For example, payAmount "100.00" and totalDuties
                            // "8.00" give 92 before formatting, and the duties go to the tax row.
                            if (MyRefundApplyActivity.this.orderDetail.orderStatus == 1 || MyRefundApplyActivity.this.orderDetail.orderStatus == 12) {
                                applyMode = 2;
                                freightLayout.setVisibility(View.GONE);
                                selectGoodsLayout.setVisibility(View.GONE);
                                moneyTv.setText("¥" + MoneyFormatter.formatDecimal((payAmount - totalDuties)));
                                taxEt.setText("¥" + MyRefundApplyActivity.this.orderDetail.totalDuties);
                            } else {
                                // For any other status it is refund only with a goods selection
                                // (mode 1): the freight entry stays visible, but the
                                // return-freight row and its note are hidden.
                                applyMode = 1;
                                freightLayout.setVisibility(View.VISIBLE);
                                selectGoodsLayout.setVisibility(View.VISIBLE);
                                backfreightPriceLabel.setVisibility(View.GONE);
                                backfreightPriceTv.setVisibility(View.GONE);
                                backfreightNoteTv.setVisibility(View.GONE);
                                double freight = MoneyFormatter.parseAmount(MyRefundApplyActivity.this.orderDetail.freight);
                                freightPriceTv.setHint("不能大于总运费 ¥" + MoneyFormatter.format(freight));
                                moneyTv.setText("¥0");
                            }

                            // Same status test as above; only the whole-order case labels the
                            // amount as including freight.
                            if (orderDetail.orderStatus == 1 || orderDetail.orderStatus == 12) {
                                moneyLabel.setText("退款金额(含运费)");
                            }
                            // For earnest orders the shown amount is replaced by the earnest sum
                            // minus the duties, overriding whatever either branch set.
                            if (MyRefundApplyActivity.this.orderDetail.earnestRefundFlag.equals("1")) {
                                double moneyNow = MoneyFormatter.parseAmount(orderDetail.earnestSum) - totalDuties;
                                moneyTv.setText("¥" + MoneyFormatter.formatDecimal(moneyNow));
                            }

                        }

                        // Edits first load the refund detail, which sets refundTv and then loads
                        // reasons itself; new applications go straight to the reasons.
                        if (refundType == 2)
                            loadRefundDetail(refundId);
                        else
                            loadRefundReasons();
                    }
                });
    }


    /**
     * Loads an existing refund and derives applyMode from its shippingStatus and applyService
     * pair. It then fills the form with the stored reason, goods, fees, remark, duties and images.
     */
    private void loadRefundDetail(final String refundId) {
        final String url = ApiConfig.baseUrl + "v_3_2/refund/modifyRefundDetail";
        Map<String, String> map = new HashMap<>();
        map.put("refundId", refundId);
        OkHttpUtils
                .get(url)
                .params(map)
                .execute(new JsonCallback2<ModifyRefundDetail>(context, ModifyRefundDetail.class) {
                    @Override
                    public void onSuccess(ModifyRefundDetail refundDetail, Call call, Response response) {
                        // A null body only shows a toast; the form then stays without a mode or
                        // any values.
                        if (refundDetail == null) {
                            ToastUtils.show("系统繁忙,请稍后再试");
                        } else {
                            MyRefundApplyActivity.this.refundDetail = refundDetail;
                            // Pair "1"/"2" gives mode 1, "0"/"2" gives mode 2 and "1"/"1" gives
                            // mode 3. Any other pair shows a blocking dialog that closes the
                            // screen when confirmed.
                            if (MyRefundApplyActivity.this.refundDetail.shippingStatus.equals("1") && MyRefundApplyActivity.this.refundDetail.applyService.equals("2")) {
                                applyMode = 1;
                                double freight = MoneyFormatter.parseAmount(MyRefundApplyActivity.this.orderDetail.freight);
                                freightPriceTv.setHint("不能大于总运费 ¥" + MoneyFormatter.format(freight));
                                selectGoodsLayout.setVisibility(View.VISIBLE);
                                freightLayout.setVisibility(View.VISIBLE);
                                backfreightPriceLabel.setVisibility(View.GONE);
                                backfreightPriceTv.setVisibility(View.GONE);
                                backfreightNoteTv.setVisibility(View.GONE);
                                MyRefundApplyActivity.this.refundTv.setText("仅退款");
                            } else if (MyRefundApplyActivity.this.refundDetail.shippingStatus.equals("0") && MyRefundApplyActivity.this.refundDetail.applyService.equals("2")) {
                                applyMode = 2;
                                selectGoodsLayout.setVisibility(View.GONE);
                                freightLayout.setVisibility(View.GONE);
                                MyRefundApplyActivity.this.refundTv.setText("仅退款");
                            } else if (MyRefundApplyActivity.this.refundDetail.shippingStatus.equals("1") && MyRefundApplyActivity.this.refundDetail.applyService.equals("1")) {
                                applyMode = 3;
                                selectGoodsLayout.setVisibility(View.VISIBLE);
                                freightLayout.setVisibility(View.VISIBLE);
                                MyRefundApplyActivity.this.refundTv.setText("退货退款");
                            } else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("服务端异常,请稍后再试 (errorCode : shippingStatus=0 ,applyService=1)");
                                builder.setCancelable(false);
                                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        dialog.dismiss();
                                        MyRefundApplyActivity.this.finish();
                                    }
                                });
                                builder.show();
                            }

                            // Called after refundTv has been set above, because the reasons
                            // request reads that label to choose its applyService value.
                            loadRefundReasons();

                            refundReasonId = refundDetail.refundReasonId;
                            reasonTv.setText(refundDetail.refundReasonDesc);
                            // The product count comes straight from the refund detail here,
                            // whereas after a new pick it is summed from the refund quantities in
                            // onActivityResult.
                            goodLabel.setText(String.format("退款商品（%s）", refundDetail.productSize + ""));

                            // Product names are joined with three spaces for display; when
                            // refundProds is null the goods text is left unchanged.
                            if (refundDetail.refundProds != null) {
                                StringBuffer sb = new StringBuffer();
                                for (RefundGoods refundGoods : refundDetail.refundProds) {
                                    sb.append(refundGoods.productName);
                                    sb.append("   ");
                                }
                                MyRefundApplyActivity.this.goodTv.setText(sb.toString());
                            }
                            // Earnest orders show the order's total earnest money instead of the
                            // stored refund fee.
                            if (MyRefundApplyActivity.this.orderDetail.earnestRefundFlag.equals("1")) {
                                moneyTv.setText("¥" + MoneyFormatter.format(MyRefundApplyActivity.this.orderDetail.earnestMoneyTotal));
                            } else {
                                moneyTv.setText("¥ " + MoneyFormatter.format(refundDetail.refundFee));
                            }
                            freightPriceTv.setText("¥ " + MoneyFormatter.format(refundDetail.deliveryFee));
                            backfreightPriceTv.setText("¥ " + MoneyFormatter.format(refundDetail.refundDeliveryFee));
                            remarkTv.setText(refundDetail.msgDesc);

                            taxEt.setText("¥ " + MoneyFormatter.format(refundDetail.duties));

                            // Rebuilds refundProds in the same shape that the goods picker
                            // returns, one entry per spec, so the refund can be resubmitted
                            // without picking the goods again.
                            try {
                                JSONArray array = new JSONArray();
                                for (RefundGoods refundGoods : refundDetail.refundProds) {
                                    for (ReFundSpecDetail spec : refundGoods.specDetail) {
                                        JSONObject jsonObj = new JSONObject();
                                        jsonObj.put("orderProdId", spec.orderProdId);
                                        jsonObj.put("refundQuantity", spec.productNumber);
                                        array.put(jsonObj);
                                    }
                                }
                                refundProds = array.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each existing image URL is loaded into the slot with the same index
                            // and kept as the tag of that slot's image view.
                            for (int i = 0; i < refundDetail.refundImgs.size(); i++) {
                                String imgUrl = refundDetail.refundImgs.get(i).imgUrl;
                                ImageLoaderApplication.getImageLoader().displayImage(uploadImageViews.get(i).getImageView(), refundDetail.refundImgs.get(i).imgUrl);
                                uploadImageViews.get(i).getImageView().setTag(imgUrl);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches reasons for the order status and the service type, then keeps only the entries whose
     * refundType fits the current applyMode.
     */
    public void loadRefundReasons() {
        final String url = ApiConfig.baseUrl + "v_3_2/refund/refundReasons";
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderDetail.orderStatus + "");
        // applyService is "1" for the return-and-refund label and "2" otherwise, so refundTv must
        // already hold its final text when this runs.
        map.put("applyService", refundTv.getText().equals("退货退款") ? "1" : "2");
        OkHttpUtils
                .get(url)
                .params(map)
                .execute(new JsonCallback2<RefundReasonsList>(context, RefundReasonsList.class) {
                    @Override
                    public void onSuccess(RefundReasonsList refundReasonsList, Call call, Response response) {
                        refundReasons = new ArrayList<>();
                        for (RefundReasonsList.RefundReasons reasons : refundReasonsList.refundReasons) {
                            // Mode 3 keeps reasons of type "1"; modes 1 and 2 keep type "2". This
                            // filter reads applyMode when the response arrives, not when the
                            // request is made.
                            if (applyMode == 3) {
                                if (reasons.refundType.equals("1"))
                                    refundReasons.add(reasons);
                            } else {
                                if (reasons.refundType.equals("2"))
                                    refundReasons.add(reasons);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for the refund fee and duties of the chosen goods and writes both into the
     * amount and tax fields that submit later reads back.
     */
    public void calculateRefundFee(String orderId, String refundProds) {
        final String url = ApiConfig.baseUrl + "v_3_2/refund/calculateRefundFee";
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("refundProds", refundProds);
        OkHttpUtils
                .get(url)
                .params(map)
                .execute(new JsonCallback2<RefundFeeModel>(context, RefundFeeModel.class) {
                    @Override
                    public void onSuccess(RefundFeeModel refundFeeModel, Call call, Response response) {
                        // The amount is shown with a "¥ " prefix; submit strips the symbol and
                        // trims the space before parsing or sending it.
                        moneyTv.setText("¥ " + MoneyFormatter.format(refundFeeModel.refundFee));
                        taxEt.setText("¥ " + MoneyFormatter.format(refundFeeModel.refundDuties));
                    }
                });
    }


    /**
     * Handles the goods picker result; request code 10 matches the one used when the goods row is
     * clicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored, so the previous selection stays
        // as it was.
        if (resultCode == RESULT_OK && requestCode == 10) {
            refundProds = data.getStringExtra("refundProds");
            String goodName = data.getStringExtra("goodName");

            // The fee request is sent before the local count is parsed, so the amount updates even
            // when the JSON below fails to parse.
            calculateRefundFee(orderId, refundProds);

            // Sums refundQuantity over all entries; for example
            // [{"refundQuantity":2},{"refundQuantity":1}] gives a count of 3 in the label.
            int goodNum = 0;
            try {
                JSONArray array = new JSONArray(refundProds);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    goodNum += jsonObject.getInt("refundQuantity");
                }
                goodLabel.setText(String.format("退款商品（%d）", goodNum));
                goodTv.setText(goodName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resId is the id of the photo slot that started the upload. The local file is displayed at
     * once, and the returned URL becomes the slot's tag, which submit later collects.
     */
    @Override
    protected void onUploadResult(int resId, boolean isSuccess, String localicon, String imageUrl) {
        final CamearPhotoView view = ((CamearPhotoView) findViewById(resId));
        loadImageInto(view.getImageView(), localicon);
        view.getImageView().setTag(imageUrl);
    }

    /**
     * One handler serves the photo slots, the submit button, the reason row and the goods row,
     * branching on the clicked view id.
     */
    @OnClick({R.id.uploadImage1, R.id.uploadImage2, R.id.uploadImage3, R.id.sumbitBtn
            , R.id.reasonTv, R.id.goodTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadImage1:
            case R.id.uploadImage2:
            case R.id.uploadImage3:
                showPhotoChoiceDialog(view.getId());
                break;
            case R.id.sumbitBtn:
                // The amount is taken from the displayed text: "¥ 12.50" becomes "12.50" and
                // parses to 12.5. An amount of "¥0" stops submission here, before the reason is
                // checked.
                double realAmount = MoneyFormatter.parseAmount(moneyTv.getText().toString().replaceAll("¥", "").trim());
                if (realAmount <= 0.00) {
                    ToastUtils.show("退款金额不能为0,请稍后再试");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("msgDesc", remarkTv.getText().toString());
                map.put("refundImgs", getRefundImageUrls());
                map.put("refundFee", moneyTv.getText().toString().replaceAll("¥", "").trim());
                map.put("crossBorderStatus", orderDetail.crossBorderStatus);
                // Duties are sent only when crossBorderStatus is not "0"; the status itself is
                // always sent.
                if (!orderDetail.crossBorderStatus.equals("0"))
                    map.put("duties", taxEt.getText().toString().replaceAll("¥", "").trim());

                // New applications are identified by order id; edits are identified by refund id.
                if (refundType == 1)
                    map.put("orderId", orderId);
                else
                    map.put("refundId", refundId);

                if (TextUtils.isEmpty(refundReasonId)) {
                    ToastUtils.show("请选择退款原因");
                    return;
                } else
                    map.put("refundReasonId", refundReasonId);

                // Modes 1 and 3 both require a non-empty goods array. If the array fails to parse,
                // only the stack trace is printed and the code goes on to send it. Mode 2 sends no
                // goods.
                switch (applyMode) {
                    case 1:

                        if (TextUtils.isEmpty(refundProds)) {
                            ToastUtils.show("请选择退货商品");
                            return;
                        } else {
                            try {
                                JSONArray ary = new JSONArray(refundProds);
                                if (ary.length() == 0) {
                                    ToastUtils.show("请选择退货商品");
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        map.put("refundProds", refundProds);
                        map.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        // Refund-only modes always send zero return freight, since their
                        // return-freight row is hidden.
                        map.put("refundDeliveryFee", "0");
                        map.put("applyService", "2");
                        break;
                    case 2:
                        map.put("refundProds", "");
                        map.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        map.put("refundDeliveryFee", "0");
                        map.put("applyService", "2");
                        break;
                    case 3:

                        if (TextUtils.isEmpty(refundProds)) {
                            ToastUtils.show("请选择退货商品");
                            return;
                        } else {
                            try {
                                JSONArray ary = new JSONArray(refundProds);
                                if (ary.length() == 0) {
                                    ToastUtils.show("请选择退货商品");
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        map.put("refundProds", refundProds);
                        map.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        // Only return-and-refund sends the return freight typed by the user, with
                        // applyService "1"; the other modes send "2".
                        map.put("refundDeliveryFee", backfreightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        map.put("applyService", "1");
                        break;
                    default:
                        break;
                }
                // refundType picks the endpoint: apply for new applications and modify for edits.
                final String url = refundType == 1 ?
                        (ApiConfig.baseUrl + "v_3_2/refund/apply")
                        : (ApiConfig.baseUrl + "v_3_2/refund/modify");

                OkHttpUtils
                        .get(url)
                        .params(map)
                        .execute(new JsonCallback2<RefundApply>(context, RefundApply.class) {
                            @Override
                            public void onSuccess(final RefundApply refundApply, Call call, Response response) {
                                final String content = refundType == 1 ? "申请成功,待回复" : "修改成功,待回复";
                                // A null body is treated as failure; otherwise a non-cancelable
                                // dialog confirms success before the screen closes.
                                if (refundApply == null) {
                                    ToastUtils.show("申请失败");
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage(content);
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int arg1) {
                                            dialog.dismiss();
                                            MyRefundApplyActivity.this.finish();
                                            // Only a new application opens the detail screen for
                                            // the refund id just returned, since an edit already
                                            // has its refund.
                                            if (refundType == 1 && refundApply != null)
                                                MyRefundDetailActivity.start(context, refundApply.refundId, orderId);

                                            // Broadcasts the refund change with code 101 so that
                                            // subscribers elsewhere can react to it.
                                            EventBus.getDefault().post(new RefundEvent(101, null));
                                        }
                                    });
                                    builder.show();
                                }
                            }
                        });

                break;
            case R.id.reasonTv:
                // Until the reasons request has succeeded, tapping the reason row does nothing.
                if (refundReasons == null)
                    break;
                List<String> reasons = new ArrayList<>();
                for (RefundReasonsList.RefundReasons reason : refundReasons) {
                    reasons.add(reason.refundReasonDesc);
                }

                ActionSheetDialog dialog = new ActionSheetDialog(
                        DensityUtil.dpToPx(context, 250), context);
                dialog.setItems(reasons);
                dialog.setOnOptionSelectedListener(new DialogOptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String text) {

                        // The picker list was built from refundReasons in the same order, so the
                        // position selects the matching reason id.
                        refundReasonId = refundReasons.get(position).refundReasonId;
                        reasonTv.setText(text);
                    }
                });
                dialog.show();
                break;
            case R.id.goodTv:
                Intent intent = new Intent(context, MyRefundSelectGoodsActivity.class);
                intent.putExtra("orderId", orderId);
                // The current selection is passed along only when one exists; the result returns
                // through onActivityResult with code 10.
                if (refundProds != null)
                    intent.putExtra("refundProds", refundProds);
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * These two views are toggled only by the mode set-up in loadOrderDetail and loadRefundDetail.
     */
    @Bind(R.id.select_goods_layout)
    ViewGroup selectGoodsLayout;
    @Bind(R.id.backfreightNoteTv)
    TextView backfreightNoteTv;


    /**
     * Collects the URLs held as tags by the three photo slots, in slot order, into the single
     * string sent as refundImgs.
     */
    private String getRefundImageUrls() {

        return collectImageUrls(uploadImage1.getImageView(),
                uploadImage2.getImageView(),
                uploadImage3.getImageView());

    }
}
