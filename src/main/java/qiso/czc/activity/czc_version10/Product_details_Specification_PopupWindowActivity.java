/*
 * A popup-style screen for choosing the color, size and quantity of one good, named by the
 * "Good_Id" extra. onCreate wires the quantity field, the color and size grids and the buttons.
 * Tapping a grid records selectedColor or selectedSize, and once both are set it calls addToCart,
 * which builds a JSON payload for loadGoodsDetail. The submit button checks the login flag, both
 * selections and the quantity, and for types 2, 3 and 4 a time window from the extras. It then
 * builds a JSON order payload with buyNum and passes it to checkStock. Any touch the views leave
 * unconsumed closes the screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.czc_version10.ColorGridAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Good_Specifications;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;

/**
 * 商品规格选择--窗口--pop
 * Product_details_Specification_PopupWindowActivity
 */
@NBSInstrumented
public class Product_details_Specification_PopupWindowActivity extends ActivityBase implements View.OnClickListener {
    private Context context8 = this;// 使用关键字this，相当于 Context context8=Product_details_Specification_PopupWindowActivity.this;

    /**
     * Mirrors numberEdit through the watcher; add and reduce change it first and then rewrite the
     * field, which sets the same value again.
     */
    private int buyCount = 0;                     // 购买数量
    private Button shoppingButton;                // 立刻购买按钮
    private TextView countText;                   // 商品数量
    private EditText numberEdit;                  // 数量
    /**
     * The add button only works while this is positive, and submit refuses any buyCount above it.
     */
    private int stock = 0;                        // 库存量
    /**
     * The grid handlers read only index 0, taking its color and size name lists.
     */
    private List<Good_Specifications> specifications; // 全部规格属性
    /**
     * "" means no color chosen; the grid handlers and submit both test against it.
     */
    private String selectedColor = "";            // 选择颜色
    /**
     * "" means no size chosen, checked the same way as selectedColor.
     */
    private String selectedSize = "";             // 选择尺码
    private ColorGridAdapter colorAdapter;        // 颜色适配器
    private Custom_gridView colorGrid;            // 颜色规格
    private ColorGridAdapter sizeAdapter;         // 尺码适配器
    private Custom_gridView sizeGrid;             // 尺码规格
    /**
     * The launching intent's extras, kept so submit and buy-now can read Type, Good_Id and the
     * time fields later.
     */
    private Bundle extras;                        // bundle_intent跳转值
    /**
     * Submit reads the "userLoading" flag from the "shareData" store to decide whether a user is
     * logged in.
     */
    private SharedPreferences sharedPreferences;  // 本地存储
    private LoadingDialogHelper helper = new LoadingDialogHelper();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification_popw);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        sharedPreferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        Button addPurchaseButton = (Button) findViewById(R.id.pop_add_purchase);// 添加到购物车
        shoppingButton = (Button) findViewById(R.id.pop_shopping);// 立刻购买
        numberEdit = (EditText) findViewById(R.id.pop_product_number);
        // Puts the cursor after any text the field starts with.
        numberEdit.setSelection(numberEdit.getText().length());

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text gives 0, so submit then shows the zero-quantity toast. There is no
                // clamping here, unlike the specification screen's watcher. Text that is not an
                // integer makes valueOf throw.
                if (s.toString().equals("")) {
                    buyCount = 0;
                } else {
                    buyCount = Integer.valueOf(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Button addButton = (Button) findViewById(R.id.pop_product_number_add);
        Button reduceButton = (Button) findViewById(R.id.pop_product_number_reduce);
        ImageView cancelButton = (ImageView) findViewById(R.id.pop_product_cancel);
        colorGrid = (Custom_gridView) findViewById(R.id.pop_gridview_color);
        sizeGrid = (Custom_gridView) findViewById(R.id.pop_gridview_size);
        LinearLayout pop_layout = (LinearLayout) findViewById(R.id.pop_product_layout);
        // Having a listener makes the content layout clickable, so it consumes touches inside it;
        // they never reach this activity's onTouchEvent, which would close the popup.
        pop_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//layout:product_layout
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 获取首页商品的ID
        extras = new Bundle();
        Intent intent = getIntent();
        // The empty Bundle made above is replaced at once; the caller must send extras, or the
        // next line throws on null.
        extras = intent.getExtras();
        // Final so the grid listeners below can capture it for addToCart.
        final String goodId = extras.getString("Good_Id");

        // 加载商品信息
        loadProduct(goodId);

        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);

                // 颜色改变
                colorAdapter.setSelectedPosition(arg2);
                // Redraws so that only the newly tapped color is highlighted.
                colorAdapter.notifyDataSetInvalidated();
                // Acts only when the first specification has both sizes and colors; arg2 indexes
                // its color list.
                if (specifications.get(0).getpNameSize().size() > 0) {
                    if (specifications.get(0).getpNameColor().size() > 0) {
                        selectedColor = specifications.get(0).getpNameColor().get(arg2);
                        // Sends the pair only once both are chosen; every later color tap sends
                        // the new combination.
                        if (!selectedSize.equals("")) {// 判断是否已选择尺码
                            addToCart(goodId);
                        }
                    }
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });
        sizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);

                // 尺码改变
                sizeAdapter.setSelectedPosition(arg2);
                sizeAdapter.notifyDataSetInvalidated();
                // Mirror of the color handler: size is taken from index arg2 of the first
                // specification's size list.
                if (specifications.get(0).getpNameColor().size() > 0) {
                    if (specifications.get(0).getpNameSize().size() > 0) {
                        selectedSize = specifications.get(0).getpNameSize().get(arg2);
                        // A size tap before any color only stores the size.
                        if (!selectedColor.equals("")) {// 判断是否已选择颜色
                            addToCart(goodId);
                        }
                    }
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });
        addButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        addPurchaseButton.setOnClickListener(this);
    }

    /**
     * 加载商品信息
     */
    public void loadProduct(String goodsId) {
        // Shows the loading dialog first; of the views found below, only countText is kept in a
        // field.
        helper.show(context8);
        MyImageView imageView = (MyImageView) findViewById(R.id.pop_product_image);
        TextView description = (TextView) findViewById(R.id.pop_product_description);
        TextView price = (TextView) findViewById(R.id.pop_product_price);
        countText = (TextView) findViewById(R.id.pop_product_count);
        // The good's id goes in as the "id" query parameter.
        String url = AppConfigs.baseUrl + "goods/getGoodFormat?id=" + goodsId;
    }

    /**
     * 提交选择尺码或颜色
     */
    public void addToCart(String goodsId) {
        try {
            // Builds {"goodsId","size","color"} from the current selections; e.g. goodsId "17",
            // size "M", color "红" becomes a JSON object with those three string members, logged
            // and handed on as text.
            JSONObject object = new JSONObject();
            object.put("goodsId", goodsId);
            object.put("size", selectedSize);
            object.put("color", selectedColor);
            AppLog.logError("activity.Product_details_Specification_PopupWindowActivity", NBSJSONObjectInstrumentation.toString(object));
            loadGoodsDetail(NBSJSONObjectInstrumentation.toString(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据商品颜色及尺寸显示商品详情
     */
    public void loadGoodsDetail(String data) {
        String url = AppConfigs.baseUrl + "goods/getdetailGoodFormat";
        Map<String, String> params = new HashMap<>();
        // The whole JSON string goes as the single parameter "goodsMess".
        params.put("goodsMess", data);
    }

    /**
     * 判断库存
     */
    public void checkStock(String data) {
        // Shows the loading dialog; data is the order JSON built at submit and includes buyNum.
        helper.show(context8);
        String url = AppConfigs.baseUrl + "goods/isGoodsUnderOrNotEnough";
        Map<String, String> params = new HashMap<>();
        params.put("goodsMess", data);

    }

    // 点击屏幕外隐藏弹窗
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the views don't consume closes the popup and is reported as handled.
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        switch (v.getId()) {
            case R.id.pop_product_number_reduce:// 减少数量
                // 点击减少按钮时数量必需大于0
                if (buyCount > 0) {
                    numberEdit.setText((--buyCount) + "");
                    numberEdit.setSelection(numberEdit.getText().length());
                    AppLog.logError("activity.Product_details_Specification_PopupWindowActivity", buyCount + "");
                }
                break;

            case R.id.pop_product_number_add:// 增加数量
                try {
                    // Increments only while stock is positive and buyCount is below it; e.g. with
                    // stock 3 and buyCount 3 nothing changes. Any exception here becomes a "system
                    // busy" toast.
                    if (stock > 0) {// stock必需为正值
                        if (buyCount < stock) {
                            numberEdit.setText((++buyCount) + "");
                            numberEdit.setSelection(numberEdit.getText().length());
                        }
                    }
                } catch (Exception e) {
                    ToastHelper.showShortToast(context8, "系统繁忙,请稍后再试");
                }

                break;

            case R.id.pop_add_purchase:// 提交按钮
                String nowTime;
                // A default of 1 means "still open", so goods without a deadline pass the time
                // check.
                long endTim = 1;
                // 日期对象
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowDate = new Date();
                nowTime = myFormat.format(nowDate);
                // 获取旧值
                String Type = extras.getString("Type");// 商品类型（1=普通商品，2=预售商品，3=拼单商品，4=秒杀商品）
                // Without the login flag, the user gets a toast and the login screen, and nothing
                // is submitted.
                if (sharedPreferences.getBoolean("userLoading", false)) {
                    // A missing size or color gives the same prompt.
                    if (!selectedSize.equals("")) {
                        if (!selectedColor.equals("")) {
                            if (buyCount > 0) {

                                // 秒杀商品判断
                                if ("4".equals(Type)) {
                                    try {
                                        // Seconds left until endTime, by integer division; e.g. an
                                        // endTime 90 s after now gives 90.
                                        endTim = (myFormat.parse(extras.getString("endTime")).getTime() - myFormat.parse(nowTime).getTime()) / 1000;
                                        // Type 4 needs now strictly after beginTime and endTim
                                        // positive, so a press at exactly beginTime is refused. A
                                        // ParseException is only printed, with no toast.
                                        if (((myFormat.parse(nowTime).getTime() - myFormat.parse(extras.getString("beginTime")).getTime()) / 1000 > 0) && (endTim > 0)) {
                                            // With stock still 0, every positive quantity is
                                            // refused here.
                                            if (buyCount > stock) {
                                                ToastHelper.showShortToast(context8, "选择的商品数量不能大于库存！");
                                            } else {
                                                try {
                                                    // The payload is the addToCart one plus buyNum, with
                                                    // the id taken from the extras.
                                                    JSONObject object = new JSONObject();
                                                    object.put("goodsId", extras.getString("Good_Id"));
                                                    object.put("size", selectedSize);
                                                    object.put("color", selectedColor);
                                                    object.put("buyNum", buyCount);
                                                    AppLog.logError("activity.Product_details_Specification_PopupWindowActivity", NBSJSONObjectInstrumentation.toString(object));

                                                    checkStock(NBSJSONObjectInstrumentation.toString(object));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            ToastHelper.showShortToast(context8, "秒杀活动已结束或还没开始");
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 其它商品
                                else {
                                    // Types 2 and 3 check only the end time. If parsing fails,
                                    // endTim keeps its default of 1 and the check below passes.
                                    if (("2".equals(Type)) || ("3".equals(Type))) {
                                        try {
                                            endTim = (myFormat.parse(extras.getString("endTime")).getTime() - myFormat.parse(nowTime).getTime()) / 1000;
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Type 1, and any other or missing type, counts as open.
                                        endTim = 1;
                                    }
                                    if (endTim > 0) {
                                        if (buyCount > stock) {
                                            ToastHelper.showShortToast(context8, "选择的商品数量不能大于库存！");
                                        } else {
                                            try {
                                                JSONObject object = new JSONObject();
                                                object.put("goodsId", extras.getString("Good_Id"));
                                                object.put("size", selectedSize);
                                                object.put("color", selectedColor);
                                                object.put("buyNum", buyCount);
                                                AppLog.logError("activity.Product_details_Specification_PopupWindowActivity", NBSJSONObjectInstrumentation.toString(object));
                                                checkStock(NBSJSONObjectInstrumentation.toString(object));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Only types 2 and 3 can get here, since every other type
                                        // keeps endTim at 1.
                                        if ("2".equals(Type)) {
                                            ToastHelper.showShortToast(context8, "该商品预售时间已结束");
                                        } else {
                                            if ("3".equals(Type)) {
                                                ToastHelper.showShortToast(context8, "该商品拼单时间已结束");
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastHelper.showShortToast(context8, "选择的商品数量不能为 0 ！");
                            }
                        } else {
                            ToastHelper.showShortToast(context8, "请选择颜色和尺码!");
                        }
                    } else {
                        ToastHelper.showShortToast(context8, "请选择颜色和尺码!");
                    }
                } else {
                    ToastHelper.showShortToast(context8, "您还没登录！");
                    // Opens the login screen after the toast; this popup stays open.
                    startActivity(new Intent(context8, NewMember_Login_Activity.class));
                }
                break;

            case R.id.pop_product_cancel:// 退出按钮
                finish();
                break;

            case R.id.pop_shopping: {// 立刻购买
                // 打开主页面的第4个标签
                CZC_MainActivity.openTab(context8, 4);
                // Type is the local declared in the submit case; cases in one switch share a
                // scope, so here it is assigned, not declared again.
                Type = extras.getString("Type");// 商品类型（1=普通商品，2=预售商品，3=拼单商品，4=秒杀商品）

                // 普通商品，预售商品，拼单商品
                if ("1".equals(Type) || "2".equals(Type) || "3".equals(Type)) {

                }
                // 秒杀商品
                else if ("4".equals(Type)) {

                }
                finish();
                break;
            }
        }

        // Closes the tracing bracket opened at the start of onClick.
        NBSEventTraceEngine.onClickEventExit();
    }
}
