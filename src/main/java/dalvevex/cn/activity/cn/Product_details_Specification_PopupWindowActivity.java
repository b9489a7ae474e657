/*
 * Full-screen popup where the user picks a color and size, sets a quantity and adds the chosen
 * spec to the cart. onCreate reads the product id and sale type from the intent extras, calls
 * loadGoodDetails, and wires the color and size grids. Grid clicks fill the color and size fields
 * and call requestSpecification once both are set. The +/- buttons and the quantity box keep
 * productNumber in step with the text, bounded by stock. Adding to the cart checks login,
 * selection, quantity and, for sale types 2, 3 and 4, the time window before building a JSON order
 * line for checkStock.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.czc_version10.ColorGridAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Good_Specifications;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@SuppressWarnings("deprecation")
@NBSInstrumented
public class Product_details_Specification_PopupWindowActivity extends ActivityBase implements View.OnClickListener {
    private TextView text;
    /**
     * Context used for toasts, the loading indicator and starting activities; it is this activity
     * itself.
     */
    private Context context = Product_details_Specification_PopupWindowActivity.this;
    /**
     * Quantity chosen by the user. The quantity box's TextWatcher and the +/- buttons both write
     * it, so it tracks the box text; an empty box counts as 0.
     */
    private int productNumber = 0;
    /**
     * Private "shareData" preferences; the add-to-cart path reads their "userLoading" flag to
     * decide whether the user is logged in.
     */
    private SharedPreferences prefs;

    /**
     * Grids for picking color and size; their item clicks highlight a cell and record the chosen
     * value.
     */
    private Custom_gridView gridColor, gridSize;

    /**
     * The grid click handlers read color and size names only from the first element of this list.
     */
    private List<Good_Specifications> specifications;//商品型号适应列表

    /**
     * Chosen color and size. An empty string means nothing has been picked yet, which blocks both
     * the spec request and adding to the cart.
     */
    private String color = "", size = "";

    private Button shopping;

    private EditText edit;

    /**
     * Adapters whose selected position highlights the tapped cell; they are set from the grid
     * click handlers.
     */
    private ColorGridAdapter adapter_color, adapter_size;

    /**
     * Intent extras. Besides Good_Id they supply Type, beginTime and endTime, which the click
     * handlers read later.
     */
    private Bundle bundle;

    /**
     * Loading indicator shown by loadGoodDetails and checkStock.
     */
    private LoadingHelper contextHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification_popw);
        // With MATCH_PARENT for width and height the popup fills the window. Touches outside
        // the panel then land on this activity's onTouchEvent.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        prefs = getSharedPreferences("shareData", MODE_PRIVATE);

        Button addPurchase = (Button) findViewById(R.id.pop_add_purchase);
        shopping = (Button) findViewById(R.id.pop_shopping);
        edit = (EditText) findViewById(R.id.pop_product_number);
        // Puts the cursor after any preset text so typing appends to the quantity.
        edit.setSelection(edit.getText().length());
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied box counts as quantity 0; otherwise the text is parsed, so "12" gives
                // 12.
                if (s.toString().equals("")) {
                    productNumber = 0;
                } else {
                    productNumber = Integer.valueOf(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        Button add = (Button) findViewById(R.id.pop_product_number_add);
        Button reduce = (Button) findViewById(R.id.pop_product_number_reduce);
        ImageView productCancel = (ImageView) findViewById(R.id.pop_product_cancel);
        gridColor = (Custom_gridView) findViewById(R.id.pop_gridview_color);
        gridSize = (Custom_gridView) findViewById(R.id.pop_gridview_size);
        LinearLayout layout = (LinearLayout) findViewById(R.id.pop_product_layout);
        // The empty listener makes the panel consume its own taps, so only touches outside it
        // reach onTouchEvent and close the popup.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        bundle = new Bundle();
        bundle = this.getIntent().getExtras();
        // Good_Id is read once and captured by both grid handlers, which pass it to
        // requestSpecification.
        final String productId = bundle.getString("Good_Id");
        loadGoodDetails(productId);

        //选择颜色时触发函数
        gridColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Marks the tapped cell and invalidates the grid so the highlight redraws.
                adapter_color.setSelectedPosition(position);
                adapter_color.notifyDataSetInvalidated();

                // A color is stored only when the first spec lists both sizes and colors. The spec
                // is requested only once a size has also been picked: tapping a color first just
                // records it, and the later size tap triggers the request.
                if (specifications.get(0).getpNameSize().size() > 0) {
                    if (specifications.get(0).getpNameColor().size() > 0) {
                        color = specifications.get(0).getpNameColor().get(position);
                        if (!size.equals("")) {
                            requestSpecification(productId);
                        }
                    }
                }
            }
        });
        //选择型号时触发函数
        gridSize.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter_size.setSelectedPosition(position);
                adapter_size.notifyDataSetInvalidated();

                // Mirror of the color handler. The size is stored under the same condition, and
                // the request waits until a color is chosen.
                if (specifications.get(0).getpNameColor().size() > 0) {
                    if (specifications.get(0).getpNameSize().size() > 0) {
                        size = specifications.get(0).getpNameSize().get(position);
                        if (!color.equals("")) {
                            requestSpecification(productId);
                        }
                    }
                }
            }
        });

        add.setOnClickListener(this);
        reduce.setOnClickListener(this);
        productCancel.setOnClickListener(this);
        addPurchase.setOnClickListener(this);
    }

    /**
     * 加载商品信息
     */
    public void loadGoodDetails(String productId) {
        // Shows the loading indicator and looks up the image, description, price and count views,
        // keeping the count view in the text field. It then builds the goods/getGoodFormat URL
        // with the product id as the id query parameter.
        contextHelper.show(context);
        MyImageView im = (MyImageView) findViewById(R.id.pop_product_image);
        TextView pop_product_description = (TextView) findViewById(R.id.pop_product_description);
        TextView priceText = (TextView) findViewById(R.id.pop_product_price);
        text = (TextView) findViewById(R.id.pop_product_count);

        String uriAPI = ApiConfig.baseUrl + "goods/getGoodFormat?id=" + productId;

    }

    /**
     * 获取商品型号适应信息
     **/
    public void requestSpecification(String productId) {
        try {
            // Packs the current selection as goodsId, size and color, logs it and passes its
            // string form to fetchDetailFormat; a JSONException is only printed.
            JSONObject jsonObjects = new JSONObject();
            jsonObjects.put("goodsId", productId);
            jsonObjects.put("size", size);
            jsonObjects.put("color", color);

            LogUtils.log("activity.Product_details_Specification_PopupWindowActivity", String.valueOf(jsonObjects));
            fetchDetailFormat(String.valueOf(jsonObjects));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求所选规格的详细信息
     */
    public void fetchDetailFormat(String jsonString) {
        // The selection JSON travels as a single form field named goodsMess to
        // goods/getdetailGoodFormat.
        String uriAPI = ApiConfig.baseUrl + "goods/getdetailGoodFormat";

        HashMap<String, String> rawParams = new HashMap<String, String>();
        rawParams.put("goodsMess", jsonString);
    }

    /**
     * Stock limit. The + button only counts up while stock is positive and the quantity is below
     * it, and adding to the cart rejects quantities above it.
     */
    private int stock = 0;

    /**
     * 检测是否购买数量超过库存
     **/
    public void checkStock(String jsonArray) {
        // Shows the loading indicator and puts the JSON order line from the add-to-cart path into
        // the goodsMess field for goods/isGoodsUnderOrNotEnough.
        contextHelper.show(context);
        String uriAPI = ApiConfig.baseUrl + "goods/isGoodsUnderOrNotEnough";

        HashMap<String, String> rawParams = new HashMap<String, String>();
        rawParams.put("goodsMess", jsonArray);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity, meaning one outside the panel, closes the popup and
        // is reported as handled.
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.pop_product_cancel:
                finish();
                break;

            case R.id.pop_product_number_add:
                try {
                    // Stops at stock: with stock 5 and quantity 5 the tap does nothing, and with
                    // stock 0 the quantity never goes up.
                    if (stock > 0 && productNumber < stock) {
                        productNumber++;
                        // Setting the text also runs the TextWatcher, which parses it back into
                        // productNumber.
                        edit.setText(productNumber + "");
                        edit.setSelection(edit.getText().length());
                    }
                } catch (Exception e) {
                    ToastUtils.show(context, "系统繁忙,请稍后再试");
                }
                break;

            case R.id.pop_product_number_reduce:
                // Quantity never drops below 0 through this button.
                if (productNumber > 0) {
                    productNumber--;
                    edit.setText(productNumber + "");
                    edit.setSelection(edit.getText().length());
                    LogUtils.log("activity.Product_details_Specification_PopupWindowActivity", productNumber + "");
                }
                break;


            case R.id.pop_shopping:
                // Opens MainActivity with 4, then closes the popup.
                MainActivity.start(context, 4);
                String type = bundle.getString("Type");
                if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {

                } else if ("4".equals(type)) {

                }
                finish();
                break;

            case R.id.pop_add_purchase://添加购物车
                //获取时间
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String nowTime = formatter.format(new Date());

                String type1 = bundle.getString("Type");
                Date beginTime = null, endTime = null;
                // Both default to 1, so types other than 2, 3 and 4 pass the "> 0" window check
                // without parsing any time.
                long beginTimeSecond = 1, endTimeSecond = 1;
                // Checks run in order: login, then color and size chosen, then a nonzero quantity,
                // then the sale window and stock. The first check that fails shows its toast.
                if (prefs.getBoolean("userLoading", false)) {//是否登录
                    if (!size.equals("") && !color.equals("")) {//判断是否选择型号和规格

                        if (productNumber > 0) {
                            // Type 4, a flash sale per the toast text, needs now strictly between
                            // beginTime and endTime. For example, a begin 30 seconds ago and an
                            // end 90 seconds ahead give beginTimeSecond 30 and endTimeSecond 90,
                            // both positive.
                            if ("4".equals(type1)) {
                                try {
                                    endTime = formatter.parse(bundle.getString("endTime"));
                                    endTimeSecond = (endTime.getTime() - formatter.parse(nowTime).getTime()) / 1000;
                                    beginTime = formatter.parse(bundle.getString("beginTime"));
                                    beginTimeSecond = (formatter.parse(nowTime).getTime() - beginTime.getTime()) / 1000;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // An unparsable begin or end time leaves the switch with no
                                    // toast and no request.
                                    break;
                                }

                                if (beginTimeSecond > 0) {
                                    if (endTimeSecond > 0) {
                                        if (productNumber > stock) {//添加购物车商品数量不能大于库存
                                            ToastUtils.show(context, "选择的商品数量不能大于库存！");
                                        } else {
                                            try {
                                                // The order line carries goodsId, size, color and
                                                // buyNum and is handed to checkStock as a string.
                                                JSONObject jsonObjects = new JSONObject();
                                                jsonObjects.put("goodsId", bundle.getString("Good_Id"));
                                                jsonObjects.put("size", size);
                                                jsonObjects.put("color", color);
                                                jsonObjects.put("buyNum", productNumber);

                                                LogUtils.log("activity.Product_details_Specification_PopupWindowActivity", String.valueOf(jsonObjects));
                                                checkStock(String.valueOf(jsonObjects));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(context, "秒杀活动已结束或还没开始");
                                    }
                                } else {
                                    ToastUtils.show(context, "秒杀活动已结束或还没开始");
                                }
                            } else {
                                // Types 2 (presale) and 3 (group buy) only check that endTime is
                                // still ahead; beginTime is not read.
                                if ("2".equals(type1)) { // 预售时间是否结束
                                    try {
                                        endTime = formatter.parse(bundle
                                                .getString("endTime"));
                                        endTimeSecond = (endTime.getTime() - formatter
                                                .parse(nowTime).getTime()) / 1000;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if ("3".equals(type1)) { // 拼团时间是否结束
                                    try {
                                        endTime = formatter.parse(bundle
                                                .getString("endTime"));
                                        endTimeSecond = (endTime.getTime() - formatter
                                                .parse(nowTime).getTime()) / 1000;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (endTimeSecond > 0) {
                                    if (productNumber > stock) {//添加购物车商品数量不能大于库存
                                        ToastUtils.show(context, "选择的商品数量不能大于库存！");
                                    } else {
                                        try {
                                            JSONObject jsonObjects = new JSONObject();
                                            jsonObjects.put("goodsId", bundle.getString("Good_Id"));
                                            jsonObjects.put("size", size);
                                            jsonObjects.put("color", color);
                                            jsonObjects.put("buyNum", productNumber);

                                            LogUtils.log("activity.Product_details_Specification_PopupWindowActivity", String.valueOf(jsonObjects));
                                            checkStock(String.valueOf(jsonObjects));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Types 2 and 3 each get their own expiry toast.
                                    if ("2".equals(type1)) {
                                        ToastUtils.show(context, "该商品预售时间已结束");
                                    } else if ("3".equals(type1)) {
                                        ToastUtils.show(context, "该商品拼单时间已结束");
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(context, "选择的商品数量不能为" + " 0 ！");
                        }
                    } else {
                        ToastUtils.show(context, "请选择颜色和尺码!");
                    }
                } else {
                    ToastUtils.show(context, "您还没登录！");
                    // When the user is not logged in, the login screen is started after the toast
                    // while this popup stays open.
                    context.startActivity(new Intent(context, NewMember_Login_Activity.class));
                }
                break;
        }
    }

}
