/*
 * Search screen: the user can type a query, tap a keyword label or tap a past search. Each of
 * these routes the term to openGoodsList, which starts PresellListGoodsActivity. Typing drives a
 * category lookup whose results go into the shared data list, behind an echo row of the query.
 * Clearing the text switches back to the history scroll view. loadKeywords uses a type code to
 * fetch labels (0), fetch history (1) or clear history (2). A receiver for the "search" broadcast
 * reloads history; it is registered in onCreate and unregistered in onDestroy.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.http.callback.LoginResponseCallback;
import qiso.czc.adapter.czc_version10.KeywordAdapter;
import qiso.czc.adapter.czc_version10.SearchBoxAdapter;
import dalvevex.cn.customview.cn.ConfirmDialog;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.Keyword;
import qiso.czc.model.czc_version10.SearchBean;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.JsonUtils;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;
import dalvevex.cn.zxing.part.AutoLabelUI.AutoLabelUI;
import dalvevex.cn.zxing.part.AutoLabelUI.Label;

/***
 * 搜索
 */
@NBSInstrumented
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private AutoLabelUI label_view;
    private EditText searchText;
    private ScrollView scrollView;
    private ListView search_list_view;
    private Home_todaylistview home_view;
    private KeywordAdapter adapter;
    private SearchBoxAdapter searchResultAdapter;
    private ImageView clear_text;
    /**
     * Backing list for searchResultAdapter. Index 0 is always the synthetic "搜索 “…”" row added in
     * afterTextChanged, followed by at most 10 categories from the server. It is created in
     * initView, so initView must run before the TextWatcher is attached.
     */
    private List<SearchBean> data;
    private BroadcastReceiver broadcastReceiver;
    private RelativeLayout showView;
    private LoadingHelper loadingHelper = new LoadingHelper();
    /**
     * Set to true whenever openGoodsList actually starts a search. showHistory reloads history
     * only while it is true and then resets it, so emptying the box after a search refreshes the
     * history once.
     */
    private boolean isFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        // Anything that sends the "search" broadcast while this screen is alive triggers a silent
        // history reload (type 1 shows no spinner).
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //处理接收的广播
                loadKeywords(1);// 加载历史搜索记录
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter("search"));
        // Keyword labels are always requested. History is requested, and its panel shown, only
        // when the "userLoading" preference is true; otherwise the history panel is hidden and its
        // adapter stays null.
        loadKeywords(0);
        SharedPreferences preferences = getSharedPreferences("shareData",
                Context.MODE_PRIVATE);
        boolean userLoading = preferences.getBoolean("userLoading", false);
        if(userLoading){
            showView.setVisibility(View.VISIBLE);
            loadKeywords(1);
        } else {
            showView.setVisibility(View.GONE);
        }

        label_view.setOnLabelClickListener(new AutoLabelUI.OnLabelClickListener() {
            @Override
            public void onLabelClick(Label label) {
                openGoodsList(label.getText());
            }
        });
        home_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Setting the text fires the TextWatcher, so a category search for the same term
                // also starts while the goods list is being opened.
                Keyword keyword = (Keyword) adapter.getItem(position);
                searchText.setText(keyword.getKeyword());
                openGoodsList(keyword.getKeyword());
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //正在编辑搜索信息
                if (data.size() > 0) {
                    data.clear();
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
                LogUtils.log("dataSize2", data.size() + "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.log("dataSize0", data.size() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the list from scratch on every change. For example, after typing "ab",
                // data holds only the row "搜索  “ab”" until the category reply for "ab" arrives.
                // Empty text shows history instead and hides the clear icon.
                data.clear();
                if (s.toString().length() > 0) {
                    //初始化
                    SearchBean searchBean = new SearchBean();
                    searchBean.setCategoryName("搜索  “" + s.toString() + "”");
                    data.add(searchBean);
                    searchCategory(s.toString());
                    clear_text.setVisibility(View.VISIBLE);
                } else {
                    showHistory();
                    clear_text.setVisibility(View.GONE);
                }
            }
        });

        //设置搜索栏监听事件
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action opens the list. Returning false lets the
                // editor apply its default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    openGoodsList(searchText.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * 按输入内容查询分类
     * @param keyword 输入内容
     */
    private void searchCategory(final String keyword) {
        LogUtils.log("1101","send");
        Map<String, String> params = new HashMap<>();
        params.put("searchcontent", keyword);
        OkHttpUtils.post(ApiConfig.baseUrl + "activity/searchCategory")
                .params(params).execute(new ListCallback<SearchBean>(SearchBean.class) {
            @Override
            public void onSuccess(List<SearchBean> list, Call call, Response response) {
                // Ignores replies for stale input. If the user types "a" and then "ab", a late
                // reply for "a" no longer matches the box text and is dropped, so results for two
                // queries never mix.
                if (!keyword.equals(searchText.getText().toString())) {
                    return;
                }
                // Appends at most 10 categories. A reply of 15 items adds the first 10; a reply of
                // 4 adds all 4. With the echo row this gives at most 11 rows.
                int i = 10;
                if (list.size() <= 10) {
                    i = list.size();
                }
                for (int j = 0; j < i; j++) {
                    data.add(list.get(j));
                }
                showSearchResults();
            }
        });
    }

    /**
     * Public static flag set to true whenever results are displayed; nothing in this class sets it
     * back to false.
     */
    public static boolean ifShowing = false;
    /**
     * 搜索结果展示
     */
    private void showSearchResults() {
        scrollView.setVisibility(View.GONE);
        search_list_view.setVisibility(View.VISIBLE);
        ifShowing = true;
        // A new adapter is built on each reply, but it wraps the same data list that the
        // TextWatcher clears and refills.
        searchResultAdapter = new SearchBoxAdapter(this, data);
        searchResultAdapter.notifyDataSetChanged();
        search_list_view.setAdapter(searchResultAdapter);
        search_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                String tip = "";
                // Row 0 is the echo row, so it searches the raw box text. Any other row searches
                // the category name stored at that index in data.
                if (position == 0) {
                    tip = searchText.getText().toString();
                } else {
                    tip = data.get(position).getCategoryName();
                }
                openGoodsList(tip);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 顯示搜索历史记录
     */
    private void showHistory() {
        scrollView.setVisibility(View.VISIBLE);
        search_list_view.setVisibility(View.GONE);
        // Reloads history only if a search was launched since the last reload, which avoids a
        // request on every deletion down to an empty box.
        if(isFlag) {
            loadKeywords(1);
            isFlag = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 跳转到物品列表
     * @param brand 查询条件
     */
    private void openGoodsList(String brand) {
        Intent intent = new Intent(SearchActivity.this, PresellListGoodsActivity.class);
        // An empty term does nothing: no activity is started and isFlag stays unchanged. The term
        // travels as "Kind_Id", with "Kind_IfBrand" fixed to "categoryName".
        if (!brand.equals("")) {
            isFlag = true;
            intent.putExtra("Kind_Id", brand);
            intent.putExtra("Kind_IfBrand", "categoryName");
            startActivity(intent);
        }
    }

    /**
     * @param type 0 获取关键词标签, 1 获取搜索历史, 2 清除搜索历史
     */
    private void loadKeywords(final int type) {
        // Every type sends the stored userId, or an empty string when none has been saved.
        Map<String, String> params = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("shareData",
                Context.MODE_PRIVATE);
        String sUserId = preferences.getString("userId", "");
        params.put("userId", sUserId);

        String url = null;
        if (type == 0) {
            url = ApiConfig.baseUrl + "activity/getkeyword";
        } else if (type == 1) {
            url = ApiConfig.baseUrl + "goods/keywordGoods";
        } else if (type == 2) {
            url = ApiConfig.baseUrl + "goods/clearkeywordGoods";
        }
        OkHttpUtils.post(url)
                .params(params)
                .execute(new LoginResponseCallback() {
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The loading spinner is shown and hidden only for labels (0) and clearing
                        // (2). History loads run without it, including the reload that follows a
                        // clear.
                        if (type != 1) {
                            loadingHelper.hide();
                        }
                    }

                    @Override
                    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                        super.onBefore(request);
                        if (type != 1) {
                            loadingHelper.show(SearchActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // If the JSON cannot be parsed, status stays "" and the reply falls
                        // through to the error toast. A clear request (type 2) does not read
                        // "results".
                        List<Keyword> list = null;
                        String status = "";
                        try {
                            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
                            status = jsonObject.optString("status");
                            if (type != 2) {
                                list = JsonUtils.fromJsonArray(jsonObject.optString("results"), Keyword.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A status of "0" means success. Any other status, or a missing one, shows
                        // the busy toast.
                        if (status.equals("0")) {
                            if (type == 0) {
                                List<String> labels = new ArrayList<String>();
                                // Each keyword is added as a label whose id comes from
                                // Integer.decode of its historyId, so "12" becomes 12 and "0x1F"
                                // becomes 31.
                                for (Keyword keyword : list) {
                                    label_view.addLabel(keyword.getKeyword(), Integer.decode(keyword.getHistoryId()));
                                }
                            } else if (type == 1) {
                                // History replaces the adapter rather than updating it, so
                                // home_view always shows the latest server list.
                                adapter = new KeywordAdapter(SearchActivity.this, list);
                                home_view.setAdapter(adapter);
                            } else if (type == 2) {
                                // After a successful clear, history is fetched again so the list
                                // shows the server's now-empty state.
                                loadKeywords(1);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            dalvevex.cn.utils.cn.ToastUtils.show("系统繁忙,请稍后再试");
                        }
                    }
                });
    }

    /**
     * 初始化控件及参数
     */
    private void initView() {
        label_view = (AutoLabelUI) findViewById(R.id.label_view);
        label_view.setBackgroundResource(R.drawable.round_corner_background);
        label_view.setTextColor(R.color.autolabeluitext);
        home_view = (Home_todaylistview) findViewById(R.id.search_listView);
        searchText = (EditText) findViewById(R.id.autoText);
        scrollView = (ScrollView) findViewById(R.id.scrollViewSearch);
        search_list_view = (ListView) findViewById(R.id.search_list_view);
        this.clear_text = (ImageView) findViewById(R.id.clear_text);
        this.data = new ArrayList<SearchBean>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showView = (RelativeLayout) findViewById(R.id.showView);
        View navigationView = inflater.inflate(R.layout.search_box, null, true);
        PopupWindow mWindow = new PopupWindow(navigationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(false);
        mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.clear_text://扫描二维码
                Intent intent = new Intent(getApplication(), Scan_QR_CodeActivity.class);
                startActivity(intent);
                break;
            case R.id.search_icon://搜索
                openGoodsList(searchText.getText().toString());
                break;
            // Hides the soft keyboard before finishing so it does not stay up over the previous
            // screen, then plays a slide-right exit.
            case R.id.search_back: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
            break;
            case R.id.clear_text_search: // 清除历史搜索记录
                // The history adapter exists only after a history load has succeeded. This early
                // return calls onClickEventExit itself because it skips the call at the end of the
                // method, which keeps enter and exit paired.
                if (adapter == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A confirmation dialog appears only when there is history to clear; confirming
                // sends a type 2 request.
                if (adapter.getCount() != 0) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.show(this, "确定清除记录么")
                            .setOnClickListener(dialog.new ActionItem() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v,this);
                                    super.onClick(v);
                                    loadKeywords(2);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver);
    }
}
