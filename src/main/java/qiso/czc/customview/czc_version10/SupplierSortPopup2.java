/*
 * Shows a drop-down list of sort keys under an anchor view, with the entries loaded from the
 * server after the popup appears. show builds the popup, places it by platform version, resets
 * sortList and starts loadSuppliers. The request callback fills sortList and attaches an adapter
 * that marks the entry matching currentKey. Picking a different key posts CarEvent(key, 3) and
 * dismisses the popup. Every dismissal, however triggered, posts CarEvent("", 4) through the
 * dismiss listener. dismissPopup needs show to have run first, because popupWindow is only created
 * there.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.czc_version10.SupplierSortAdapter;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.CarEvent;
import qiso.czc.model.czc_version10.SupplierListSort;
import qiso.czc.api.ApiConfig;

import dalvevex.cn.R;

public class SupplierSortPopup2 {

    private Context context;
    private ListView listView;
    private SupplierSortAdapter adapter;
    private List<SupplierListSort> sortList;
    private PopupWindow popupWindow;
    private String currentKey;

    /**
     * currentKey is compared with equals in both the click handler and the load callback, so it
     * must be non-null.
     */
    public SupplierSortPopup2(Context context, String currentKey) {
        this.context = context;
        this.currentKey = currentKey;
    }

    public void show(View parentView) {

        //处理popWindow 显示内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplier_list_sort, null);
        // A new PopupWindow is built on each show call, and popupWindow always refers to the
        // latest one.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so that the outside-touch dismissal configured below takes
        // effect.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置popWindow的焦点
        popupWindow.setFocusable(false);
        //设置popWindow的消失
        popupWindow.setOutsideTouchable(true);

        // Before Android N the popup drops down from the anchor. From N on it is placed at screen
        // x 0 and just below the anchor: an anchor at y 200 with height 48 puts the popup at y
        // 253.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.i("sdk_int", "sdk_int");
            //显示popupWindow
            popupWindow.showAsDropDown(parentView);
        } else {
            Log.i("sdk_int7.0", "sdk_int7.0");
            int[] location = new int[2];
            parentView.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
            int x = location[0];
            int y = location[1];
            int height = parentView.getHeight();
            Log.i("Supplier", "Supplier=x : " + x + ", y : " + y);
            popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, y + height + 5);
        }

        // sortList is replaced by an empty list before loading, so items from an earlier show are
        // not kept.
        listView = (ListView) contentView.findViewById(R.id.supplier_list_business);
        listView.setDivider(new BitmapDrawable());
        sortList = new ArrayList<>();
        loadSuppliers();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // position indexes sortList, the same list the adapter displays.
                String sortKey = sortList.get(position).key;
                // Tapping the entry that is already selected does nothing: no event is posted and
                // the popup stays open.
                if (sortKey.equals(currentKey)) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                EventBus.getDefault().post(new CarEvent(sortKey, 3));
                dismissPopup();
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        // Runs after an item pick, an outside touch or a touch on the content view, so type-4
        // events follow every close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new CarEvent("", 4));
            }
        });

        // Only touch-downs delivered to the content view itself trigger the dismissal. Returning
        // false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Throws if show has not been called, because popupWindow is still null.
     */
    public void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * Posts with no parameters. The result arrives asynchronously and fills the listView that show
     * created.
     */
    public void loadSuppliers() {
        String recommendOrderKey = ApiConfig.baseUrl + "supplier/v2/getRecommendOrderKey";
        Map<String, String> paramsMap = new HashMap<String, String>();

        OkHttpUtils.post(recommendOrderKey)
                .params(paramsMap)
                .execute(new LoadingListRequest<SupplierListSort>(context, SupplierListSort.class) {
                    @Override
                    public void onSuccess(List<SupplierListSort> list, Call call, Response response) {
                        // Stays -1 when no key matches currentKey. With several matches the last
                        // one wins. For example, with keys a, b, c and currentKey "b", position 1
                        // is marked.
                        int currentPosition = -1;
                        for (int i = 0; i < list.size(); i++) {
                            sortList.add(list.get(i));

                            if (currentKey.equals(list.get(i).key)) {
                                currentPosition = i;
                            }
                        }

                        adapter = new SupplierSortAdapter(context, R.layout.activity_supplier_list_business_item, sortList);
                        listView.setAdapter(adapter);
                        adapter.setSelectedPosition(currentPosition);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
