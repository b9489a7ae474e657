/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.model.IContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The friend list, from the app's ContactProvider; the host screen may set its own item listeners. */
public class ContactsFragment extends TFragment {
    public ListView listView;
    public ContactDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ContactDataAdapter(getActivity());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<ContactItem> items = new ArrayList<>();
        final ContactProvider provider = NimUIKit.getContactProvider();
        if (provider != null) {
            // Rows get no click listener in this stub, so the ContactEventListener set in NimUIKit
            // is never called from this list, while the UIKit's list sends item clicks to it.
            for (final UserInfo user : provider.getUserInfoOfMyFriends()) {
                items.add(new ContactItem(new IContact() {
                    @Override
                    public String getContactId() {
                        return user.getAccount();
                    }

                    @Override
                    public String getDisplayName() {
                        return provider.getUserDisplayName(user.getAccount());
                    }
                }));
            }
        }
        adapter.setItems(items);
    }
}
