/*
 * Shows a list of placeholder news entries for one category chosen by the "sign" intent extra.
 * onCreate first reads sign and binds listView, then showTitleForSign sets the header text and
 * loadNewsList fills the list through a NewsAdapter. The values info, trend, topic and school each
 * give a fixed item count and title; any other value leaves the title unchanged and the list
 * empty.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.NewsAdapter;
import qiso.czc.model.czc_version10.News;

@NBSInstrumented
public class NewsActivity extends ActivityBase implements View.OnClickListener{
        private ListView listView;
        private String sign;

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activtity_news);
            // Must run first, because it sets sign and listView for the two calls below.
            applyStatusBarStyle();
            // A missing sign extra leaves sign null, and a switch on a null String throws
            // NullPointerException in both calls.
            showTitleForSign(sign);
            loadNewsList(sign);
        }

        /**
         * 根据标记加载数据
         * @param sgin
         */
        private void loadNewsList(String sgin) {
            List<News> news = new ArrayList<News>();
            int size = 0;
            // Only the item count depends on the category; for example "trend" gives 6 items
            // titled title0 to title5, with matching Time and content strings.
            switch (sgin) {
                case "info"://行业
                    size = 5;
                    break;
                case "trend"://国际趋势
                    size = 6;
                    break;
                case "topic"://热点专题
                    size = 7;
                    break;
                case "school"://内衣课堂
                    size = 8;
                    break;
                // Unknown categories keep size 0, so the adapter gets an empty list.
                default:
                    break;
            }
            for (int i = 0; i < size; i++) {
                News newsItem = new News();
                newsItem.setTitle("title"+i);
                newsItem.setTime("Time"+i);
                newsItem.setContent("content"+i);
                news.add(newsItem);
            }
            NewsAdapter adapter = new NewsAdapter(this,news);
            listView.setAdapter(adapter);
        }


        private void applyStatusBarStyle(){
            // Reads the sign extra into the field and binds listView; the later setup steps need
            // both.
            sign = getIntent().getStringExtra("sign");
            listView = (ListView) findViewById(R.id.news_list_view);
        }

        private void showTitleForSign(String sign){
            TextView title = (TextView) findViewById(R.id.title);
            switch (sign){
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
                // Other values leave the layout's default title text.
                default:
                    break;
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    // back_btn closes the screen; other views are ignored.
                    finish();
                    break;
                default:
                    break;
            }
        }
}
