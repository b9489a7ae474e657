/*
 * Shows a filter panel where the user picks a province and city, one category and one cross-border
 * type from grids loaded from the server, and types a minimum quantity and a price range. Clicks
 * arrive at onClick, which opens the picker, shows or hides a grid (fetching its list on first
 * expand), clears everything, or builds a map of the filled-in criteria for the FilterListener.
 * The grids' data lists, adapters and expanded flags are shared between the click handler and the
 * asynchronous load callbacks, which skip their work once the views are unbound.
 */
package qiso.czc.fragment.czc_version10;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.adapter.czc_version10.PreselListRighGridViewAdapter;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.AreaPicker;
import qiso.czc.model.czc_version10.CatagoryModel;
import qiso.czc.model.czc_version10.CrossBorderModel;

import dalvevex.cn.R;

@NBSInstrumented
public class PreselListRightFragment extends BaseFragment {
    View contentView;
    @Bind(R.id.areaTv)
    TextView areaTv;
    AreaPicker addressPicker;
    @Bind(R.id.classTv)
    TextView classTv;
    @Bind(R.id.classGradView)
    Custom_gridView classGradView;
    PreselListRighGridViewAdapter classAdapter;
    @Bind(R.id.typeTv)
    TextView typeTv;
    @Bind(R.id.typeGradView)
    Custom_gridView typeGradView;
    PreselListRighGridViewAdapter typeAdapter;
    @Bind(R.id.minNumEt)
    EditText minNumEt;
    @Bind(R.id.minPriceEt)
    EditText minPriceEt;
    @Bind(R.id.maxPriceEt)
    EditText maxPriceEt;
    /**
     * Receives the criteria map on commit. If it is never set, commit does nothing.
     */
    FilterListener filterListener;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Track whether each grid is shown. onClick flips them, and the load callbacks set them to
     * true once data arrives.
     */
    boolean classExpanded = false;
    boolean typeExpanded = false;
    /**
     * Empty until an address is picked and again after reset. Commit only sends them when they are
     * non-empty.
     */
    String provinceName = "";
    String cityName = "";

