/*
 * Shows categories as side-slip rows and highlights the one whose id matches the channelId saved
 * in the app's shared preferences. The preference is read again on every bind, so the highlight
 * follows the stored value whenever rows are rebound. submitChannel logs the same key and then
 * posts to the server.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.model.czc_version10.Category;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class CategoryAdapter3 extends BaseRecyclerAdapter<Category> {
    /**
     * Kept for colour lookups in bindItem.
     */
    private Context context;
    public CategoryAdapter3(Context context, int layoutId, List<Category> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, Category category) {
        TextView textView = (TextView) holder.getView(R.id.sideSlip_tv_item);
        View line = holder.getView(R.id.sideSlip_line);
        textView.setText(category.getCategoryName());
        // The matching row gets the highlight colour and a visible underline. Every other row has
        // both reset, because holders are reused and would otherwise keep an earlier highlight.
        if (ImageLoaderApplication.getAppShare().getString("channelId","").equals(category.getCategoryId())){
            textView.setTextColor(context.getResources().getColor(R.color.hlb_home_top_listview));
            line.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.gray_gys));
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the stored channelId, then sends a request to channel/setChannel under
     * ApiConfig.baseUrl. On success only a log line is written; the returned data is not read.
     */
    public void submitChannel() {
        AppLog.logError("qiso", ImageLoaderApplication.getAppShare().getString("channelId",""));

        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // okhttputils runs the request asynchronously, so submitChannel returns before any
        // response. JsonRequest is built with Information_Date_Top.class, so onSuccess receives
        // the body as that type.
        com.lzy.okhttputils.OkHttpUtils
                .post(ApiConfig.baseUrl + "channel/setChannel")
                .params(map)
                .execute(new JsonRequest<Information_Date_Top>(Information_Date_Top.class) {
                    @Override
                    public void onSuccess(final Information_Date_Top data, okhttp3.Call call, okhttp3.Response response) {
                        AppLog.logError("qiso","SUCCESS");
                    }
                });
    }
}
