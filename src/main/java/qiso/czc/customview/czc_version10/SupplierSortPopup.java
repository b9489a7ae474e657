/*
 * Shows a drop-down list of supplier filter options loaded from a URL and reports the choice
 * through EventBus when the list closes. The constructor inflates a full-size focusable popup,
 * starts loadSortItems, and makes an item click record a SupplierFilterEvent and dismiss. The
 * dismiss listener posts that event, or a default event with id 0 if nothing was picked, so each
 * close posts one event. selectedItem is not reset, so a later close without a new pick posts the
 * last choice again.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.SupplierListAdapter;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.event.SupplierFilterEvent;
import qiso.czc.model.czc_version10.NewGoodsData;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

/**
 * 供应商筛选弹出框
 */
public class SupplierSortPopup {

    private List<NewGoodsData> goodsList;
    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    private SupplierListAdapter businessAdapter;
    SupplierFilterEvent selectedItem;
    private String sortKey;

    public SupplierSortPopup(Context context, String str) {
        this.context = context;
        sortKey = str;

        View view = LayoutInflater.from(this.context).inflate(R.layout.activity_supplier_list_sort,
                null, false);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that, as PopupWindow requires on older Android versions,
        // outside touches and the back key can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        listView = (ListView) view.findViewById(R.id.supplier_list_business);
        // An empty drawable removes the visible row dividers.
        listView.setDivider(new BitmapDrawable());
        goodsList = new ArrayList<>();
        loadSortItems(str);
        // While this stays null, dismissing posts the default event.
        selectedItem = null;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                businessAdapter.setSelectedPosition(position);
                businessAdapter.notifyDataSetChanged();
                // The first event value is always "0"; the second is the qualityId of the clicked
                // row.
                selectedItem = new SupplierFilterEvent("0", goodsList.get(position).qualityId);
                dismissPopup();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectedItem == null) {
                    EventBus.getDefault().post(new SupplierFilterEvent("0", 0L));
                } else {
                    EventBus.getDefault().post(selectedItem);
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only touches that reach the root view, meaning ones the list does not handle,
                // close the popup on ACTION_DOWN.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    popupWindow.dismiss();
                    return false;
                }
                return false;
            }
        });
    }

    public void showDropDown(View view) {
        // From Android N on, the height is set to the space below the anchor: a 1920 px screen
        // with the anchor bottom at 400 gives 1520 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int hight = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(hight);
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.showAsDropDown(view);
        }
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    public void loadSortItems(String str) {

        // The channel id from shared preferences is added to the cache key, so each channel keeps
        // its own cached list.
        String key = ImageLoaderApplication.getAppShare().getString("channelId", "");

        com.lzy.okhttputils.OkHttpUtils.post(str)
                .cacheKey(str + key)
                .cacheTime(10 * 60 * 1000L)
                .execute(new ListRequest<NewGoodsData>(NewGoodsData.class) {

                    @Override
                    public void onSuccess(List<NewGoodsData> response, okhttp3.Call call, okhttp3.Response response1) {
                        // Items are appended, so calling this again adds to the rows already in
                        // the list.
                        for (int i = 0; i < response.size(); i++) {
                            goodsList.add(response.get(i));
                        }
                        businessAdapter = new SupplierListAdapter(context, R.layout.activity_supplier_list_business_item, goodsList);
                        listView.setAdapter(businessAdapter);

                        // The first row is highlighted at the start, although selectedItem stays
                        // null until a row is clicked.
                        businessAdapter.setSelectedPosition(0);
                        businessAdapter.notifyDataSetChanged();
                    }
                });
    }
}
