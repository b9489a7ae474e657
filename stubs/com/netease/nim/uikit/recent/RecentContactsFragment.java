/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** The recent-chat list: one line per session, newest first, read again each time it is shown. */
public class RecentContactsFragment extends TFragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(recents.get(position));
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        recents.clear();
        // This stub reads the recent list again only in onResume, on the main thread, unlike the
        // UIKit fragment, which also refreshes the list from recent-contact and incoming-message
        // change events while it is shown.
        recents.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        List<String> lines = new ArrayList<>();
        int unread = 0;
        for (RecentContact recent : recents) {
            unread += recent.getUnreadCount();
            // Each session becomes one plain text line of title, time and digest, unlike the UIKit
            // fragment, which draws an avatar, unread badge and other views per item.
            lines.add(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType())
                    + "  " + TimeUtil.getTimeShowString(recent.getTime(), true) + "\n" + digest(recent));
        }
        adapter.clear();
        adapter.addAll(lines);
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(unread);
        }
    }

    private String digest(RecentContact recent) {
        IMMessage message = recent.getRecentMessage();
        if (message == null) {
            return "";
        }
        if (message.getMsgType() == MsgTypeEnum.custom && callback != null && message.getAttachment() != null) {
            String digest = callback.getDigestOfAttachment(message.getAttachment());
            if (digest != null) {
                return digest;
            }
        }
        return message.getContent() == null ? "" : message.getContent();
    }
}
