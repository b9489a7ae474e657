/*
 * Shows the signed-in user's favorited goods in a swipe-menu list and lets them remove one item by
 * swiping or several at once through an edit mode with checkboxes. onCreate shows the loading
 * dialog, registers a broadcast receiver and calls loadFavorites("None"), which appends the
 * server's list to the shared favorites list and only then creates the adapter. cancelCollect
 * posts the chosen goods IDs, and on success either removes the row at selectedPosition ("one") or
 * clears the list and reloads it ("more" leads to "Collect"). The edit button's label text ("编辑"
 * or "完成") serves as the edit-mode state, and allSelected mirrors the select-all icon.
 * applyStatusBarStyle swaps the list for an empty-state view whenever the count reaches zero.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.http.callback.StringCallback;
import dalvevex.cn.adapter.cn.FavoritesAdapter;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenu;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuCreator;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuItem;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuListView;
import dalvevex.cn.model.cn.FavouritesBean;
import dalvevex.cn.utils.cn.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class FavoritesActivity extends ActivityBase implements View.OnClickListener {
    private Context context = FavoritesActivity.this;
    private SharedPreferences prefs;
    private TextView editButton;
    private ImageView choseView;
    private BroadcastReceiver receiver;
    /**
     * Loading dialog shown in onCreate and in cancelCollect, and dismissed in the onAfter of each
     * request callback.
     */
    private LoadingHelper utils = new LoadingHelper();
    private SwipeMenuListView listView;
    private FavoritesAdapter adapter;
    /**
     * Backing list for the adapter; it is only mutated in place and each change is followed by a
     * notifyDataSetChanged call.
     */
    private List<FavouritesBean> favorites;
    private TextView sizeText;
    private LinearLayout btnLayout;
    /**
     * Tracks whether the select-all icon is showing the full state; it is reset after any
     * successful cancel and when a swipe ends edit mode.
     */
    private Boolean allSelected = false;

    /**
     * Index of the row whose swipe menu was tapped; the success callback in cancelCollect reads it
     * in "one" mode to remove that row.
     */
    private int selectedPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        prefs = getSharedPreferences("shareData", MODE_PRIVATE);
        editButton = (TextView) findViewById(R.id.favorites_editText);
        sizeText = (TextView) findViewById(R.id.favorites_sizeText);
        btnLayout = (LinearLayout) findViewById(R.id.favorites_btnLayout);
        choseView = (ImageView) findViewById(R.id.favorites_choseView);
        // Dismissed by loadFavorites' onAfter once the first fetch finishes.
        utils.show(context);
        // The receiver registered here is unregistered in onDestroy.
        registerCollectReceiver();
        listView = (SwipeMenuListView) findViewById(R.id.favorites_listView);
        favorites = new ArrayList<>();
        // "None" makes loadFavorites create and attach the adapter, so adapter stays null until
        // the first successful response; the edit toggle in onClick checks for that.
        loadFavorites("None");
        // Each row gets a one-item swipe menu, which is why the click listener only handles index
        // 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create cancel item
                SwipeMenuItem cancelItem = new SwipeMenuItem(
                    getApplicationContext());
                // set item background
                cancelItem.setBackground(R.color.hlb_home_top_listview);
                // set item title
                cancelItem.setTitle("取消收藏");
                // set item title fontsize
                cancelItem.setTitleSize(15);
                // set item title font color
                cancelItem.setTitleColor(Color.WHITE);
                // set item width
                cancelItem.setWidth(dpToPx(90));
                // add to menu
                menu.addMenuItem(cancelItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        // Swipe-menu taps send a single goods ID to cancelCollect in "one" mode.
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        JSONArray array = new JSONArray();
                        // Wraps the tapped item's goods ID in a one-element JSON array, matching
                        // the array format the multi-delete path sends.
                        array.put(favorites.get(position).getGoodsId());
                        // Stored before the request so the asynchronous success callback knows
                        // which row to drop.
                        selectedPosition = position;
                        LogUtils.log("activity.FavoritesActivity", array.toString());
                        cancelCollect(array.toString(), "one");
                        break;
                    default:
                        break;
                }
            }
        });
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // Starting a swipe while in edit mode (label "完成") leaves edit mode: it hides the
                // bottom button bar, clears every item's select flag, puts the adapter back into
                // "no" mode and resets the select-all icon.
                if (editButton.getText().equals("完成")) {
                    btnLayout.setVisibility(View.GONE);
                    editButton.setText("编辑");
                    for (int i = 0; i < favorites.size(); i++) {
                        favorites.get(i).setSelect(false);
                    }
                    // Same adapter reset call that the select-all toggle uses when it clears the
                    // selection.
                    adapter.setChecked(0, false);
                    adapter.setMode("no");
                    adapter.notifyDataSetChanged();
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
        // Tapping a row opens ProductActivity with the row's goods ID under "Good_Id"; supply
        // types "1", "2" and "3" all set the same target class.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tracing enter and exit calls bracket the handler and must stay paired.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                if (favorites.get(position).getSupplyType().equals("1")) {
                    intent.setClass(context, ProductActivity.class);
                } else if (favorites.get(position).getSupplyType().equals("2")) {
                    intent.setClass(context, ProductActivity.class);
                } else if (favorites.get(position).getSupplyType().equals("3")) {
                    intent.setClass(context, ProductActivity.class);
                }
                intent.putExtra("Good_Id", favorites.get(position).getGoodsId());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 取消关注商品
     *
     * @param array 商品数组
     */
    public void cancelCollect(String array, final String mode) {
        // Mode "one" removes selectedPosition locally on success; any other mode clears the list
        // and reloads it from the server.
        utils.show(context);
        String url = ApiConfig.BASE_URL + "usercollect/cancelusercollectProduct";
        Map<String, String> params = new HashMap<>();
        // Uses the stored userId, defaulting to an empty string, while loadFavorites identifies
        // the user by userAccount instead.
        params.put("userId", prefs.getString("userId", ""));
        params.put("productlist", array);
        PostRequest request = OkHttpUtils.b(url);
        ((PostRequest) request.a(params)).a(new StringCallback(activity) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Any successful cancel resets the select-all icon and flag.
                if (allSelected) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                }
                ToastUtils.show(context, "取消收藏成功！");
                if (mode.equals("one")) {
                    // Removes the row by index. For example, with three favorites and row 1
                    // swiped, two remain and the count reads "(2)".
                    favorites.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    // Deleting the last item replaces the list with the empty-state view.
                    if (favorites.size() == 0) {
                        applyStatusBarStyle();
                    }
                    sizeText.setText("(" + favorites.size() + ")");
                } else {
                    // Cleared first because loadFavorites appends to the list; without this the
                    // reload would duplicate the surviving rows.
                    favorites.clear();
                    loadFavorites("Collect");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                utils.dismiss();
            }
        });
    }

    /**
     * 获取收藏商品
     */
    private void loadFavorites(final String type) {
        // Appends the response to favorites without clearing it, so callers must clear the list
        // first. It then updates the count label, shows the empty state at zero, and either
        // creates the adapter ("None") or refreshes the existing one ("Collect").
        String url = ApiConfig.BASE_URL + "usercollect/showusercollectProduct";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", prefs.getString("userAccount", ""));
        PostRequest request = OkHttpUtils.b(url);
        ((PostRequest) request.a(params)).a(new ListCallback2<FavouritesBean>(activity, FavouritesBean.class) {
            @Override
            public void onSuccess(List<FavouritesBean> list, Call call, Response response) {
                for (int i = 0; i < list.size(); i++) {
                    favorites.add(list.get(i));
                }
                if (favorites.size() >= 0) {
                    sizeText.setText("(" + favorites.size() + ")");
                    // A zero count hides the list and shows the empty-state text.
                    if (favorites.size() == 0) {
                        applyStatusBarStyle();
                    }
                    if (type.equals("None")) {
                        adapter = new FavoritesAdapter(context, favorites);
                        listView.setAdapter(adapter);
                    } else if (type.equals("Collect")) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(List<FavouritesBean> list, Exception e) {
                super.onAfter(list, e);
                utils.dismiss();
            }
        });
    }

    /**
     * Converts dp to pixels using the display density and truncates by the int cast. For example,
     * 90 dp at density 2.0 gives 180 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.favorites_back:
                finish();
                break;
            case R.id.favorites_editText:
                // The label text is the edit-mode state: "编辑" enters checkbox mode and shows the
                // button bar, and any other text leaves it.
                String isEdit = editButton.getText().toString();
                if (adapter != null) {
                    if (isEdit.equals("编辑")) {
                        btnLayout.setVisibility(View.VISIBLE);
                        adapter.setMode("checkBox");
                        editButton.setText("完成");
                    } else {
                        // Unlike the swipe path, this exit leaves item select flags and
                        // allSelected as they were.
                        btnLayout.setVisibility(View.GONE);
                        adapter.setMode("no");
                        editButton.setText("编辑");
                    }
                }
                break;
            case R.id.favorites_choseView:
                // Toggles select-all by flipping the icon and the flag, setting every item's
                // select flag to match, and passing the adapter a count of 0 when clearing or
                // favorites.size() when selecting all.
                if (allSelected) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                    for (int i = 0; i < favorites.size(); i++) {
                        favorites.get(i).setSelect(false);
                    }
                    adapter.setChecked(0, false);
                    adapter.notifyDataSetChanged();
                } else {
                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    allSelected = true;
                    for (int i = 0; i < favorites.size(); i++) {
                        favorites.get(i).setSelect(true);
                    }
                    adapter.setChecked(favorites.size(), true);
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.favorites_btn:
                // Collects the goods IDs of the selected items; if none are selected, a toast is
                // shown and no request is sent.
                JSONArray array = new JSONArray();
                for (int i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).isSelect()) {
                        array.put(favorites.get(i).getGoodsId());
                    }
                }
                LogUtils.log("activity.FavoritesActivity", array.toString());
                if (array.length() > 0) {
                    // "more" makes the success callback clear the list and reload it.
                    cancelCollect(array.toString(), "more");
                } else {
                    ToastUtils.show(context, "没有选中商品！");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Listens for "update_favorites_activity". A true "chose" extra turns the select-all state on;
     * otherwise a true "no_chose" extra turns it off, and if neither is set nothing changes. Only
     * the icon and the flag are updated, not the item select flags.
     */
    private void registerCollectReceiver() {
        /**
         * 注册广播
         */
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean chose = intent.getBooleanExtra("chose", false);
                if (chose) {
                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    allSelected = true;
                } else {
                    boolean no_chose = intent.getBooleanExtra("no_chose", false);
                    if (no_chose) {
                        choseView.setImageResource(R.mipmap.purchass_dots_);
                        allSelected = false;
                    }
                }
            }
        };
        IntentFilter counterActionFilter = new IntentFilter();
        counterActionFilter.addAction("update_favorites_activity");
        registerReceiver(receiver, counterActionFilter);
    }

    /**
     * Hides the list and adds the none_layout view from the inflated none_thing layout into
     * list_layout, filling it and centered.
     */
    public void applyStatusBarStyle() {
        LayoutInflater inflater = LayoutInflater.from(this);
        listView.setVisibility(View.GONE);
        LinearLayout root = (LinearLayout) findViewById(R.id.list_layout);
        View none = inflater.inflate(R.layout.none_thing, null);
        LinearLayout noneLayout = (LinearLayout) none.findViewById(R.id.none_layout);
        LogUtils.log("activity.FavoritesActivity", "加载无布局");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        root.addView(noneLayout, params);
        // Looking the text view up through the activity only finds it because noneLayout was added
        // to the window's hierarchy just above.
        TextView textView = (TextView) findViewById(R.id.none_text);
        textView.setText("你还没收藏商品！");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
