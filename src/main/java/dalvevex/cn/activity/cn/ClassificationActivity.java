/*
 * Two-level category browser. onCreate reads a stored network flag, and only when it is true does
 * applyStatusBarStyle fetch every category from the server. The fetch fills the left list and
 * installs the item click handler. Clicking a new category selects it, scrolls to it and shows its
 * subcategories. Clicking the selected category again toggles the subcategory list with slide
 * animations. The selected index is a static field, so it is shared by all instances until
 * onDestroy resets it to -1.
 */
package dalvevex.cn.activity.cn;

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

import com.lzy.okhttputils.a_2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.adapter.cn.CategoryAdapter;
import dalvevex.cn.adapter.cn.SubCategoryAdapter;
import dalvevex.cn.model.cn.Classification;
import dalvevex.cn.net.callback.ListCallback2;
import dalvevex.cn.utils.cn.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 分类
 */
@NBSInstrumented
public class ClassificationActivity extends ActivityBase implements View.OnClickListener {

    private ListView categoryListView, subCategoryListView;

    private CategoryAdapter categoryAdapter;
    private ArrayList<Classification> categories = new ArrayList<>();
    /**
     * Static, so the last selection persists across instances; -1 means nothing is selected yet.
     */
    private static int selectedPosition = -1;

    private Context context10 = this;

    private LoadingHelper loadingDialog = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        SharedPreferences prefs = getSharedPreferences("shareData", MODE_PRIVATE);

        categoryListView = (ListView) findViewById(R.id.listView);
        subCategoryListView = (ListView) findViewById(R.id.subListView);

        // The "Net_Work" flag in the "shareData" preferences defaults to false; when it is false,
        // no request is made, the lists stay empty and only a toast is shown.
        boolean state = prefs.getBoolean("Net_Work", false);
        if (state) {
            applyStatusBarStyle();
        } else {
            ToastUtils.showWithContext(context10, "网络已断开");
        }
    }

    /**
     * 选择一级目录
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void selectCategory(int which) {
        // Invalidating the data set makes the list rebuild its rows for the new selected position.
        categoryAdapter.setSelectedPosition(which);
        categoryAdapter.notifyDataSetInvalidated();
        // Scrolls the chosen row to the top of the list.
        categoryListView.smoothScrollToPositionFromTop(which, 0);
        showSubCategories(which);
    }

    /**
     * 显示二级目录
     */
    private void showSubCategories(int which) {
        // The first row is a synthetic "全部" + parent name entry carrying the parent's own id,
        // followed by every child; a category with three children therefore gets four rows.
        List<Classification.Classification2> subCategories = new ArrayList<>();
        Classification classification = new Classification();
        Classification.Classification2 classification2 = classification.new Classification2();
        classification2.setCategoryId(categories.get(which).getCategoryId());
        classification2.setCategoryName("全部" + categories.get(which).getCategoryName());
        subCategories.add(classification2);
        for (int i = 0; i < categories.get(which).getLastCategory().size(); i++) {
            subCategories.add(categories.get(which).getLastCategory().get(i));
        }
        SubCategoryAdapter sAdapter = new SubCategoryAdapter(context10, subCategories, which);
        subCategoryListView.setAdapter(sAdapter);
    }

    public void applyStatusBarStyle() {

        String url = ApiConfig.BASE_URL + "goods/getAllCatagory";
        a_2.a(url).a(new ListCallback2<Classification>(context, Classification.class) {
            @Override
            public void onSuccess(List<Classification> l, Call call, Response response) {
                // The callback's list is cast to ArrayList, so the callback must deliver that
                // type.
                categories = (ArrayList<Classification>) l;
                categoryAdapter = new CategoryAdapter(context10, categories);
                categoryListView.setAdapter(categoryAdapter);
                final Animation slideInLeftAnimation = AnimationUtils
                        .loadAnimation(context10, R.anim.slide_in_right_1);
                final Animation slideOutLeftAnimation = AnimationUtils
                        .loadAnimation(context10, R.anim.slide_out_left_1);
                // The click handler is installed only after data arrives, so no click can reach
                // selectCategory before the categories list is filled.
                categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        // A new position always shows the subcategory list, while a repeat click
                        // on the selected position toggles it.
                        if (selectedPosition != position) {
                            if (subCategoryListView.getVisibility() == View.GONE) {
                                subCategoryListView.setVisibility(View.VISIBLE);
                                subCategoryListView.startAnimation(slideInLeftAnimation);
                            }
                            selectCategory(position);
                            // State 0 goes with a visible subcategory list and state 1 with a
                            // hidden one, and the adapter is invalidated after every change.
                            categoryAdapter.setSubListState(0);
                            categoryAdapter.notifyDataSetInvalidated();
                            selectedPosition = position;
                        } else {
                            if (subCategoryListView.getVisibility() == View.GONE) {
                                categoryAdapter.setSubListState(0);
                                categoryAdapter.notifyDataSetInvalidated();
                                subCategoryListView.setVisibility(View.VISIBLE);
                                subCategoryListView.startAnimation(slideInLeftAnimation);
                            } else {
                                categoryAdapter.setSubListState(1);
                                categoryAdapter.notifyDataSetInvalidated();
                                subCategoryListView.setVisibility(View.GONE);
                                subCategoryListView.startAnimation(slideOutLeftAnimation);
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
        int id = v.getId();
        switch (id) {
            // Back closes the screen with the slide transition.
            case R.id.classification_back:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Resets the shared static selection so the next instance starts with nothing selected.
        selectedPosition = -1;
        super.onDestroy();
    }
}
