/*
 * Shows a news list whose category comes from the intent extra sign. onCreate first reads the
 * extra and finds the list view, then sets the title for the category, then fills the list through
 * NewsAdapter with generated items. The category decides both the title and the item count, from 5
 * to 8. Any other category leaves the title as the layout has it and leaves the list empty.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.NewsAdapter;
import qiso.czc.model.czc_version10.News;

@NBSInstrumented
public class NewsActivity extends ActivityBase implements View.OnClickListener{

    private String sign;
    private ListView newsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtity_news);

        // This call must come before the next two, because they read sign and newsListView. If the
        // extra is missing, sign is null, and switching on a null String throws
        // NullPointerException.
        applyStatusBar();
        setTitleText2(sign);
        loadNews(sign);

    }

    private void loadNews(String s) {
        // number stays 0 for an unknown category, so the loop adds nothing and the adapter gets an
        // empty list.
        int number = 0;
        List<News> lists = new ArrayList<>();

        switch (s) {
            case "info":
                number = 5;
                break;
            case "trend":
                number = 6;
                break;
            case "topic":
                number = 7;
                break;
            case "school":
                number = 8;
                break;
        }

        // For trend, number is 6, so the items run from title0 to title5, each paired with Time
        // and content strings that have the same index.
        for (int i = 0; i < number; i++) {
            News news = new News();
            news.setTitle("title"+i);
            news.setTime("Time"+i);
            news.setContent("content"+i);
            lists.add(news);
        }

        NewsAdapter adapter = new NewsAdapter(this,lists);
        newsListView.setAdapter(adapter);

    }

    /**
     * Reads the news category from the intent and finds the list view.
     */
    private void applyStatusBar() {
        sign = getIntent().getStringExtra("sign");
        newsListView = (ListView) findViewById(R.id.news_list_view);

    }

    /**
     * Only the four known categories change the title; any other value keeps the text that the
     * layout gives it.
     */
    private void setTitleText2(String s) {
        TextView title = (TextView) findViewById(R.id.title);
        switch (s) {
            case "info":
                title.setText("行业咨询");
                break;
            case "trend":
                title.setText("国际趋势");
                break;
            case "topic":
                title.setText("热点专题");
                break;
            case "school":
                title.setText("内衣学堂");
                break;
        }
    }

    /**
     * Only back_btn is handled, and it closes the screen. Other ids fall through, but the trace
     * exit still runs.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
