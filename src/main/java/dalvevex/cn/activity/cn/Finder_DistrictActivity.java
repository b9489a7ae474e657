/*
 * Shows a fixed list of district entries, one per bundled image, with numbered placeholder titles
 * and texts, and shows a toast when a row is tapped unless its position is in an exempt array. The
 * same exempt array is given to the adapter and checked in the click handler, so both use the same
 * set of positions.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.ExhibitionAdapter;
import dalvevex.cn.model.cn.ExhibitionBean;

/**
 * @类描述：专区活动
 */
@NBSInstrumented
public class Finder_DistrictActivity extends ActivityBase implements View.OnClickListener {
    /**
     * One row is built per image, so this array sets both the number of rows and their order.
     */
    private int[] imageIds = new int[]{
            R.mipmap.district1,
            R.mipmap.district2,
            R.mipmap.district3


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_district);

        loadDistricts();
    }

    private void loadDistricts() {
        List<ExhibitionBean> exhibitions = new ArrayList<ExhibitionBean>();
        ListView lv = (ListView) findViewById(R.id.finder_district_listview);
        // 以循环形式设置列表项数据
        for (int i = 0; i < imageIds.length; i++) {
            ExhibitionBean exhibition = new ExhibitionBean();
            exhibition.setImage(imageIds[i]);
            exhibition.setTitle("这是标题" + (i + 1));
            exhibition.setContent("这是正文" + (i + 1));
            exhibitions.add(exhibition);
        }
        // 这些位置点击时不弹出提示
        int[] specific = new int[]{1, 2};
        lv.setAdapter(new ExhibitionAdapter(this, exhibitions, specific));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Boolean ifDisDetail = true;
                if (specific != null) {
                    // Positions are zero-based: with {1, 2} only the first row, position 0, shows
                    // a toast, reading 点击了1 because the text adds one.
                    for (int specificPosition : specific) {
                        if (position == specificPosition) {
                            ifDisDetail = false;
                        }
                    }
                }

                if (ifDisDetail) {
                    Toast.makeText(Finder_DistrictActivity.this, "点击了" + (position + 1), Toast.LENGTH_SHORT).show();
                }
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
            case R.id.district_back: // 返回事件
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
