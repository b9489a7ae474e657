/*
 * Loads the brands of one area from the server and shows them in an expandable list grouped by
 * letter, with every group expanded, plus a side letter bar that jumps to a group. onCreate finds
 * the list and the bar, then calls loadBrands. The adapter, the child click handler and the bar
 * listener are all created only in that request's success callback, so setupAssortView must not
 * run before the adapter exists. Fetched items are appended to brandWords, which the adapter and
 * the click handler both use, the handler reading it by group position.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.BrandWordExpandableAdapter;
import dalvevex.cn.customview.cn.AssortView;
import dalvevex.cn.model.cn.BrandWord_Special;
import qiso.czc.model.czc_version10.LanguageComparator_CN;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.AssortHelper;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 品牌分区（专表）的品牌文字
 */

@NBSInstrumented
public class Finder_Brand_Word_specialActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Kept for the callbacks, because inside an anonymous class this refers to the listener rather
     * than the page.
     */
    private Context activityContext = this; // 本页面上下文对象
    private AssortHelper pinyinHelper = new AssortHelper();
    private LanguageComparator_CN languageComparator = new LanguageComparator_CN();
    private LoadingHelper brandSortHelper = new LoadingHelper();
    /**
     * Holds the items of every successful load, appended in server order; the child click handler
     * indexes it by group position and then by child position.
     */
    private List<BrandWord_Special> brandWords = new ArrayList<>();
    private ExpandableListView expandableListView; // 可折叠的ListView
    private AssortView assortView;// 导航条
    private BrandWordExpandableAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_brand_word);
        expandableListView = (ExpandableListView) findViewById(R.id.expandable_listView);
        assortView = (AssortView) findViewById(R.id.brand_assort);
        loadBrands();
    }

    /**
     * 设置侧边栏导航
     */
    private void setupAssortView() {
        assortView.setOnTouchAssortAssortListener(new AssortView.AssortListener() {

            // The touch view and its text are inflated once for the listener and reused by every
            // popup the bar shows.
            View touchView = LayoutInflater.from(Finder_Brand_Word_specialActivity.this).inflate(R.layout.brand_word_touch, null);
            TextView contentText = (TextView) touchView.findViewById(R.id.content);

            PopupWindow popup;
            @Override
            public void onLetterChanged(String letter) {
                // Scans every group without stopping, so when several groups share a first letter
                // the last one wins; for groups A, B, B and letter B the result is 2. It stays -1
                // when no group starts with the letter, and the list is then left where it is.
                int position = -1;
                for (int i = 0; i < adapter.getGroups().size(); i++) {
                    if (adapter.getGroups().get(i).getFirst().equals(letter)) {
                        position = i;
                    }
                }
                LogUtils.log("8588", position + "==========");
                if (position != -1) {
                    expandableListView.setSelectedGroup(position);
                }

                // The popup is created and shown only for the first letter of a touch, centred
                // over the window at 192 by 192 pixels and not focusable; later letters only
                // change its text.
                if (popup != null) {
                    contentText.setText(letter);
                } else {
                    popup = new PopupWindow(touchView,
                            192, 192, false);
                    popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }

                // ============================ 给TextView设置选中的字母
                contentText.setText(letter);
            }

            //============================ 设置离开侧边栏（ShowContent）隐藏
            @Override
            public void onLetterReleased() {
                // Dismissing the popup and clearing the reference makes the next touch create and
                // show a fresh one.
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                }
            }
        });
    }

    /**
     * 获取服务器品牌数据
     */
    public void loadBrands() {
        /*******    链接服务器    *********/
        OkHttpUtils.get(ApiConfig.baseUrl+"found/showAllBrands?areaId="+getIntent().getStringExtra("areaId"))
                .execute(new ListCallback2<BrandWord_Special>(context, BrandWord_Special.class) {

                    // Runs with the parsed list and appends it to brandWords, then builds the
                    // adapter over the whole accumulated list.
                    @Override
                    public void onSuccess(List<BrandWord_Special> brandLinks, Call call, Response response) {
                        /*******    服务器返回的数据源    *********/
                        /*******    开始将返回的数据源循环添加到brands    *********/
                        for (int i = 0; i < brandLinks.size(); i++) {
                            brandWords.add(brandLinks.get(i));
                        }
                        if (brandWords.size() >= 0) {
                            /*******    开始把适配器添加到expandableListView上面    *********/

                            adapter = new BrandWordExpandableAdapter(activityContext, brandWords);
                            expandableListView.setAdapter(adapter);
                            // Expands each group so that all children are visible at once; the
                            // count comes from the adapter just set.
                            for (int i1 = 0; i1 < adapter.getGroupCount(); i1++) {
                                expandableListView.expandGroup(i1);
                            }

                            /**************      条目的点击事件              ****************/
                            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                // Opens the goods list for the tapped brand, passing its uuid as
                                // Kind_Id with Kind_IfBrand set to "brandId"; returning false
                                // reports the click as not consumed.
                                @Override
                                public boolean onChildClick(ExpandableListView group, View child, int groupPosition, int childPosition, long id) {
                                    Intent intent = new Intent();
                                    intent.setClass(activityContext, List_InformationGoodsActivity.class);
                                    intent.putExtra("Kind_IfBrand", "brandId");
                                    intent.putExtra("Kind_Id", brandWords.get(groupPosition).getLinkList().get(childPosition).getUuid());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    LogUtils.log("activity.Finder_Brand_Word_specialActivity","品牌文字"+brandWords.get(groupPosition).getLinkList().get(childPosition).getContext());
                                    return false;
                                }
                            });
                            // The bar listener is installed only here because onLetterChanged
                            // reads the adapter's groups, and the adapter is null until this
                            // callback runs.
                            setupAssortView();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled and finishes the page; any other id just passes through the
        // trace enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.brand_list_back: // 页面返回
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
