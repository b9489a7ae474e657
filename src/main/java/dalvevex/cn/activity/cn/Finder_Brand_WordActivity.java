/*
 * Shows all brands grouped under index letters in a fully expanded ExpandableListView, with a side
 * letter bar that jumps to the matching group and shows the touched letter in a centered popup.
 * onCreate calls applyStatusBarStyle, which fetches the groups, builds the adapter, expands each
 * group, wires child taps and only then attaches the letter listener, so letter touches take
 * effect only after a non-empty load. Tapping a brand opens List_InformationGoodsActivity with
 * that brand's uuid.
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

@NBSInstrumented
public class Finder_Brand_WordActivity extends ActivityBase implements View.OnClickListener {
    private Context context = Finder_Brand_WordActivity.this;
    private AssortView assortView;
    private ExpandableListView listView;
    private LoadingHelper utils = new LoadingHelper();
    private AssortHelper assortHelper = new AssortHelper();

    private BrandWordExpandableAdapter adapter;

    private LanguageComparator_CN comparator = new LanguageComparator_CN();

    /**
     * Filled by the fetch; the adapter is built from it, and child taps index into it by group and
     * child position.
     */
    private List<BrandWord_Special> brandGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_brand_word);
        listView = (ExpandableListView) findViewById(R.id.expandable_listView);
        assortView = (AssortView) findViewById(R.id.brand_assort);
        // Starts the brand fetch.
        applyStatusBarStyle();
    }

    /**
     * A-Z 字母索引
     */
    private void setAssortListener() {
        // Scans every group for one whose first letter equals the touched text; if several match,
        // the last one wins, and with no match the list does not move.
        assortView.setOnTouchAssortAssortListener(new AssortView.AssortListener() {
            @Override
            public void onTouchingLetter(String text) {
                int position = -1;
                for (int i = 0; i < adapter.getGroups().size(); i++) {
                    BrandWord_Special item = adapter.getGroups().get(i);
                    if (item.getFirst().equals(text)) {
                        position = i;
                    }
                }
                LogUtils.log("8588", position+"==========");
                if (position != -1) {
                    listView.setSelectedGroup(position);
                }
                // The popup is created on the first touch at 192 by 192 px, centered over the
                // decor view and not focusable; later touches only update its text.
                if (popupWindow != null) {
                    content.setText(text);
                } else {
                    popupWindow = new PopupWindow(view, 192, 192, false);
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                content.setText(text);
            }

            @Override
            public void onTouchUp() {
                // Dismissing and nulling the popup makes the next touch create and show a fresh
                // one.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }

            // The popup view and its text view are fields of the listener, inflated once and kept
            // across touches.
            View view = LayoutInflater.from(Finder_Brand_WordActivity.this).inflate(R.layout.brand_word_touch, null);
            TextView content = (TextView) view.findViewById(R.id.content);
            PopupWindow popupWindow;
        });
    }

    public void applyStatusBarStyle() {
        // Fetches every brand in one request, with no paging.
        OkHttpUtils.get(ApiConfig.baseUrl + "found/showAllBrands")
                .execute(new ListCallback2<BrandWord_Special>(activity, BrandWord_Special.class) {
                    @Override
                    public void onSuccess(List<BrandWord_Special> list, Call call, Response response) {
                        for (int i = 0; i < list.size(); i++) {
                            brandGroups.add(list.get(i));
                        }
                        if (brandGroups.size() > 0) {
                            adapter = new BrandWordExpandableAdapter(context, brandGroups);
                            listView.setAdapter(adapter);
                            // Expands every group so all brands are visible at once.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                listView.expandGroup(i);
                            }
                            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, List_InformationGoodsActivity.class);
                                    intent.putExtra("Kind_IfBrand", "brandId");
                                    // The group and child positions from the adapter index
                                    // directly into brandGroups and its link list.
                                    intent.putExtra("Kind_Id", brandGroups.get(groupPosition).getLinkList().get(childPosition).getUuid());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    LogUtils.log("activity.Finder_Brand_WordActivity", "品牌文字" + brandGroups.get(groupPosition).getLinkList().get(childPosition).getContext());
                                    // Returning false reports the click as not consumed.
                                    return false;
                                }
                            });
                            // Attached only after the adapter exists, since onTouchingLetter reads
                            // adapter.getGroups().
                            setAssortListener();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.brand_list_back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
