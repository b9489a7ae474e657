package qiso.czc.im.ui.activity;

import android.os.Bundle;

import com.netease.nim.uikit.common.activity.UI;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.fragment.SessionListFragment;
import dalvevex.cn.im.ui.module.MainTab;

/**
 * The recent-chat screen, opened by a tap on an IM notification: it hosts SessionListFragment.
 */
public class RecentChatActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_chat);
        SessionListFragment sessionList = new SessionListFragment();
        sessionList.setTab(MainTab.RECENT_CONTACTS);
        addFragment(sessionList);
    }
}
