package dalvevex.cn.activity.cn;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.adapter.cn.PullToRefreshBase;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
import qiso.czc.adapter.czc_version10.ExhibitionDetailsAdapter;

/**
 * An exhibition's pictures, one under another in a pull-to-refresh scroll view. Pulling down
 * lays the pictures out again; pulling up has nothing more to load, so it only ends the pull.
 */
public class Finder_Exhibition_DetailsActivity extends ActivityBase {

    /** "down" or "up": the direction of the pull the running RefreshTask answers. */
    String pullMode = "down";
    private PullToRefreshScrollView scrollView;
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_exhibition_details);
        setTitleAndBack("展会详情");
        scrollView = (PullToRefreshScrollView) findViewById(R.id.exhibition_details_scroll);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.getRefreshableView().addView(rows);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullMode = "down";
                new RefreshTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullMode = "up";
                new RefreshTask().execute();
            }
        });
        showPictures();
    }

    private void showPictures() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int image : new int[]{R.mipmap.exhibition3, R.mipmap.exhibition, R.mipmap.exhibition2}) {
            Map<String, Object> row = new HashMap<>();
            row.put("image", image);
            data.add(row);
        }
        ExhibitionDetailsAdapter adapter = new ExhibitionDetailsAdapter(this, data);
        rows.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.addView(adapter.getView(i, null, rows));
        }
    }

    /** Ends a pull on the main thread once it is answered. */
    class RefreshTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if ("down".equals(pullMode)) {
                showPictures();
            }
            scrollView.onRefreshComplete();
        }
    }
}
