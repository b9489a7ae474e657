/*
 * Builds a full-screen popup holding a ListView, and the constructor requests the quality list at
 * once. When the response arrives, the list is filled and its first row marked. A tap stores the
 * row's name and id as the pending event, marks that row and closes the popup. The dismiss
 * listener then posts whatever event is stored, so closing without a tap posts the earlier choice
 * again.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.event.QualityChangeEvent;
import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.czc_version10.SupplierListAdapter;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.model.czc_version10.NewGoodsData;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The quality filter of the goods lists: a drop-down list of the qualities loaded from url. Every
 * closing posts a QualityChangeEvent with the quality picked (or the one picked before; none, id
 * 0, at first), which the list screens reload with.
 */
@NBSInstrumented
public class QualityPopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;
    /**
     * This list backs the adapter and is refilled in place, so clicks and rows index the same
     * entries.
     */
    private final List<NewGoodsData> qualities = new ArrayList<>();
    /**
     * Stays null until the request succeeds.
     */
    private SupplierListAdapter adapter;
    /**
     * The event posted on each dismissal; a tap replaces it.
     */
    private QualityChangeEvent selected = new QualityChangeEvent("", 0L);

    public QualityPopupWindow(Context context, String url) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_supplier_list_sort, null, false);
        // Made focusable so the popup takes key input, including back, while it is open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // A touch outside the popup closes it, and that closing posts the stored event too.
        popupWindow.setOutsideTouchable(true);
        listView = (ListView) view.findViewById(R.id.supplier_list_business);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
                // The click position indexes qualities, the same list the adapter shows.
                NewGoodsData quality = qualities.get(position);
                selected = new QualityChangeEvent(quality.qualtyName, quality.qualityId);
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // Dismissing here runs the dismiss listener, which posts the event just stored.
                popupWindow.dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every close, whether by a tap, an outside touch or dismissPopup, so
                // subscribers may get the same quality more than once.
                EventBus.getDefault().post(selected);
            }
        });
        // If the popup is shown before the response arrives, the list is empty; rows, and so taps,
        // exist only once the adapter is set.
        load(url);
    }

    private void load(String url) {
        OkHttpUtils.get(url).execute(new ListRequest<NewGoodsData>(NewGoodsData.class) {
            @Override
            public void onSuccess(List<NewGoodsData> list, Call call, Response response) {
                // The list is cleared, then filled, so a response replaces the old entries rather
                // than adding to them.
                qualities.clear();
                qualities.addAll(list);
                adapter = new SupplierListAdapter(context, R.layout.activity_supplier_list_business_item, qualities);
                listView.setAdapter(adapter);
                // The first row is highlighted, but selected keeps its value until a row is
                // tapped.
                adapter.setSelectedPosition(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void show(View anchor) {
        showPopup(anchor);
    }

    public void showPopup(View anchor) {
        // Opens below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(anchor);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public boolean isShowingPopup() {
        return popupWindow.isShowing();
    }
}
