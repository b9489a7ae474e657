/*
 * Shows the help-center category list and opens the detail screen for the tapped category.
 * onCreate sets the title and back button, then fetches the category list with a GET request. The
 * items are appended to helpTitles and bound to a new adapter. The item-click handler reads
 * helpTitles by position, so the list and the adapter must stay the same list.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.HelperCenterTitleAdapter;
import dalvevex.cn.model.cn.Helper_Center_Title;
import dalvevex.cn.utils.cn.LoadingHelper;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class User_helper_centerActivity extends ActivityBase implements View.OnClickListener {
    private ListView listView;
    /**
     * Created empty in onCreate and filled only by the request callback. Taps and the adapter both
     * index into it.
     */
    private List<Helper_Center_Title> helpTitles;                                      // 存储帮助中心标题信息的列表
    private Context mContext = this;                         // 上下文
    private LoadingHelper helper = new LoadingHelper();                                // 负责显示加载状态的辅助类

    @Override
    protected void onCreate(Bundle savedInstanceState) { // 在活动创建时调用
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_helper_center); // 设置内容视图

        listView = findViewById(R.id.user_set_listView);
        helpTitles = new ArrayList<>();

        setTitleAndBack("帮助中心");
        // Despite its name, this only loads the help categories.
        applyStatusBarStyles();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes helpTitles directly, which is the list the adapter
                // displays. The category's helptype id goes to the next screen as "HelperID" and
                // is used there to request the data.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // 点击后进入User_helper_center_secondActivity
                Intent intent = new Intent(mContext, User_helper_center_secondActivity.class);

                //将id传递到下个页面用来请求数据

                intent.putExtra("HelperID", helpTitles.get(position).getHelptypeId());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();

            }
        });

    }

    private void applyStatusBarStyles(){
        String url = ApiConfig.baseUrl + "helpcenter/getHelpTypeList"; // 帮助中心接口

        // ListCallback2 parses the response into a list of Helper_Center_Title.
        OkHttpUtils.get(url).execute(new ListCallback2<Helper_Center_Title>(context, Helper_Center_Title.class) { // 适配类
            @Override
            public void onSuccess(List<Helper_Center_Title> titleList, Call call, Response response) { // 成功返回
                // Items are appended, not replaced, so running the request a second time would
                // list each category twice.
                for (int i = 0; i < titleList.size(); i++) { // 遍历请求到的数据
                    helpTitles.add(titleList.get(i));
                }

                HelperCenterTitleAdapter adapter = new HelperCenterTitleAdapter(mContext, helpTitles); // 创建适配器
                listView.setAdapter(adapter); // 数据绑定
            }
        });
    }


    // 点击事件处理
    @Override
    public void onClick(View view) {
        // Only the back button is handled here. Any other view id falls through with no effect.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn: // 返回按钮
                finish(); // 结束当前活动
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() { // 在活动销毁时调用
        super.onDestroy();   // 执行父类的销毁方法

    }
}
