/*
 * Screen that lists goods which can be added to an activity, loaded from the
 * activity/getAttendActivityGoods endpoint using userId from shared preferences and activityId and
 * categoryId from the intent extras. Goods can be added one at a time from a swipe menu, or
 * several at once through edit mode, row checkboxes and a select-all toggle. Both paths post a
 * JSON array of {"goodsId": ...} objects through addGoods. The goods list is shared with the
 * adapter, so each change to it is followed by notifyDataSetChanged. The adapter is created only
 * when the first load succeeds, so handlers that touch it rely on that load having finished.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.SupplierCommodityAdapter;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenu;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuListView;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuCreator;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuItem;
import qiso.czc.model.czc_version10.FavouritesBean;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Supplier_CommodityActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Source of the userId sent with every request.
     */
    private SharedPreferences pref;
    /**
     * Intent extras, or an empty Bundle, read for activityId and categoryId on each request.
     */
    private Bundle extras;
    private TextView editText, sizeText;
    private LinearLayout btnLayout;
    private ImageView choseView;
    private Context activityContext = this;
    /**
     * Mirrors the select-all icon; set here by the toggle and by broadcasts, and cleared when
     * selections are reset.
     */
    private Boolean allSelected = false;
    private BroadcastReceiver receiver;
    private SupplierCommodityAdapter adapter;
    private SwipeMenuListView listView;
    /**
     * Same list object the adapter displays, so rows are changed in place and then the adapter is
     * notified.
     */
    private ArrayList<FavouritesBean> goods = new ArrayList<>();
    /**
     * Starts at -1, meaning no swipe-menu row has been chosen yet.
     */
    private int clickPosition = -1;
    /**
     * Shown before the first load; dismissed in both loadGoods callbacks.
     */
    private LoadingHelper loader = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        editText = (TextView) findViewById(R.id.favorites_editText);
        TextView title = (TextView) findViewById(R.id.title);
        sizeText = (TextView) findViewById(R.id.favorites_sizeText);
        btnLayout = (LinearLayout) findViewById(R.id.favorites_btnLayout);
        choseView = (ImageView) findViewById(R.id.favorites_choseView);
        Button btn = (Button) findViewById(R.id.favorites_btn);
        title.setText("活动商品");
        btn.setText("加入活动");
        registerChoiceReceiver();

        // Spinner stays up until loadGoods reports success or error.
        loader.show(activityContext);

        listView = (SwipeMenuListView) findViewById(R.id.favorites_listView);
        goods = new ArrayList<>();
        // Without the fallback, extras.getString would be called on null. A missing key still
        // returns null, which string concatenation turns into the text "null" in the URL.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        pref = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // "None" tells the success callback to create and attach the adapter.
        loadGoods("None");
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem detailItem = new SwipeMenuItem(getApplicationContext());
                detailItem.setBackground(R.drawable.red);
                detailItem.setTitle("加入活动");
                detailItem.setTitleSize(15);
                detailItem.setTitleColor(Color.WHITE);
                // Width is converted from dp, e.g. 90dp on a 2.0-density screen becomes 180px.
                detailItem.setWidth(dpToPx(90));
                menu.addMenuItem(detailItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        JSONArray js = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Wraps the single row in the same array shape the bulk button builds,
                            // so addGoods handles both alike.
                            jsonObject.put("goodsId", goods.get(position).getGoodsId());
                            js.put(jsonObject);
                            // Kept so addGoods knows which row to drop on success. Only the "one"
                            // path reads it.
                            clickPosition = position;
                            Log.e("qiso",js.toString());
                            addGoods(js.toString(), "one");

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // Leaves edit mode: clears every row's selection, hides the button bar and returns
                // the adapter to plain "no" mode.
                if (editText.getText().equals("完成")) {
                    btnLayout.setVisibility(View.GONE);
                    editText.setText("编辑");
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setSelect(false);
                    }
                    adapter.setSelectState(0, false);
                    adapter.setMode("no");
                    adapter.notifyDataSetChanged();
                    // Only touches the icon when select-all was on, so the icon and the flag stay
                    // in step.
                    if (allSelected) {
                        choseView.setImageResource(R.mipmap.purchass_dots_);
                        allSelected = false;
                    }
                }
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                // Supply types "1", "2" and "3" all open ProductActivity. The goods id is passed
                // as Good_Id.
                if (goods.get(position).getSupplyType().equals("1")) {
                    intent.setClass(activityContext, ProductActivity.class);
                } else if (goods.get(position).getSupplyType().equals("2")) {
                    intent.setClass(activityContext, ProductActivity.class);
                } else if (goods.get(position).getSupplyType().equals("3")) {
                    intent.setClass(activityContext, ProductActivity.class);
                }
                intent.putExtra("Good_Id", goods.get(position).getGoodsId());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Appends the server's rows to goods rather than replacing them, so callers that reload must
     * empty the list themselves. "None" builds the adapter and "Delete" only refreshes the
     * existing one.
     */
    private void loadGoods(final String type) {
        OkHttpUtils.get(ApiConfig.baseUrl + "activity/getAttendActivityGoods?"
                + "userId=" + pref.getString("userId", "")
                + "&activicyId=" + extras.getString("activityId")
                + "&categoryId=" + extras.getString("categoryId")
        ).execute(new ListCallback2<FavouritesBean>(context, FavouritesBean.class) {

            @Override
            public void onSuccess(List<FavouritesBean> list, Call call, Response response) {
                loader.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    goods.add(list.get(i));
                }
                // The header shows the current count, e.g. three rows give "(3)".
                sizeText.setText("(" + goods.size() + ")");
                // An empty result swaps the list for the placeholder layout.
                if(goods.size() == 0){
                    applyStatusBarStyle();
                }
                if (type.equals("None")) {
                    adapter = new SupplierCommodityAdapter(activityContext, goods);
                    listView.setAdapter(adapter);
                } else if (type.equals("Delete")) {
                    adapter.notifyDataSetChanged();
                    // After a bulk add the remaining rows come back unselected, so the select-all
                    // state is reset too.
                    if (allSelected) {
                        choseView.setImageResource(R.mipmap.purchass_dots_);
                        allSelected = false;
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loader.dismiss();
            }
        });
    }

    /**
     * js is the JSON array string sent as couponGoods. type is "one" for a swipe-menu add, or
     * "more" for the bulk button.
     */
    public void addGoods(String js, final String type) {
        String url = ApiConfig.baseUrl + "activity/addActivityGoods";
        Map<String,String> map = new HashMap<>();
        map.put("userId",pref.getString("userId", ""));
        map.put("activicyId",extras.getString("activityId"));
        map.put("couponGoods",js);
        // The row is read when the request is sent, so a later swipe that changes clickPosition
        // cannot change which row the reply removes. For "more" nothing is captured.
        final FavouritesBean clickedGood = type.equals("one") ? goods.get(clickPosition) : null;

        OkHttpUtils.post(url).params(map).execute(new StringCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ToastUtils.show(activityContext,"加入活动成功！");
                if(type.equals("one")){
                  // Removes the row captured when this request was sent, by object, not by index.
                  goods.remove(clickedGood);
                    adapter.notifyDataSetChanged();
                    LogUtils.log("qiso125",clickPosition+"one");

                }else if(type.equals("more")){
                    // The request is asynchronous and answers through a callback, so clear() on
                    // the next line empties the list first. The reloaded rows then refill it when
                    // the reply arrives.
                    loadGoods("Delete");
                    goods.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The result is cut to an int, e.g. 90dp at density 1.5 gives 135.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.favorites_back:
                finish();
                break;
            case R.id.favorites_editText:
                // Edit mode can only be entered when there are rows and the adapter exists, i.e.
                // after a load has succeeded.
                if (goods.size() > 0 && adapter != null) {
                    if (editText.getText().toString().equals("编辑")) {
                        btnLayout.setVisibility(View.VISIBLE);
                        adapter.setMode("checkBox");
                        editText.setText("完成");
                    } else {
                        btnLayout.setVisibility(View.GONE);
                        adapter.setMode("no");
                        editText.setText("编辑");
                    }
                }
                break;
            case R.id.favorites_choseView:
                // Toggles select-all: flips every row's flag, swaps the icon and tells the adapter
                // either 0/false or the full size/true.
                if (allSelected) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setSelect(false);
                    }
                    adapter.setSelectState(0, false);
                    adapter.notifyDataSetChanged();
                } else {
                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    allSelected = true;
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setSelect(true);
                    }
                    adapter.setSelectState(goods.size(), true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.favorites_btn:
                // Collects the goodsId of each row whose select flag is set, in list order.
                JSONArray js = new JSONArray();
                for (int i = 0; i < goods.size(); i++) {
                    JSONObject jj = new JSONObject();
                    if (goods.get(i).isSelect()) {
                        try {
                            jj.put("goodsId", goods.get(i).getGoodsId());
                            js.put(jj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.e("qiso",js.toString());
                // An empty selection shows a toast and sends no request.
                if (js.length() > 0) {
                    addGoods(js.toString(), "more");
                } else {
                    ToastUtils.show(activityContext, "没有选中商品！");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Listens for "update_supplier_commodity_activity". It updates only the select-all icon and
     * flag, not the rows.
     */
    private void registerChoiceReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "chose" is checked first, so an intent carrying both extras as true turns
                // select-all on.
                if (intent.getBooleanExtra("chose", false)) {
                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    allSelected = true;
                } else if (intent.getBooleanExtra("no_chose", false)) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_supplier_commodity_activity");
        // Registered in onCreate; the matching unregister is in onDestroy.
        registerReceiver(receiver, filter);
    }
    /**
     * 无活动商品时显示空布局
     */
    public void applyStatusBarStyle() {
        // Hides the list and adds the inflated none_layout to list_layout, filling it and centred.
        LayoutInflater inflater = LayoutInflater.from(this);
        listView.setVisibility(View.GONE);
        LinearLayout list_layout = (LinearLayout) findViewById(R.id.list_layout);
        // The none_layout view is taken from the newly inflated none_thing tree; inflating with a
        // null parent means its size comes from the params below.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(
                R.layout.none_thing, null).findViewById(R.id.none_layout);
        LogUtils.log("qiso", "加载无布局");
        // 设置LinearLayout的宽高属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        list_layout.addView(linearLayout, layoutParams);
        // This lookup goes through the activity's view tree, so it only finds none_text after the
        // addView above.
        TextView none_text = (TextView) findViewById(R.id.none_text);
        none_text.setText("暂无活动商品！");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the unregister if registerChoiceReceiver was never reached.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
