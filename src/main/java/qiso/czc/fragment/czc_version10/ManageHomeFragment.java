/*
 * Builds the home screen's channel tabs. onCreateView inflates the TabLayout and ViewPager, then
 * loadChannels posts the stored userId and fills the pager from the returned categories. Channel
 * names and ids are kept in parallel lists in the same order as categories, so a tab's position
 * indexes all three. Selecting a tab writes that category's id to the shared preference key
 * channelId when it differs from the stored one.
 */
package qiso.czc.fragment.czc_version10;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.adapter.czc_version10.TabPagerAdapter;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class ManageHomeFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Replaced by the server list on success; onTabSelected reads it by tab position.
     */
    List<Category> categories;

    List<String> channelNames;
    List<String> channelIds;
    TabPagerAdapter pagerAdapter;

    /**
     * Holds the channelId that was stored before the latest tab selection, read from shared
     * preferences in onTabSelected.
     */
    public String selectedChannelId;
    private int tabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_all_view, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.home_fragment_all_head);
        viewPager = (ViewPager) view.findViewById(R.id.home_fragment_all_head_vp);

        categories = new ArrayList<>();
        loadChannels();

        return view;
    }

    //获取频道(栏目)列表
    public void loadChannels() {
        // Each call starts with empty lists and a new adapter, so repeated loads do not duplicate
        // tabs.
        channelNames = new ArrayList<>();
        channelIds = new ArrayList<>();
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity());
        String url = ApiConfig.baseUrl + "channel/getChannels";
        Map<String, String> params = new HashMap<>();
        params.put("userId", ImageLoaderApplication.getAppShare().getString("userId", ""));
        AppLog.logError("xzcczxcxz", ImageLoaderApplication.getAppShare().getString("userId", ""));
        OkHttpUtils.post(url)
                .params(params)
                .execute(new LoadingListRequest<Category>(context, Category.class) {
                    @Override
                    public void onSuccess(List<Category> list, Call call, Response response) {
                        // Inside the loop the adapter is refreshed and rebound after each item, so
                        // the final pass leaves all channels bound. An empty reply leaves the
                        // pager without an adapter.
                        categories = list;
                        for (int i = 0; i < list.size(); i++) {
                            channelNames.add(list.get(i).getCategoryName());
                            channelIds.add(list.get(i).getCategoryId());
                            pagerAdapter.setData(channelNames, channelIds);
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            // The offscreen limit equals the channel count, so every channel page
                            // is kept alive once created instead of being destroyed when scrolled
                            // away.
                            viewPager.setOffscreenPageLimit(channelNames.size());
                            pagerAdapter.notifyDataSetChanged();
                        }
                        //获取选中的channelId
                        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // The stored id defaults to an empty string when none was saved;
                                // the comparison below decides whether to overwrite it.
                                selectedChannelId = ImageLoaderApplication.getAppShare().getString("channelId", "");
                                String changedChannelId = categories.get(tab.getPosition()).getCategoryId();
                                AppLog.logError("sfdfdsfwsdssadsas", selectedChannelId + "------------------" + changedChannelId);
                                //是否与原来的channelId是否相同，不同则重新保存最新的channelId
                                if (!selectedChannelId.equals(changedChannelId)) {
                                    SharedPreferences.Editor editor = ImageLoaderApplication.getAppShare().edit();
                                    editor.putString("channelId", changedChannelId);
                                    // commit writes synchronously, so the new channelId is
                                    // readable as soon as the listener returns.
                                    editor.commit();
                                    AppLog.logError("sfdfdsfs", changedChannelId);
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
