/*
 * Builds a fixed list of exhibition entries, one per bundled image, with numbered placeholder
 * titles and texts, and opens the same detail page whichever row is tapped. onCreate sets the
 * layout first so that loadExhibitions can find the list view in it.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.ExhibitionAdapter;
import dalvevex.cn.model.cn.ExhibitionBean;

/**
 * @类描述：发现中展会活动
 */
@NBSInstrumented
public class Finder_ExhibitionActivity extends ActivityBase implements View.OnClickListener {


    /**
     * Kept for the click listener, where this refers to the listener rather than the page.
     */
    private Context activityContext = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_exhibition);

        loadExhibitions();
    }

    private void loadExhibitions() {
        // 展会内容
        List<ExhibitionBean> exhibitions = new ArrayList<ExhibitionBean>();
        // Row order follows this array, so the first row uses exhibition3.
        int[] imageIds = new int[]{
                R.mipmap.exhibition3,
                R.mipmap.exhibition,
                R.mipmap.exhibition2
        };

        // 以循环形式设置列表项数据
        for (int i = 0; i < imageIds.length; i++) {
            ExhibitionBean exhibition = new ExhibitionBean();
            exhibition.setImage(imageIds[i]);
            // Numbering is one-based in the text: the row at index 1 reads 这是第2个.
            exhibition.setContent("这是第" + (i+1) + "个很长很长的正文");
            exhibition.setTitle("这是第" + (i+1) + "个标题");
            exhibitions.add(exhibition);
        }

        ListView lv = (ListView) findViewById(R.id.finder_exhibition_listview);
        lv.setAdapter(new ExhibitionAdapter(this, exhibitions));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The intent carries no extra, so the detail page is not told which row was
                // tapped.
                startActivity(new Intent(activityContext,Finder_Exhibition_DetailsActivity.class));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back id is handled and finishes the page; other ids pass through the trace
        // calls unchanged.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.exhibition_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
