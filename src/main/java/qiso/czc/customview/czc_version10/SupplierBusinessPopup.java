/*
 * Shows a dropdown popup under an anchor view for choosing one supplier category, and loads the
 * category list from the server each time it opens. showPopup builds and positions the
 * PopupWindow, starts loadCategories, and wires the list, the buttons and dismiss handling. The
 * response fills businessList, creates the adapter and highlights the category passed to the
 * constructor. Taps only change selectedCategory locally; confirm publishes it as a CarEvent with
 * code 1, and every dismissal publishes a CarEvent with an empty string and code 4.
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
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.czc_version10.SupplierBusinessAdapter;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.CarEvent;
import qiso.czc.model.czc_version10.SupplierListBusiness;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

@NBSInstrumented
public class SupplierBusinessPopup implements View.OnClickListener{

    private Context context;
    //PopupWindow对象
    private PopupWindow popupWindow;
    private ListView categoryListView;
    private List<SupplierListBusiness> businessList;
    private SupplierBusinessAdapter businessAdapter;
    /**
     * Starts as the name given to the constructor and becomes an empty string after reset. The
     * load callback compares it with equals, so it must not be null.
     */
    private String selectedCategory;//最终选择的分类
    public SupplierBusinessPopup(Context context, String categoryName) {
        this.context = context;
        this.selectedCategory = categoryName;
    }

    //显示PopupWindow
    public void showPopup(View v){
        //加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplier_list_business, null);
        // A new window and list are made on every call, so reopening discards the previous
        // highlight but keeps selectedCategory, which the next response matches again.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        //设置PopupWindow的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow不获取焦点，点击外部可取消
        popupWindow.setFocusable(false);
        // With focus off and outside touches on, a tap outside the window closes it, and the popup
        // never takes input focus.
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
        categoryListView = (ListView) contentView.findViewById(R.id.supplier_list_business);//获得分类列表
        categoryListView.setDivider(new BitmapDrawable());
        businessList = new ArrayList<SupplierListBusiness>();
        // The request is asynchronous, so until the response arrives the list is empty and
        // businessAdapter is null.
        loadCategories();
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // businessList is the same list the adapter was built from, so a position indexes
                // it directly.
                String name = businessList.get(position).categoryName;
                AppLog.logError("TT",name);
                // Tapping the category that is already selected does nothing, so a tap cannot
                // clear the selection; only reset clears it.
                if(name.equals(selectedCategory)){
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                selectedCategory = name;
                businessAdapter.setSelectedPosition(position);
                businessAdapter.notifyDataSetChanged();
                categoryListView.smoothScrollToPositionFromTop(position,0);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//消失监听
                // This runs on every dismissal, including the one after confirm, so confirm yields
                // a code 1 event followed by this code 4 event.
                EventBus.getDefault().post(new CarEvent("",4));
            }
        });
       Button reset = (Button) contentView.findViewById(R.id.button_id_reset);
        Button confirm = (Button) contentView.findViewById(R.id.button_id_confirm);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        //PopupWindow点击外部取消显示
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    //取消
    public void dismissPopup(){
        // Needs showPopup to have run first, because popupWindow is only created there.
        popupWindow.dismiss();
    }

    public void loadCategories(){
        Map<String,String> params = new HashMap<>();
        // Sends no parameters. Results are appended to businessList, which showPopup has just
        // replaced with an empty list.
        OkHttpUtils
                .post(ApiConfig.baseUrl+"supplier/v2/getRecommendCategory")
                .params(params)
                .execute(new LoadingListRequest<SupplierListBusiness>(context,SupplierListBusiness.class) {
                    @Override
                    public void onSuccess(List<SupplierListBusiness> supplierListBusinesses, okhttp3.Call call, okhttp3.Response response) {
                        int selected = -1;
                        for(int i = 0; i < supplierListBusinesses.size(); i++){
                            businessList.add(supplierListBusinesses.get(i));
                            String categoryName = supplierListBusinesses.get(i).categoryName;
                            // If several entries share the name, the last one wins. With no match,
                            // selected stays -1, nothing is highlighted and no scroll happens. For
                            // example, categories A, B, C with selectedCategory B give position 1,
                            // which is highlighted and scrolled to the top.
                            if(selectedCategory.equals(categoryName)){
                                selected = i;
                            }
                        }
                        businessAdapter = new SupplierBusinessAdapter(context,R.layout.activity_supplier_list_business_item,businessList);
                        categoryListView.setAdapter(businessAdapter);
                        businessAdapter.setSelectedPosition(selected);
                        businessAdapter.notifyDataSetChanged();
                        if(selected != -1)
                        categoryListView.smoothScrollToPositionFromTop(selected,0);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.button_id_reset://重置选择
                // Before the response arrives there is nothing to clear, so reset is ignored apart
                // from the trace exit.
                if(businessAdapter == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                selectedCategory = "";
                businessAdapter.setSelectedPosition(-1);
                businessAdapter.notifyDataSetChanged();
                break;
            case R.id.button_id_confirm://确认选择
                // The event carries the current name, which is empty after reset. Dismissing next
                // also fires the code 4 event from the dismiss listener.
                EventBus.getDefault().post(new CarEvent(selectedCategory,1));
                dismissPopup();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
