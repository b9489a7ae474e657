/*
 * Shows a list of help-center titles for one help type and opens the chosen entry in a web screen.
 * onCreate reads the HelperID extra and, when it is not empty, loadHelperTitles fetches the
 * matching titles over HTTP. The callback appends them to the shared helperTitles list and then
 * installs an adapter over that list. The item click listener reads the same list by position, so
 * an entry can only be opened after the request has filled it. onClick closes the screen when the
 * view with id back_btn is clicked.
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

import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import qiso.czc.adapter.czc_version10.HelperCenterTitleAdapter;
import dalvevex.cn.model.cn.Helper_Center_Title;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;

@NBSInstrumented
public class User_helper_center_secondActivity extends ActivityBase implements View.OnClickListener {

    private Context activityContext = this;
    /**
     * Filled only by the request callback and read by position in the item click listener. It
     * stays empty when HelperID is empty, and the list then has no adapter.
     */
    private List<Helper_Center_Title> helperTitles;
    private LoadingHelper helperUtil = new LoadingHelper();
    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_helper_center);
        listView = (ListView) findViewById(R.id.user_set_listView);
        helperTitles = new ArrayList<>();

        setTitleAndBack("\u8fd0\u8425\u5185\u5bb9");

        Intent intent = getIntent();
        String helperID = intent.getStringExtra("HelperID");
        // An empty HelperID skips the request, so the list shows nothing.
        if (!helperID.equals("")) {
            loadHelperTitles(helperID);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Entries with an empty URL are ignored. The others open Home_webActivity with the
                // URL as "html", the entry's title as "title", and "sign" set to "2".
                if (helperTitles.get(position).getUrl().equals("")) {
                    NBSEventTraceEngine.onItemClickExit();
                } else {
                    Intent intent = new Intent(activityContext, Home_webActivity.class);
                    intent.putExtra("html", helperTitles.get(position).getUrl());
                    intent.putExtra("title", helperTitles.get(position).getTitle());
                    intent.putExtra("sign", "2");
                    startActivity(intent);
                    NBSEventTraceEngine.onItemClickExit();
                }
            }
        });
    }

    private void loadHelperTitles(String helpTypeId) {
        // The help type id is appended to the query string as given; for example, id 5 ends the
        // URL with getHelpcenterList?helptypeId=5.
        String url = ApiConfig.baseUrl + "helpcenter/getHelpcenterList?helptypeId=" + helpTypeId;

        OkHttpUtils.get(url).execute(new ListCallback2<Helper_Center_Title>(context, Helper_Center_Title.class) {
            @Override
            public void onSuccess(List<Helper_Center_Title> helperTitleList, okhttp3.Call e, Response response) {
                // Items are appended to the existing list rather than replacing it, and a new
                // adapter is built over the whole list after each response.
                for (int i = 0; i < helperTitleList.size(); i++) {
                    helperTitles.add(helperTitleList.get(i));
                }
                HelperCenterTitleAdapter adapter = new HelperCenterTitleAdapter(activityContext, helperTitles);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
