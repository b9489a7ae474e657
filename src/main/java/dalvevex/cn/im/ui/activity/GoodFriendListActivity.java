/*
 * Shows the user's friends by embedding the UI kit's ContactsFragment and attaching its own click
 * handlers to that fragment's list. A tap opens a one-to-one chat with the contact and then calls
 * ContactEvents.notifySelected. A long press on a contact item opens UserProfileEditItemActivity
 * when NimUIKit has a contact event listener. The activity is registered with ContactEvents from
 * onCreate until onDestroy.
 */
package dalvevex.cn.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.model.IContact;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;
import dalvevex.cn.im.contact.activity.UserProfileEditItemActivity;
import qiso.czc.im.session.SessionHelper;
import dalvevex.cn.im.ui.helper.ContactEvents;

/**
 * 好友列表
 */
public class GoodFriendListActivity extends BaseUIActivity {
    private ContactsFragment contactsFragment;


    public static void start(Context context) {
        Intent intent = new Intent(context, GoodFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_friend_list;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "好友";
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        ContactEvents.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactEvents.unregister(this);
    }

    private void initViews() {

        contactsFragment = new ContactsFragment();
        // Gives the fragment the id of the layout slot it is placed into just below.
        contactsFragment.setContainerId(R.id.contact_fragment);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.contact_fragment, contactsFragment);
        // commit only schedules the transaction, so the fragment's views may not exist yet when
        // onCreate returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // listView stays null until the fragment has built its views. When it is null, the
        // handlers are skipped for this start and tried again on the next onStart.
        if (contactsFragment.listView != null) {
            // Each start creates a new listener bound to the fragment's current adapter, and it
            // replaces any listener set earlier.
            ContactItemListener contactItemListener = new ContactItemListener(contactsFragment.adapter);
            contactsFragment.listView.setOnItemClickListener(contactItemListener);
            contactsFragment.listView.setOnItemLongClickListener(contactItemListener);
        }
    }

    @NBSInstrumented
    private final class ContactItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        private ContactDataAdapter contactAdapter;

        public ContactItemListener(ContactDataAdapter contactAdapter) {
            this.contactAdapter = contactAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            AbsContactItem item = (AbsContactItem) contactAdapter.getItem(position);
            // A null item ends the click without opening a chat. The trace exit still runs before
            // the return.
            if (item == null) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            IContact contact = ((ContactItem) item).getContact();
            SessionHelper.startP2PChatWithName(GoodFriendListActivity.this, contact.getContactId(), contact.getDisplayName());
            // Fired after the chat screen has been started for the chosen contact.
            ContactEvents.notifySelected();
            NBSEventTraceEngine.onItemClickExit();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            AbsContactItem item = (AbsContactItem) contactAdapter.getItem(position);
            if (item == null) {
                // Returning false for a null item leaves the long press unconsumed.
                return false;
            }

            // Only contact items open the profile editor, and only when NimUIKit has a contact
            // event listener. The 7 is passed as it is.
            if (item instanceof ContactItem && NimUIKit.getContactEventListener() != null) {
                UserProfileEditItemActivity.start(GoodFriendListActivity.this, 7, ((ContactItem) item).getContact().getContactId());
                return true;
            }
            // Any other non-null item still consumes the long press, so the list does not follow
            // it with a normal click.
            return true;
        }
    }
}
