/*
 * Shows a paged list of comments for the item whose id comes in the "info_id" intent extra, and
 * lets a logged-in user post a new one. onCreate wires the views and calls loadComments("None").
 * Pull-down resets pageNumber to 1 and reloads; pull-up increments it and loads in "Up" mode. Each
 * successful response is appended to the shared comments list, and updateList then either builds a
 * new adapter ("None") or notifies the existing one ("Up"). sendComment posts through a GET
 * request and, when the return code is SUCCESS, clears the list and reloads from page one.
 * ScrollListener shows or hides the back-to-top button from scroll position and direction.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import dalvevex.cn.http.callback.StringCallback;
import qiso.czc.adapter.czc_version10.CommentAdapter;
import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import qiso.czc.model.czc_version10.Comments;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class Comment_ParticularsActivity extends ActivityBase implements View.OnClickListener {

    RelativeLayout fragmentLayout;
    LinearLayout emptyLayout;
    private PullToRefreshGridView listView;
    private GridView gridView;
    private ImageButton makeTopButton;
    private CommentAdapter adapter;
    private ArrayList<Comments> comments;
    private SharedPreferences prefs;
    private EditText commentEdit;
    private EditText writeComment;
    private TextView sendText;
    private RelativeLayout sendCommentLayout;
    /**
     * Page index sent to the list endpoint, starting at 1; a failed "Up" request decrements it
     * again.
     */
    private int pageNumber = 1;
    /**
     * True only while a finger drags the grid, so onScroll ignores flings and programmatic
     * scrolls.
     */
    private boolean isScrolling = false;
    /**
     * First visible position from the previous qualifying onScroll call, compared to tell scroll
     * direction.
     */
    private int lastFirstVisible = 0;
    private LoadingHelper loadingDialog = new LoadingHelper();
    /**
     * Raw text of the last submitted comment, read before the input field is cleared.
     */
    private String commentContent;
    private Context activityContext;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_particulars);

        activityContext = this;
        // Preferences read throughout the screen: "userLoading" (login flag), "userAccount" (user
        // id) and "Net_Work" (connectivity flag).
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);

        listView = (PullToRefreshGridView) findViewById(R.id.comment_particulars_listview);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setEnabled(true);
        makeTopButton = (ImageButton) findViewById(R.id.comment_particulars_makeTopBtn);
        sendText = (TextView) findViewById(R.id.sends_tv);
        writeComment = (EditText) findViewById(R.id.write_comment);
        commentEdit = (EditText) findViewById(R.id.comment_particulars_et);

        // The inner GridView carries the scroll listener and the adapter; the pull-to-refresh
        // wrapper only drives the refresh callbacks and indicator.
        gridView = listView.getRefreshableView();
        gridView.setVerticalFadingEdgeEnabled(false);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setOnScrollListener(new ScrollListener());

        // The list must exist before the first load, because the load callback appends into it and
        // every adapter wraps this same instance.
        comments = new ArrayList<>();


        // Runs before any click can reach the comment field, because it looks up
        // sendCommentLayout, which that field's handler reveals.
        setupSendListener();
        loadComments("None");


        commentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the login flag the tap opens the login screen. Otherwise the placeholder
                // field is swapped for the real input row and the soft keyboard is toggled.
                if (!prefs.getBoolean("userLoading", false)) {
                    startActivity(new Intent(activityContext, NewMember_Login_Activity.class));
                } else {
                    commentEdit.setVisibility(View.GONE);
                    sendCommentLayout.setVisibility(View.VISIBLE);
                    commentEdit.requestFocus();
                    // Focus finally lands on writeComment, which is the field sendComment reads.
                    writeComment.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });


        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

                // When offline, only a toast is shown and onRefreshComplete ends the refresh
                // indicator, so the spinner does not keep running.
                if (prefs.getBoolean("Net_Work", false)) {
                    pageNumber = 1;
                    // The old rows are cleared and the adapter is notified before the reload, so
                    // the grid does not show stale rows while page one is fetched.
                    comments.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadComments("None");
                } else {
                    ToastUtils.showToast(getApplication(), "网络已断开");
                    Comment_ParticularsActivity.this.listView.onRefreshComplete();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                if (prefs.getBoolean("Net_Work", false)) {
                    int integer = comments.size();
                    // A page counts as full at 20 rows. Example: with pageNumber 2 and 40 rows
                    // loaded, 40 > 40 is false, so page 3 is requested. If page 2 had returned 15
                    // rows, 35 < 40 and the end is reported without a request.
                    if (pageNumber * 20 > integer) {
                        Comment_ParticularsActivity.this.listView.onRefreshComplete();
                        ToastUtils.showToast(getApplication(), "到底了");
                    } else {
                        pageNumber++;
                        loadComments("Up");
                    }
                } else {
                    Comment_ParticularsActivity.this.listView.onRefreshComplete();
                    ToastUtils.showToast(getApplication(), "网络已断开");
                }

            }
        });


        makeTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPosition(0);
            }
        });


    }

    /**
     * 获取数据
     */
    public void loadComments(final String mode) {
        // Makes the grid visible again in case showEmptyView hid it earlier.
        listView.setVisibility(View.VISIBLE);
        String userId = prefs.getString("userAccount", "");
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "found/InfoCommmentList";
        params.put("infoId", getIntent().getStringExtra("info_id"));
        params.put("pageNumber", pageNumber + "");

        // The loading dialog is shown for every request and dismissed in both onSuccess and
        // onError.
        loadingDialog.show(this);

        LogUtils.log("zzzzzz", url);

        OkHttpUtils.post(url).params(params).execute(new ListCallback<Comments>(Comments.class) {
            @Override
            public void onSuccess(List<Comments> comments2, Call call, Response response) {
                loadingDialog.dismiss();
                // An empty result in "None" mode replaces the grid with the empty prompt. In "Up"
                // mode it ends the refresh with an end-of-list toast. updateList still runs
                // afterwards in both cases.
                if (comments2.size() == 0) {
                    if (!"Up".equals(mode)) {
                        showEmptyView();
                    } else {
                        listView.onRefreshComplete();
                        ToastUtils.showToast(getApplication(), "到底了");
                    }
                }

                // The rows go into the field list, not the callback parameter, because the adapter
                // displays the field list.
                for (int i = 0; i < comments2.size(); i++) {
                    comments.add(comments2.get(i));
                }

                LogUtils.log("ooppp", "-------" + comments2.size());

                updateList(mode);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
                // Undoes the increment made by onPullUpToRefresh, so the next pull-up requests the
                // failed page again.
                if ("Up".equals(mode)) {
                    pageNumber--;
                }
                listView.onRefreshComplete();
            }
        });
    }

    /**
     * 更新UI
     *
     * @param mode
     */
    public void updateList(String mode) {
        // "None" sets a single column and installs a fresh adapter over the comments list. "Up"
        // only notifies the adapter created by an earlier "None" load.
        switch (mode) {
            case "None":
                gridView.setNumColumns(1);
                adapter = new CommentAdapter(getApplication(), R.layout.listview_item_comment, comments);
                gridView.setAdapter(adapter);
                listView.onRefreshComplete();
                break;

            case "Up":
                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
                break;
        }
    }

    /**
     * 显示空提示界面
     */
    public void showEmptyView() {
        // Hides the grid and adds the inflated empty layout to fragment_layout, centered and
        // filling its parent. sendComment removes this emptyLayout after a successful post.
        listView.setVisibility(View.GONE);
        fragmentLayout = (RelativeLayout) findViewById(R.id.fragment_layout);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.none_thing, null);
        emptyLayout = (LinearLayout) view.findViewById(R.id.none_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        fragmentLayout.addView(emptyLayout, params);

        // none_text can be found through the activity because the inflated layout has just been
        // attached to the window.
        TextView noneText = (TextView) findViewById(R.id.none_text);
        noneText.setText("暂无相关内容赶紧去评论吧!");
    }


    @Override
    public void onClick(View v) {
        // Only the back button id is handled; tapping it closes the screen.
        switch (v.getId()) {
            case R.id.comment_particulars_back:
                this.finish();
                break;
        }
    }


    /**
     * 调用评论接口
     */
    public void setupSendListener() {
        // The input row is looked up here; the comment field's click handler later makes it
        // visible.
        sendCommentLayout = (RelativeLayout) findViewById(R.id.send_comment_rl);
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    public void sendComment() {
        String userId = prefs.getString("userAccount", "");
        listView.setVisibility(View.VISIBLE);

        // When the network flag is false, a busy message is shown and nothing is sent.
        if (prefs.getBoolean("Net_Work", false)) {
            commentContent = writeComment.getText().toString();
            String encodedContent;
            try {
                // The text is URL-encoded as UTF-8 because it goes into the query string. If the
                // encoding throws, the raw text is used instead.
                encodedContent = URLEncoder.encode(commentContent, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                encodedContent = commentContent;
            }
            String url = ApiConfig.baseUrl + "found/addInfoCommment?infoId=" + getIntent().getStringExtra("info_id") + "&userId=" + userId + "&commentText=" + encodedContent;
            // The field is cleared before the empty check, so it ends up blank whether or not
            // anything is sent.
            writeComment.setText("");
            if (commentContent.equals("")) {
                ToastUtils.showMessage(activityContext, "请输入文字后再评论");
            } else {
                OkHttpUtils.get(url).execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        // Only return_code is read from the parsed reply, and only the exact value
                        // "SUCCESS" counts as posted.
                        Information_Date_Top top = gson.fromJson(s, Information_Date_Top.class);
                        String returnCode = top.getReturn_code();
                        if (returnCode.equals("SUCCESS")) {
                            ToastUtils.showMessage(getApplication(), "发表成功");
                            // fragmentLayout is non-null only after showEmptyView has run, so the
                            // empty prompt is removed only when it was actually added.
                            if (comments.size() == 0 && fragmentLayout != null) {
                                fragmentLayout.removeView(emptyLayout);
                            }
                            // Resets to page one and reloads, so the new comment appears through
                            // the same path as a pull-down refresh.
                            pageNumber = 1;
                            comments.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            loadComments("None");
                        } else {
                            ToastUtils.showMessage(getApplication(), "发表失败");
                        }
                    }
                });
            }
        } else {
            ToastUtils.showMessage(activityContext, "系统繁忙,请稍后再试");
        }
    }


    private void scrollToPosition(int position) {
        // smoothScrollToPosition exists from API level 8 (FROYO); older devices jump to the
        // position with setSelection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            gridView.smoothScrollToPosition(position);
        } else {
            gridView.setSelection(position);
        }
    }


    /**
     * 滚动监听,适合GridView使用
     */
    public class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // At idle, the button is shown when the last item is visible and hidden when the first
            // item is visible. If a short list fits on screen, both checks hold and the later one
            // wins, so the button stays hidden.
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    isScrolling = false;

                    if (gridView.getLastVisiblePosition() == gridView
                            .getCount() - 1) {

                        makeTopButton.setVisibility(View.VISIBLE);
                    }
                    if (gridView.getFirstVisiblePosition() == 0) {
                        makeTopButton.setVisibility(View.GONE);
                    }

                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    isScrolling = true;
                    break;
                case SCROLL_STATE_FLING:
                    isScrolling = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // 手指拖动时，向下滚动显示返回顶部按钮，向上滚动则隐藏
            if (isScrolling && ScreenUtils.getHeight(gridView) >= ScreenUtils.getScreenHeight(getApplication())) {
                // Runs only while dragging a grid at least as tall as the screen. A larger first
                // position shows the button, a smaller one hides it, and an equal one leaves it
                // unchanged. lastFirstVisible is updated only inside this branch.
                if (firstVisibleItem > lastFirstVisible) {
                    makeTopButton.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < lastFirstVisible) {
                    makeTopButton.setVisibility(View.GONE);
                }

                lastFirstVisible = firstVisibleItem;
            }
        }

    }
}
