/*
 * Shows a two-pane category browser: a left list of top-level categories fetched from the server,
 * and a right list with the sub-categories of the tapped one. onCreate binds both list views and
 * starts the fetch only when the "Net_Work" preference is true; otherwise it only shows a toast.
 * The fetch callback stores the categories, installs the left adapter and sets the row click
 * handler, which rebuilds the right list through selectCategory and showSubCategories. The static
 * selectedPosition remembers the last tapped row, so tapping the same row again slides the right
 * pane away or back, and onDestroy resets it.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.adapter.czc_version10.CategorySublistAdapter;
import qiso.czc.adapter.czc_version10.ClassificationAdapter;
import qiso.czc.model.czc_version10.Classification;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import dalvevex.cn.activity.cn.ActivityBase;

@NBSInstrumented
public class ClassificationActivity extends ActivityBase implements
        View.OnClickListener {
    /**
     * The activity itself, kept in a field so the anonymous callbacks below can pass it to
     * adapters, toasts and animation loading.
     */
    private Context activityContext = this;
    private ListView categoryListView;// 大分类列表
    private ListView subCategoryListView;// 对应大分类下的子分类列表
    /**
     * Static, so it lives beyond a single instance until onDestroy resets it; -1 means no row
     * tapped yet, so the first tap always takes the "different row" branch.
     */
    private static int selectedPosition = -1;
    private ClassificationAdapter categoryAdapter;
    /**
     * Empty until the fetch succeeds and replaces it, so nothing may call showSubCategories before
     * then.
     */
    private ArrayList<Classification> categories = new ArrayList<Classification>();
    private LoadingDialogHelper helper = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        // A missing "Net_Work" flag in the "shareData" preferences reads as false and is treated
        // as offline.
        SharedPreferences preferences = getSharedPreferences("shareData",
                Context.MODE_PRIVATE);
        categoryListView = (ListView) findViewById(R.id.listView);
        subCategoryListView = (ListView) findViewById(R.id.subListView);
        if (preferences.getBoolean("Net_Work", false)) {
            applyStatusBar();// 请求数据
        } else {
            ToastHelper.showShortToast(activityContext, "网络已断开");
        }
    }

    /**
     * 选中指定的大分类
     *
     * @param selectedPosition
     *            当前选中的大分类下标
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void selectCategory(int selectedPosition) {
        // 改变大分类选择状态
        categoryAdapter.setSelectedPosition(selectedPosition);
        // Forces the left list to redraw its rows so the highlight moves to the new position.
        categoryAdapter.notifyDataSetInvalidated();
        // 显示对应的小分类
        categoryListView.smoothScrollToPositionFromTop(selectedPosition, 0);
        // showSubCategories indexes categories with this position, so it must lie within the
        // fetched list.
        showSubCategories(selectedPosition);
    }

    /**
     * 显示对应的小分类
     *
     * @param position
     *            选中的大分类位置
     */
    private void showSubCategories(int position) {
        // 最前面先添加一个以“全部”开头的子类目
        List<Classification.Classification2> subCategories = new ArrayList<Classification.Classification2>();
        // The first row is an extra "全部" plus parent-name entry that carries the parent's own
        // category id, built as an inner instance of a throwaway Classification; for example, a
        // parent with 3 children yields 4 rows, the "全部" row first.
        Classification mm = new Classification();
        Classification.Classification2 qw = mm.new Classification2();
        qw.setCategoryId(categories.get(position).getCategoryId());
        qw.setCategoryName("全部" + categories.get(position)
                .getCategoryName());
        subCategories.add(qw);
        for (int m = 0; m < categories.get(position).getLastCategory().size(); m++) {
            subCategories.add(categories.get(position).getLastCategory()
                    .get(m));
        }
        // A new adapter, which also receives the parent position, is built on every selection and
        // replaces the previous right-hand list.
        final CategorySublistAdapter adapter = new CategorySublistAdapter(
                activityContext, subCategories, position);
        subCategoryListView.setAdapter(adapter);
    }

    /**
     * Sends a GET to ApiConfig.baseUrl + "goods/getAllCatagory"; only onSuccess is overridden
     * here, and it does all the wiring of the left list.
     */
    public void applyStatusBar() {
        // 所有分类标签
        com.lzy.okhttputils.OkHttpUtils
                .get(ApiConfig.baseUrl
                        + "goods/getAllCatagory")
                .execute(new LoadingListRequest<Classification>(context, Classification.class) {
                    @Override
                    public void onSuccess(List<Classification> t, Call call,
                                              Response response) {
                        // From here on, categories and categoryAdapter hold the server data that
                        // the click handler and showSubCategories read.
                        categories = (ArrayList<Classification>) t;
                        // 设置大分类标签列表
                        categoryAdapter = new ClassificationAdapter(activityContext, categories);
                        categoryListView.setAdapter(categoryAdapter);
                        // 左滑右动画
                        final Animation slideInRightAnimation = AnimationUtils
                                .loadAnimation(activityContext, R.anim.slide_in_right_1);
                        final Animation slideOutLeftAnimation = AnimationUtils
                                .loadAnimation(activityContext, R.anim.slide_out_left_1);

                        // 点击事件
                        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                                // A different row was tapped. The handler shows the right pane if
                                // it is hidden, selects and fills it, sets mode 0 and remembers
                                // the row; for example, with -1 stored, tapping row 2 stores 2.
                                if (selectedPosition != position) {
                                    if (subCategoryListView.getVisibility() == View.GONE) {
                                        subCategoryListView.setVisibility(View.VISIBLE);
                                        subCategoryListView
                                                .startAnimation(slideInRightAnimation);
                                    }
                                    selectCategory(position);
                                    // Throughout this handler, mode 0 goes with a visible right
                                    // pane and mode 1 with a hidden one.
                                    categoryAdapter.setMode(0);
                                    categoryAdapter.notifyDataSetInvalidated();
                                    selectedPosition = position;
                                } else {
                                    // The same row was tapped again, so the handler only toggles
                                    // the right pane without rebuilding it: a second tap on row 2
                                    // hides it with slide-out, and a third tap brings it back with
                                    // slide-in.
                                    if (subCategoryListView.getVisibility() == View.GONE) {
                                        categoryAdapter.setMode(0);
                                        categoryAdapter.notifyDataSetInvalidated();
                                        subCategoryListView.setVisibility(View.VISIBLE);
                                        subCategoryListView
                                                .startAnimation(slideInRightAnimation);
                                    } else {
                                        categoryAdapter.setMode(1);
                                        categoryAdapter.notifyDataSetInvalidated();
                                        subCategoryListView.setVisibility(View.GONE);
                                        subCategoryListView
                                                .startAnimation(slideOutLeftAnimation);
                                    }
                                }
                                NBSEventTraceEngine.onItemClickExit();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The back button closes the screen with a slide transition; other ids are ignored.
            case R.id.classification_back:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Reset so the next instance starts with no remembered row; otherwise its first tap on the
        // previously chosen index would toggle the pane instead of selecting.
        selectedPosition = -1;
        super.onDestroy();
    }
}
