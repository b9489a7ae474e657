/*
 * Shows the user's favourite products in a swipe-menu list. Favourites can be removed one at a
 * time by swiping, or in bulk through an edit mode with checkboxes. onCreate loads the list from
 * the server, and the adapter is created only when that first response arrives. Removal posts the
 * chosen goods ids as a JSON array: a single removal drops the row locally, while a bulk removal
 * clears the list and fetches it again. Edit state lives in editText's label, allSelected and each
 * bean's select flag, and a broadcast receiver updates the select-all icon from intent extras.
 */
package qiso.czc.activity.czc_version10;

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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.adapter.czc_version10.FavouritesAdapter;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenu;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuCreator;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuItem;
import dalvevex.cn.customview.cn.swipelistview.SwipeMenuListView;
import qiso.czc.model.czc_version10.FavouritesBean;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ActivityBase;

/**
 * 用户收藏列表
 */
@NBSInstrumented
public class FavoritesActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Shows the favourite count in brackets, for example "(3)".
     */
    private TextView sizeText;
    /**
     * Its label doubles as the edit-mode flag: "编辑" means normal mode and "完成" means checkbox
     * mode.
     */
    private TextView editText;
    /**
     * Bulk-action bar, made visible when entering edit mode and hidden when leaving it.
     */
    private LinearLayout btnLayout;
    /**
     * Select-all icon whose image is switched together with allSelected.
     */
    private ImageView choseView;

    private SwipeMenuListView listView;
    /**
     * Null until the first load succeeds, because it is built only in the "None" branch of
     * loadFavourites.
     */
    private FavouritesAdapter adapter;
    private SharedPreferences sharedPrefs;
    /**
     * Backs the adapter, and its positions match list rows, so removal by position depends on that
     * match.
     */
    private List<FavouritesBean> favourites;

    private Boolean allSelected = false;
    /**
     * Row picked from the swipe menu, kept so the success callback of cancelCollect knows which
     * entry to remove; it stays -1 until a swipe removal.
     */
    private int selectedPosition = -1;

    private Context activityContext = this;
    private BroadcastReceiver favoritesReceiver;
    /**
     * Shown before each request and dismissed in the request's onAfter.
     */
    private LoadingDialogHelper userHelper = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        // shareData supplies userId for cancelling and userAccount for loading; a missing key
        // yields an empty string.
        sharedPrefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        editText = (TextView) findViewById(R.id.favorites_editText);
        sizeText = (TextView) findViewById(R.id.favorites_sizeText);
        btnLayout = (LinearLayout) findViewById(R.id.favorites_btnLayout);
        choseView = (ImageView) findViewById(R.id.favorites_choseView);

        userHelper.show(activityContext);
        registerFavoritesReceiver();
        listView = (SwipeMenuListView) findViewById(R.id.favorites_listView);

        favourites = new ArrayList<>();
        // Mode "None" makes the first response build the adapter and attach it to the list.
        loadFavourites("None");


        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Adds a single action per row, so that action arrives as index 0 in onMenuItemClick.
            @Override
            public void create(SwipeMenu menu) {
                // create "cancel" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(R.color.hlb_home_top_listview);
                // set item title
                openItem.setTitle("取消收藏");
                // set item title fontsize
                openItem.setTitleSize(15);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // set item width
                openItem.setWidth(dpToPx(90));
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The server takes a JSON array of goods ids even for one item, so a
                        // one-element array is sent with mode "one".
                        JSONArray array = new JSONArray();
                        array.put(favourites.get(position).getGoodsId());
                        // Stored so the success callback removes exactly this row.
                        selectedPosition = position;

                        AppLog.logError("activity.FavoritesActivity", NBSJSONArrayInstrumentation.toString(array));
                        cancelCollect(NBSJSONArrayInstrumentation.toString(array), "one");
                        break;
                }
            }
        });
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                if(editText.getText().equals("完成")){
                    btnLayout.setVisibility(View.GONE);
                    editText.setText("编辑");
                    // Clears every bean's select flag, so a later bulk removal does not send the
                    // old selection.
                    for (int i = 0; i < favourites.size(); i++) {
                        favourites.get(i).setSelect(false);
                    }
                    // Called with 0 and false here, and with the list size and true when
                    // select-all is turned on.
                    adapter.setCheckState(0,false);
                    adapter.setCheckMode("no");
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                // Supply types "1", "2" and "3" all lead to ProductActivity, which receives the
                // goods id as "Good_Id".
                if (favourites.get(position).getSupplyType().equals("1")) {
                    intent.setClass(activityContext, ProductActivity.class);
                }else if(favourites.get(position).getSupplyType().equals("2")) {
                    intent.setClass(activityContext, ProductActivity.class);
                }else if(favourites.get(position).getSupplyType().equals("3")) {
                    intent.setClass(activityContext, ProductActivity.class);
                }
                intent.putExtra("Good_Id", favourites.get(position).getGoodsId());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    //取消收藏
    public void cancelCollect(final String productList, final String mode) {
        // productList is the JSON text of goods ids. Mode "one" removes the row at
        // selectedPosition locally, while any other mode refetches the whole list.
        userHelper.show(activityContext);
        String url = ApiConfig.baseUrl + "usercollect/cancelusercollectProduct";

        Map<String, String> params = new HashMap<>();
        params.put("userId", sharedPrefs.getString("userId", ""));
        params.put("productlist", productList);

        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new LoadingStringRequest(context) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Any successful removal resets select-all, so the icon does not stay checked over
                // a changed list.
                if (allSelected) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                }
                ToastHelper.showShortToast(activityContext, "取消收藏成功！");
                if (mode.equals("one")) {
                    // The list is not refetched here, so selectedPosition must still point at the
                    // swiped row.
                    favourites.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    if (favourites.size() == 0) {
                        // An empty list swaps the list view for the empty-state layout.
                        applyStatusBar();
                    }
                    sizeText.setText("(" + favourites.size() + ")");
                } else {
                    // Bulk mode clears locally, then refetches with mode "Collect", which notifies
                    // the existing adapter instead of building a new one.
                    favourites.clear();
                    adapter.notifyDataSetChanged();
                    loadFavourites("Collect");
                }
            }

            @Override
            public void onAfter(String result, Exception e) {
                super.onAfter(result, e);
                // Closes the dialog opened at the start of cancelCollect.
                userHelper.dismiss();
            }
        });
    }

    //加载收藏
    private void loadFavourites(final String mode) {
        // Fetches favourites by login phone and appends them to favourites. Mode "None" creates
        // and sets the adapter, and "Collect" only notifies the existing one.
        String url = ApiConfig.baseUrl + "usercollect/showusercollectProduct";

        Map<String, String> params = new HashMap<>();
        params.put("loginphone", sharedPrefs.getString("userAccount", ""));

        com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new LoadingListRequest<FavouritesBean>(context, FavouritesBean.class) {
            @Override
            public void onSuccess(List<FavouritesBean> list, Call call, Response response) {
                // Items are appended rather than replacing the list, so a reload must clear
                // favourites first, as the bulk path does.
                for (int i = 0; i < list.size(); i++) {
                    favourites.add(list.get(i));
                }
                if (favourites.size() >= 0) {
                    sizeText.setText("(" + favourites.size() + ")");
                    // With zero favourites, the empty-state view is added as well.
                    if (favourites.size() == 0) {
                        applyStatusBar();
                    }
                    if (mode.equals("None")) {
                        adapter = new FavouritesAdapter(activityContext, favourites);
                        listView.setAdapter(adapter);
                    } else if (mode.equals("Collect")) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(List<FavouritesBean> list, Exception e) {
                super.onAfter(list, e);
                userHelper.dismiss();
            }
        });
    }

    private int dpToPx(int dp) {
        // Converts dp to pixels for the screen density and truncates the result; for example, 90
        // dp at density 2.0 gives 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to four actions: back, the edit toggle, select-all and bulk
        // removal.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        switch (id) {
            case R.id.favorites_back:
                this.finish();
                break;
            case R.id.favorites_editText:
                String s = editText.getText().toString();
                // Edit mode cannot be entered until the first load has built the adapter.
                if (adapter != null) {
                    // The label itself holds the mode, so checking it and rewriting it flips
                    // between checkbox mode and normal mode.
                    if (s.equals("编辑")) {
                        btnLayout.setVisibility(View.VISIBLE);
                        adapter.setCheckMode("checkBox");
                        editText.setText("完成");
                    } else {
                        btnLayout.setVisibility(View.GONE);
                        adapter.setCheckMode("no");
                        editText.setText("编辑");
                    }
                }
                break;
            case R.id.favorites_choseView:
                // Select-all toggles together the icon, every bean's select flag and the adapter's
                // check state, then redraws.
                if (allSelected) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    allSelected = false;
                    for (int i = 0; i < favourites.size(); i++) {
                        favourites.get(i).setSelect(false);
                    }
                    adapter.setCheckState(0,false);
                    adapter.notifyDataSetChanged();
                } else {
                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    allSelected = true;
                    for (int i = 0; i < favourites.size(); i++) {
                        favourites.get(i).setSelect(true);
                    }
                    // Passes the full count; for example, 5 favourites gives setCheckState(5,
                    // true).
                    adapter.setCheckState(favourites.size(),true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.favorites_btn:
                JSONArray jsonArray = new JSONArray();
                // Collects only the ids of selected beans; for example, with 3 favourites where
                // the first and third are selected, a two-element array is sent.
                for (int i = 0; i < favourites.size(); i++) {
                    if(favourites.get(i).isSelect()){
                        jsonArray.put(favourites.get(i).getGoodsId());
                    }
                }

                AppLog.logError("activity.FavoritesActivity", NBSJSONArrayInstrumentation.toString(jsonArray));
                // An empty selection shows a toast instead of calling the server.
                if(jsonArray.length()>0){
                    cancelCollect(NBSJSONArrayInstrumentation.toString(jsonArray), "more");
                }else{
                    ToastHelper.showShortToast(activityContext,"没有选中商品！");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //注册全选状态广播
    private void registerFavoritesReceiver() {
        // Reacts to "update_favorites_activity" broadcasts. Extra "chose" true sets select-all;
        // otherwise "no_chose" true clears it; when both are false nothing changes.
        favoritesReceiver = new BroadcastReceiver() {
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
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_favorites_activity");
        // Registered in onCreate and released in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(favoritesReceiver, intentFilter);
    }

    /**
     * Hides the list and adds the none_layout view from none_thing into list_layout, filling it
     * and centred, with a no-favourites message.
     */
    public void applyStatusBar() {
        LayoutInflater layoutInflaters = LayoutInflater.from(this);
        listView.setVisibility(View.GONE);
        // This local listView shadows the field and refers to the container layout, not the list.
        LinearLayout listView = (LinearLayout) findViewById(R.id.list_layout);
        // Inflated without a parent, so its layout params are supplied when it is added below.
        View statusView = layoutInflaters.inflate(R.layout.none_thing, null);
        LinearLayout layout = (LinearLayout) statusView.findViewById(R.id.none_layout);
        AppLog.logError("activity.FavoritesActivity", "加载无布局");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        listView.addView(layout, params);
        // none_text can be found from the activity because the inflated view was just added into
        // its layout.
        TextView tv = (TextView) findViewById(R.id.none_text);
        tv.setText("你还没收藏商品！");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws for a receiver that was never registered, hence the null
        // check.
        if (favoritesReceiver != null) {
            unregisterReceiver(favoritesReceiver);
        }
    }
}
