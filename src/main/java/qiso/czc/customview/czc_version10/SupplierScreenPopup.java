/*
 * Shows a dropdown popup under an anchor view for picking one supplier type and one purchase area,
 * from two grids filled by a single server request. showPopup builds and positions the window,
 * clears both selections, starts loadScreenData, and wires the grids, the buttons and dismiss
 * handling. The response fills typeList and areaList, builds one adapter per grid and preselects
 * the entries that match the keys given to the constructor. Grid taps only update selectedTypeKey
 * and selectedAreaId; confirm publishes both as a CarEvent with code 2, and every dismissal
 * publishes a CarEvent with an empty string and code 4.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.czc_version10.SupplierScreenAdapter;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.CarEvent;
import qiso.czc.model.czc_version10.SupplierListScreen;
import qiso.czc.model.czc_version10.SupplierScreen;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

@NBSInstrumented
public class SupplierScreenPopup implements View.OnClickListener{
    private Context context;
    //PopupWindow对象
    private PopupWindow popupWindow;
    private Custom_gridView screenGridView,areaGridView;
    private List<SupplierScreen> typeList,areaList;
    private SupplierScreenAdapter typeAdapter,areaAdapter;
    /**
     * These hold the keys that confirm will send, and an empty string means no choice. Each
     * showPopup clears them before the response can restore them.
     */
    private String selectedAreaId = "";//最终选择的进货地区
    private String selectedTypeKey = "";//最终选择的商家类型
    /**
     * Kept apart from the selected keys so that each reopening matches against the constructor's
     * values rather than the last confirmed ones. Both are compared with equals, so they must not
     * be null.
     */
    private String initialTypeKey,initialAreaId;
    public SupplierScreenPopup(Context context, String typeKey, String areaId) {
        this.context = context;
        this.initialTypeKey = typeKey;
        this.initialAreaId = areaId;
    }


    //显示PopupWindow
    public void showPopup(View v){
        //加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplier_list_screen, null);
        // A fresh window, fresh grids and fresh lists are built on every call, so earlier grid
        // highlights are not carried over.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        //设置PopupWindow的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow不获取焦点，点击外部可取消
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        //PopupWindow.showAsDropDown(View anchor)相对某个控件的位置（正左下方），无偏移
        //PopupWindow.showAsDropDown(View anchor, int xoff, int yoff)相对某个控件的位置，有偏移
        //PopupWindow.showAtLocation(View parent, int gravity, int x, int y)相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等)，可以设置偏移或无偏移
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.i("sdk_int","sdk_int");
            popupWindow.showAsDropDown(v);
        }
        else
        {
            Log.i("sdk_int7.0","sdk_int7.0");
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int height = v.getHeight();
            Log.i("Supplier","Supplier=x : "+ x + ", y : "+y);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0,y+height+5);
        }

          screenGridView = (Custom_gridView) contentView.findViewById(R.id.supplier_list_screen_gridView);
        areaGridView = (Custom_gridView) contentView.findViewById(R.id.supplier_list_screen_gridViews);
        // These spacing values are in pixels and apply only to the area grid; the type grid's
        // spacing is not set here.
        areaGridView.setHorizontalSpacing(15);
        areaGridView.setVerticalSpacing(15);
        typeList = new ArrayList<>();
        areaList = new ArrayList<>();
        // Clearing here means a reopened popup has no selection until the response matches the
        // constructor keys.
        selectedTypeKey = "";
        selectedAreaId = "";
        loadScreenData();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//消失监听
                EventBus.getDefault().post(new CarEvent("",4));
            }
        });
        screenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Items exist to tap only after the response has set the adapter, so typeAdapter
                // is non-null here. The position indexes typeList directly because the adapter was
                // built from that same list.
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
                selectedTypeKey = typeList.get(position).getKey();
                AppLog.logError("dfdsffd",selectedTypeKey);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        areaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Tapping an area replaces any earlier area choice, so at most one area is
                // selected at a time. The same holds for types.
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();
                selectedAreaId = areaList.get(position).getKey();
                AppLog.logError("dfdsffd",selectedAreaId);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        Button reset = (Button) contentView.findViewById(R.id.button_id_reset);
        Button confirm = (Button) contentView.findViewById(R.id.button_id_confirm);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        //PopupWindow点击外部取消显示
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // A press on the content view that no child consumes dismisses the popup, and the
            // dismiss listener then posts the code 4 event.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.button_id_reset://重置选择
                // Reset needs both adapters, so before the response arrives it does nothing beyond
                // the trace exit.
                if (typeAdapter == null || areaAdapter == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                selectedTypeKey = "";
                selectedAreaId = "";
                typeAdapter.setSelectedPosition(-1);
                areaAdapter.setSelectedPosition(-1);
                typeAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                AppLog.logError("dfdsffd",selectedTypeKey+"------"+selectedAreaId);
                break;
            case R.id.button_id_confirm://确认选择
                // Either key may be empty, for example after reset or when the initial key was
                // missing from the response. Dismissing next also posts the code 4 event.
                EventBus.getDefault().post(new CarEvent(selectedTypeKey,selectedAreaId,2));
                popupWindow.dismiss();
                AppLog.logError("dfdsffd",selectedTypeKey+"------"+selectedAreaId);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * Sends no parameters. The response must hold at least one element, since only datas.get(0) is
     * read. Its area entries are copied before its type entries, each into a SupplierScreen that
     * holds the display text and the key.
     */
    public void loadScreenData(){
        Map<String,String> params = new HashMap<>();
        OkHttpUtils
                .post(ApiConfig.baseUrl+"supplier/v2/getRecommendSupplierTypeAndArea")
                .params(params)
                .execute(new LoadingListRequest<SupplierListScreen>(context,SupplierListScreen.class) {
                    @Override
                    public void onSuccess(List<SupplierListScreen> datas, okhttp3.Call call, okhttp3.Response response) {
                        int typeSelected = -1;
                        int areaSelected = -1;
                        for(int i = 0; i < datas.get(0).area.size(); i++){
                            SupplierScreen screen = new SupplierScreen();
                            screen.setContent(datas.get(0).area.get(i).careaname);
                            screen.setKey(datas.get(0).area.get(i).areaId);
                            areaList.add(screen);
                            String newAreaId = datas.get(0).area.get(i).areaId;
                            // A matching initial area id becomes the selection. With duplicates
                            // the last match wins, and with no match selectedAreaId stays empty.
                            // For example, an initial id equal to the third entry's id gives
                            // areaSelected 2.
                            if(initialAreaId.equals(newAreaId)){
                                selectedAreaId = newAreaId;
                                areaSelected = i;
                            }
                        }
                        for(int i = 0; i < datas.get(0).type.size(); i++){
                            SupplierScreen screen = new SupplierScreen();
                            screen.setContent(datas.get(0).type.get(i).value);
                            screen.setKey(datas.get(0).type.get(i).key);
                            typeList.add(screen);
                            String newKey = datas.get(0).type.get(i).key;
                            // Type keys follow the same matching rule as areas, so typeSelected
                            // stays -1 when initialTypeKey is not among the returned keys.
                            if(initialTypeKey.equals(newKey)){
                                selectedTypeKey = newKey;
                                typeSelected =i;
                            }
                        }
                        // Both adapters share one item layout. The selected positions are applied
                        // after setAdapter, and -1 means no cell is highlighted.
                        typeAdapter = new SupplierScreenAdapter(context,R.layout.activity_supplier_list_screen_item,typeList);
                        areaAdapter = new SupplierScreenAdapter(context,R.layout.activity_supplier_list_screen_item,areaList);
                        screenGridView.setAdapter(typeAdapter);
                        areaGridView.setAdapter(areaAdapter);
                        typeAdapter.setSelectedPosition(typeSelected);
                        areaAdapter.setSelectedPosition(areaSelected);
                    }
                });
    }
}
