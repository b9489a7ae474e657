/*
 * Shows information categories as swipeable tabs. loadCategories fetches the category list, and
 * its success callback builds a SectionPagerAdapter whose pages are Information_SectionFragment
 * instances, then attaches the pager to the tab strip. titles and uuids are filled in the same
 * loop, so position i in each refers to the same category. currentPosition is written by the
 * adapter and is carried across recreation by the saved-state pair at the end.
 */
package dalvevex.cn.activity.cn;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback2;
import dalvevex.cn.customview.cn.CategoryTabStrip;
import dalvevex.cn.fragment.cn.Information_SectionFragment;
import dalvevex.cn.model.cn.Information_Top;
import dalvevex.cn.utils.cn.LogUtils;
import qiso.czc.api.ApiConfig;

@NBSInstrumented
public class Information_SectionActivity extends FragmentActivityBase implements View.OnClickListener {
    private CategoryTabStrip tabStrip;
    private ViewPager viewPager;
    private LinearLayout tabContainer;
    /**
     * Position of the page whose fragment the adapter created most recently, not necessarily the
     * page on screen; saved under the key position.
     */
    private int currentPosition = 0;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_section);

        tabStrip = (CategoryTabStrip) findViewById(R.id.information_management_category_strip);
        viewPager = (ViewPager) findViewById(R.id.information_management_pager);
        tabContainer = (LinearLayout) findViewById(R.id.information_management_category_strip_ll);
        // Keeps one page on each side of the current one alive, so neighbouring category fragments
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        loadCategories();
    }

    /**
     * 获取分类列表数据
     */
    public void loadCategories() {
        String url = ApiConfig.baseUrl + "found/showInfoCategorys";
        LogUtils.log("qazqazqqqq",url);
        OkHttpUtils.get(url).
                execute(new ListCallback2<Information_Top>(context, Information_Top.class) {
                    @Override
                    public void onSuccess(List<Information_Top> list, Call call, Response response) {
                        List<String> uuids = new ArrayList<String>();
                        List<String> titles = new ArrayList<String>();
                        for (int i = 0; i < list.size(); i++) {
                            titles.add(list.get(i).getContext());
                            uuids.add(list.get(i).getUuid());
                            LogUtils.log("qazqazqqqq",titles);
                            LogUtils.log("qazqazqqqq",list.get(i).getUuid());
                        }
                        // The adapter is created only after the category list arrives; until then
                        // the pager has no adapter and shows no pages.
                        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter
                                (getSupportFragmentManager(), titles, uuids);
                        viewPager.setAdapter(sectionPagerAdapter);
                        tabStrip.setViewPager(viewPager);
                        tabStrip.setVerticalFadingEdgeEnabled(false);
                        tabStrip.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.orders_management_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public class SectionPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<String> uuids;

        public SectionPagerAdapter(FragmentManager fm, List<String> titles, List<String> uuids) {
            super(fm);
            this.titles = titles;
            this.uuids = uuids;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is always set by the constructor here, so the super fallback applies only if
            // null was passed in.
            return titles != null ?
                    titles.get(position) : super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of categories, so an empty response gives a pager
            // with no pages.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so currentPosition follows fragment creation rather than swipes. Each fragment
            // gets its index and the whole uuid list.
            currentPosition = position;
            return Information_SectionFragment.newInstance(position, uuids);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the value that onSaveInstanceState stored under the same position key.
        currentPosition = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("position", currentPosition);
    }
}
