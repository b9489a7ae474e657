/*
 * Shows the comments for one product as a paged pull-to-refresh list. Refresh resets pageIndex to
 * 1 and load-more increments it; both then call loadComments, which fetches that page for the
 * Good_Id extra and either replaces or appends the data in the base class's refreshView. A failed
 * load-more steps pageIndex back so the next attempt asks for the same page.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.activity.czc_version10.base.SimplePullToRefreshActivity;
import qiso.czc.adapter.czc_version10.EvaluationAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.Evalution;
import qiso.czc.api.ApiConfig;

/**
 * 点击商品进入之后，看到最新评价的二级界面
 */
public class Product_details_NewEvaluationActivity extends SimplePullToRefreshActivity<Evalution> {
    
    public ImageButton backButton;
    public TextView titleView;

    /**
     * One-based page number sent as pageCount; set back to 1 by every refresh.
     */
    public int pageIndex = 1;

    private Bundle extras;//接收共享参数的值
    public EvaluationAdapter evaluationAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();//获取商品ID
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageButton) findViewById(R.id.back_btn);

        titleView.setText("评价");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Product_details_NewEvaluationActivity.this.finish();
            }
        });
    }

    
    private void loadComments() {
        // The product id and page number go into the query string as they are, without encoding.
        String goodsId = extras.getString("Good_Id");
        OkHttpUtils.get(ApiConfig.baseUrl+  "comment/getComments?goodsId=" + goodsId + "&pageCount=" + pageIndex)
                .execute(new ListCallback2<Evalution>(context, Evalution.class) {
            
            @Override
            public void onSuccess(List<Evalution> ss, Call call, Response response) {
                // A page with fewer than 10 items is the last one
                if (pageIndex == 1) {
                    // An empty first page shows the empty view and still passes the empty list to
                    // refreshData, reporting no further pages.
                    if (ss.size() == 0) {
                        showEmptyView("暂无评价");
                    }
                    // Example: 7 comments on page 1 replace the list and report no more pages;
                    // exactly 10 comments report that more may follow.
                    refreshView.refreshData(ss, ss.size() < 10 ? false : true);
                } else {
                    refreshView.appendData(ss, ss.size() < 10 ? false : true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Example: load-more raised pageIndex from 2 to 3 and page 3 failed, so it goes
                // back to 2; a failed first page stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshView.loadFailed();
            }
        });
    }
    

    @Override
    protected BaseRecyclerAdapter<Evalution> applyStatusBar() {
        // Supplies the list adapter over the base class's dataList, using the comment row layout.
        evaluationAdapter = new EvaluationAdapter(context, R.layout.xlistview_item_evaluation, dataList);
        return evaluationAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadComments();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadComments();
    }
}
