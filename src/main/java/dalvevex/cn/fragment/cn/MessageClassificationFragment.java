/*
 * Sets the title-bar buttons to open the search and scan screens. It fills the menu list with
 * three rows, each a map of a title and an icon resource id, and hands them to MessageMenuAdapter.
 * refresh only asks the adapter to redraw the rows already there.
 */
package dalvevex.cn.fragment.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import qiso.czc.adapter.czc_version10.MessageMenuAdapter;
import qiso.czc.fragment.czc_version10.BaseFragment;

/**
 * The message tab: search and scan buttons in the title bar, and the three message categories
 * (system notices, activity news, trade reminders), each opening its list screen.
 */
public class MessageClassificationFragment extends BaseFragment {

    private ListView menuList;
    /**
     * Kept in a field so refresh can redraw the list after the view is built.
     */
    private MessageMenuAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_classification, container, false);
        view.findViewById(R.id.message_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startActivity(new Intent(getActivity(), SearchActivity.class));
                // Only the search screen slides in from the right; the scan screen opens with the
                // default transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        view.findViewById(R.id.message_scan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startActivity(new Intent(getActivity(), Scan_QR_CodeActivity.class));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        menuList = (ListView) view.findViewById(R.id.message_menu_list);
        // The adapter opens the screens by row position: 0 system notices, 1 activity news, 2 trade reminders.
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(menuItem("系统通知", R.mipmap.system_icon_));
        items.add(menuItem("活动咨询", R.mipmap.campaign_icon_));
        items.add(menuItem("交易提醒", R.mipmap.order_btn_));
        menuAdapter = new MessageMenuAdapter(getActivity(), R.layout.listview_message_menu, items);
        menuList.setAdapter(menuAdapter);
        return view;
    }

    /**
     * Each row is a fresh map with the text under "title" and the drawable resource id under
     * "image".
     */
    private static Map<String, Object> menuItem(String title, int image) {
        Map<String, Object> item = new HashMap<>();
        item.put("title", title);
        item.put("image", image);
        return item;
    }

    /** Called by the main screen each time this tab is shown again. */
    public void refresh() {
        // Before onCreateView has run there is no adapter and the call does nothing; afterwards
        // the same three rows are redrawn, not rebuilt.
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }
}
