/*
 * Lets a tester choose the API base URL, either from the entries in R.array.app_test_url, whose
 * URL part is the text before the first "@", or as a custom URL typed into myUrlEt. currentUrl
 * holds the choice. The adapter highlights the list entry that matches it, and myUrlBtn shows
 * "已选中" in red when the custom text is the choice and "未选中" in black otherwise. List clicks, the
 * custom button and edits to the text field each update these, so they are kept in step. The
 * confirm button writes currentUrl to ApiConfig.baseUrl, saves it through ImageLoaderApplication,
 * finishes this screen, starts App_StartActivity and ends the process.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Arrays;
import java.util.List;

import qiso.czc.adapter.czc_version10.UrlSelectAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class TestUrlActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.my_url_btn)
    Button myUrlBtn;
    @Bind(R.id.my_url_et)
    EditText myUrlEt;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.dialog_buttom_check_sure_btn)
    Button sureBtn;


    // 当前选中的地址
    String currentUrl;
    // 适配器
    UrlSelectAdapter adapter;
    /**
     * Raw array entries, each possibly followed by "@" and more text; only the part before the
     * first "@" is compared or stored as a URL.
     */
    List<String> urlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_url);
        ButterKnife.bind(this);
        setTitleAndBack("入口URL选择");

        // Starts from the saved test URL, so the text field first shows the current choice.
        currentUrl = ImageLoaderApplication.getSpTestUrl();
        myUrlEt.setText(currentUrl);
        // Arrays.asList returns a fixed-size list backed by the array, which is enough for the
        // read-only get calls below.
        urlList = Arrays.asList(getResources().getStringArray(R.array.app_test_url));
        adapter = new UrlSelectAdapter(context, urlList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currentUrl = urlList.get(position);
                // Keeps the text before the first "@", for example "abc@label" becomes "abc"; an
                // entry with no "@" stays whole.
                currentUrl = currentUrl.split("@")[0];
                adapter.setSelectedUrl(currentUrl);
                // A full refresh lets the adapter re-draw both the old and the new highlighted
                // rows.
                adapter.notifyDataSetChanged();
                // 表示在 自定义 选项中 没有选中
                myUrlBtn.setText("未选中");
                myUrlBtn.setTextColor(Color.BLACK);
            }
        });
        // 初始设置为那一项
        adapter.setSelectedUrl(currentUrl);

        // The custom button shows "已选中" on start only when the saved URL equals the URL part of
        // no list entry.
        myUrlBtn.setText("已选中");
        myUrlBtn.setTextColor(Color.RED);
        // Each entry is cut at "@" the same way as on click, so a saved "abc" matches the entry
        // "abc@label"; the first match sets the button to unselected and ends the loop.
        for (String s : urlList) {
            s = s.split("@")[0];
            if (s.equals(currentUrl)) {
                myUrlBtn.setText("未选中");
                myUrlBtn.setTextColor(Color.BLACK);
                break;
            }
        }
        myUrlEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows whether the text equals currentUrl. If "abc" was picked from
                // the list and then "abc" is typed into the field, it shows "已选中"; one character
                // more shows "未选中".
                if (s.toString().equals(currentUrl)) {
                    myUrlBtn.setText("已选中");
                    myUrlBtn.setTextColor(Color.RED);
                } else {
                    myUrlBtn.setText("未选中");
                    myUrlBtn.setTextColor(Color.BLACK);
                }
            }
        });


    }


    @OnClick({R.id.back_btn, R.id.my_url_btn, R.id.dialog_buttom_check_sure_btn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // One handler serves all three bound buttons; the trace enter and exit calls bracket the
        // switch and run for every id, since no case returns.
        switch (view.getId()) {
            // The back button takes no action in this method.
            case R.id.back_btn:
                break;
            case R.id.my_url_btn:
                // 保存自定义到 currentURL
                currentUrl = myUrlEt.getText().toString();
                myUrlBtn.setText("已选中");
                myUrlBtn.setTextColor(Color.RED);
                // Points the adapter's selection at the typed URL, so no list entry matches unless
                // the text equals an entry's URL part.
                adapter.setSelectedUrl(currentUrl);

                break;
            case R.id.dialog_buttom_check_sure_btn:

                // The base URL is updated and the value is saved before exit, so the saved
                // value is what survives the process ending.
                ApiConfig.baseUrl = currentUrl;
                ImageLoaderApplication.saveSpTestUrl(currentUrl);
                // finish and startActivity are both requested before System.exit(0) ends the
                // process, so nothing runs after the exit call.
                finish();
                startActivity(new Intent(context, App_StartActivity.class));
                // 重新启动界面

                System.exit(0);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