    /**
     * Kept so item clicks can read the name at the tapped position. They stay null until the
     * matching load succeeds, and until then the grids have no adapter.
     */
    List<CatagoryModel> categories;
    List<CrossBorderModel> crossBorders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_presel_list_right, container, false);
        ButterKnife.bind(this, contentView);
        // The picker needs an Activity, so the fragment's context is cast. setCyclic(true) makes
        // its wheels cyclic.
        addressPicker = new AreaPicker((Activity) context);
        addressPicker.setCyclic(true);
        addressPicker.setPickListener(new cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The county is ignored. The label joins the two names with no separator, so a
                // province "P" and a city "C" show as "PC".
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                areaTv.setText(provinceName + cityName);
            }
        });
        classGradView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter tracks the selection, and commit later reads its id. The label shows
                // the tapped category's name. This handler can only fire after loadCategories has
                // set both classAdapter and categories.
                classAdapter.toggleSelection(position);
                classAdapter.notifyDataSetChanged();
                classTv.setText(categories.get(position).categoryName);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        typeGradView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                typeAdapter.toggleSelection(position);
                typeAdapter.notifyDataSetChanged();
                typeTv.setText(crossBorders.get(position).crossBorderName);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Touching either price field schedules a scroll of the panel; see scrollToBottom.
        scrollOnTouch(minPriceEt);
        scrollOnTouch(maxPriceEt);
        return contentView;
    }

    /**
     * Fetches the category list with a GET. The callback builds a new adapter over the returned
     * list, so categories and classAdapter refer to the same list.
     */
    private void loadCategories() {
        OkHttpUtils.get(ApiConfig.baseUrl + "goods/getoneCatagory")
                .execute(new LoadingListRequest<CatagoryModel>(context, CatagoryModel.class) {
                    @Override
                    public void onSuccess(List<CatagoryModel> data, Call call, Response response) {
                        // The response can arrive after onDestroyView has unbound the views.
                        // Returning here avoids touching a null grid.
                        if (classGradView == null) {
                            return;
                        }
                        categories = data;
                        classAdapter = new PreselListRighGridViewAdapter(PreselListRightFragment.this.context, data);
                        classGradView.setAdapter(classAdapter);
                        classGradView.setVisibility(View.VISIBLE);
                        // Set to true directly rather than toggled, because onClick already
                        // flipped the flag when it started the load.
                        classExpanded = true;
                    }
                });
    }

    /**
     * Same flow as loadCategories, but for the cross-border type list and the second grid.
     */
    private void loadCrossBorders() {
        OkHttpUtils.get(ApiConfig.baseUrl + "goods/getCrossBorderList")
                .execute(new LoadingListRequest<CrossBorderModel>(context, CrossBorderModel.class) {
                    @Override
                    public void onSuccess(List<CrossBorderModel> data, Call call, Response response) {
                        if (typeGradView == null) {
                            return;
                        }
                        crossBorders = data;
                        typeAdapter = new PreselListRighGridViewAdapter(PreselListRightFragment.this.context, data);
                        typeGradView.setAdapter(typeAdapter);
                        typeGradView.setVisibility(View.VISIBLE);
                        typeExpanded = true;
                    }
                });
    }

    @OnClick({R.id.areaTv, R.id.classTv, R.id.typeTv, R.id.reSetBtn, R.id.commitBtn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.areaTv:
                addressPicker.show();
                break;
            case R.id.classTv:
                // Expanding loads the list only when no adapter exists yet, so a later expand
                // reuses the cached data. The grid is made visible at once and stays empty until
                // the callback sets an adapter.
                if (!classExpanded) {
                    if (classAdapter == null) {
                        loadCategories();
                    }
                    classGradView.setVisibility(View.VISIBLE);
                } else {
                    classGradView.setVisibility(View.GONE);
                }
                classExpanded = !classExpanded;
                break;
            case R.id.typeTv:
                if (!typeExpanded) {
                    if (typeAdapter == null) {
                        loadCrossBorders();
                    }
                    typeGradView.setVisibility(View.VISIBLE);
                } else {
                    typeGradView.setVisibility(View.GONE);
                }
                typeExpanded = !typeExpanded;
                break;
            case R.id.reSetBtn:
                // Clears every criterion and collapses both grids. The adapters keep their data
                // and only get a selection call with -1, so a later expand shows the cached list
                // without reloading.
                areaTv.setText("");
                provinceName = "";
                cityName = "";
                classTv.setText("");
                typeTv.setText("");
                minNumEt.setText("");
                minPriceEt.setText("");
                maxPriceEt.setText("");
                if (classAdapter != null) {
                    classAdapter.toggleSelection(-1);
                    classAdapter.notifyDataSetChanged();
                }
                if (typeAdapter != null) {
                    typeAdapter.toggleSelection(-1);
                    typeAdapter.notifyDataSetChanged();
                }
                classExpanded = false;
                typeExpanded = false;
                classGradView.setVisibility(View.GONE);
                typeGradView.setVisibility(View.GONE);
                break;
            case R.id.commitBtn:
                // Only non-empty values are added, so absent criteria are left out of the map
                // rather than sent as empty strings. For example, with only a minimum price of 10
                // typed, the map is {minPrice=10}. The text fields are passed as typed, without
                // being parsed as numbers.
                if (filterListener != null) {
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(provinceName)) {
                        map.put("provinceStr", provinceName);
                    }
                    if (!TextUtils.isEmpty(cityName)) {
                        map.put("cityStr", cityName);
                    }
                    if (classAdapter != null && !TextUtils.isEmpty(classAdapter.getSelectedId())) {
                        map.put("categoryId", classAdapter.getSelectedId());
                    }
                    if (typeAdapter != null && !TextUtils.isEmpty(typeAdapter.getSelectedId())) {
                        map.put("crossBorderType", typeAdapter.getSelectedId());
                    }
                    if (!TextUtils.isEmpty(minNumEt.getText().toString())) {
                        map.put("singleMinNum", minNumEt.getText().toString());
                    }
                    if (!TextUtils.isEmpty(minPriceEt.getText().toString())) {
                        map.put("minPrice", minPriceEt.getText().toString());
                    }
                    if (!TextUtils.isEmpty(maxPriceEt.getText().toString())) {
                        map.put("maxPrice", maxPriceEt.getText().toString());
                    }
                    filterListener.onFilter(map);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The null checks in the load callbacks and in
        // scrollToBottom rely on this.
        ButterKnife.unbind(this);
    }

    public interface FilterListener {
        void onFilter(Map<String, String> map);
    }

    /**
     * onTouch returns false, so the touch is not consumed and the EditText still handles focus and
     * the cursor.
     */
    private void scrollOnTouch(EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToBottom();
                return false;
            }
        });
    }

    /**
     * The scroll is posted 200 ms later on a Handler for the calling thread's looper. By then the
     * view may be gone, hence the null check. scrollTo uses the view's own height as the target
     * offset, and ScrollView clamps it to its maximum scroll.
     */
    private void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView == null) {
                    return;
                }
                scrollView.scrollTo(0, scrollView.getHeight());
            }
        }, 200);
    }
}
