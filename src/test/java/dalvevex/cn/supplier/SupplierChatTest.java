/*
 * Exercises the app's chat entry points under Robolectric. A local shop server answers the HTTP
 * lookups, and the IM SDK's services are read back through NIMClient. Tests start at a store page,
 * at ChatLauncher.start directly, or at the contact and friend-request screens, then follow each
 * started intent by building the next activity from it. Tests that start a server have it stopped
 * by the @After hook; the two friend tests start none and leave the field null. The two private
 * helpers search the view tree depth-first, one for the first ListView and one for an exact text
 * match.
 */
package dalvevex.cn.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nim.uikit.model.GoodsChatDto;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.im.helper.ChatLauncher;
import dalvevex.cn.im.ui.activity.AddFriendActivity;
import dalvevex.cn.im.ui.activity.ContactListActivity;
import dalvevex.cn.im.ui.activity.GoodFriendListActivity;
import dalvevex.cn.im.ui.activity.TeamVerifyDetailActivity;
import qiso.czc.im.account.AccountPrefs;
import qiso.czc.im.ui.activity.RecentChatActivity;
import qiso.czc.im.ui.activity.SelectGoodsActivity;
import shopserver.ShopServer;

import static dalvevex.cn.supplier.SupplierTests.await;
import static dalvevex.cn.supplier.SupplierTests.last;
import static dalvevex.cn.supplier.SupplierTests.sent;
import static dalvevex.cn.supplier.SupplierTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a supplier over the IM stand-in: contact the seller with a goods card, recent chats, contacts, adding friends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupplierChatTest {
    /**
     * Gives each test a fresh folder for servers that get one-off replies.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ShopServer server;

    @After
    public void stopServer() {
        // The friend tests start no server, so the field may be null here.
        if (server != null) server.stop();
    }

    @Test
    public void contactingTheSellerOpensAGoodsChatAndSendsThePickedGoods() throws Exception {
        server = SupplierTests.serve();
        Intent store = new Intent(RuntimeEnvironment.getApplication(), BusinessHomeActivity.class).putExtra("companyId", "20001");
        BusinessHomeActivity page = Robolectric.buildActivity(BusinessHomeActivity.class, store).setup().visible().get();
        GridView grid = (GridView) page.findViewById(R.id.gridView);
        // The grid adapter is set once the store data has loaded, so the service button is clicked
        // only after the page is filled.
        await(() -> grid.getAdapter() != null);

        page.findViewById(R.id.service_message).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Two lookups in order: first the logged-in user 10001, then the supplier 20001 whose chat
        // opens.
        List<JSONObject> lookups = sent(server, "netease/getUserInfo");
        assertEquals("10001", lookups.get(0).getString("imUid"));
        assertEquals("20001", lookups.get(1).getString("imUid"));
        // The saved IM account is the logged-in user's, so the login is in place before the chat
        // starts.
        assertEquals("winwu-10001", AccountPrefs.getAccount());
        Intent chatIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("winwu-20001", chatIntent.getStringExtra(MessageActivity.EXTRA_ACCOUNT));

        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, chatIntent).setup().visible().get();
        // The input panel's goods entry is found by its label text from the string resource.
        withText(chat.getWindow().getDecorView(), chat.getString(R.string.input_panel_goods)).performClick();
        // getNextStartedActivityForResult keeps the intent used to start the picker, and
        // receiveResult below needs that same intent.
        ShadowActivity.IntentForResult pickIntent = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectGoodsActivity.class.getName(), pickIntent.intent.getComponent().getClassName());
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, pickIntent.intent).setup().visible().get();
        ListView goods = (ListView) picker.findViewById(R.id.lv_select_goods);
        // Three goods come back for the supplier, and the request names supplier 20001, taken from
        // the chat.
        await(() -> goods.getAdapter().getCount() == 3);
        assertEquals("20001", last(server, "goods/getGoodsByCompanyIdListNew").getString("supplierId"));
        goods.performItemClick(null, 0, 0);
        // Tapping a row finishes the picker with RESULT_OK and a result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not route results between separately built activities, so the picker's
        // result intent is handed to the chat here.
        shadowOf(chat).receiveResult(pickIntent.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The card is read from the SDK's local message store; the last message in the P2P session
        // is the newest one.
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("winwu-20001", SessionTypeEnum.P2P);
        IMMessage card = messages.get(messages.size() - 1);
        // The title and companyId travel in the message's remote extension, one keyed by
        // GoodsChatDto.GOODS_TITLE and one by the literal companyId.
        assertEquals("真皮女士单鞋", card.getRemoteExtension().get(GoodsChatDto.GOODS_TITLE));
        assertEquals("20001", card.getRemoteExtension().get("companyId"));
        SupplierTests.png(chat, "supplier-chat");

        RecentChatActivity recent = Robolectric.buildActivity(RecentChatActivity.class).setup().visible().get();
        // The recent-chat list is found as the first ListView in the window.
        ListView sessions = firstList(recent.getWindow().getDecorView());
        String line = sessions.getAdapter().getItem(0).toString();
        // The row's toString starts with the peer account and ends with the goods card summary, a
        // bracketed tag followed by the title; the row itself is the failure message.
        assertTrue(line, line.startsWith("winwu-20001") && line.endsWith("[商品]真皮女士单鞋"));
        sessions.performItemClick(null, 0, 0);
        // Tapping the session reopens the chat with the same peer account.
        assertEquals("winwu-20001", shadowOf(recent).getNextStartedActivity().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
    }

    /** A chat with one's own account is refused before any lookup. */
    @Test
    public void chatWithOneselfIsRefused() throws Exception {
        server = SupplierTests.serve();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The saved account equals the one the supplier 20001's chat opens with in the first test,
        // so this is a chat with oneself.
        AccountPrefs.saveAccount("winwu-20001");
        AccountPrefs.saveToken("t");
        GoodsChatDto goods = new GoodsChatDto();
        goods.userId = "10001";
        goods.supplierId = "20001";
        ChatLauncher.start(screen, goods);
        // settle runs the posted work so the toast is there to read.
        settle();
        assertEquals("同一个用户不能聊天", ShadowToast.getTextOfLatestToast());
        // No lookup went out and no activity started, so the refusal comes before any network
        // call.
        assertTrue(sent(server, "netease/getUserInfo").isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A supplier the IM server does not know gets no chat. */
    @Test
    public void unknownSupplierOpensNoChat() throws Exception {
        // This server overrides only the reply to the lookup of imUid 20001, with success false;
        // other paths answer as usual.
        server = SupplierTests.serve(tmp.newFolder(), "netease/getUserInfo.imUid-20001", "{\"success\":false}");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AccountPrefs.saveAccount("winwu-10001");
        AccountPrefs.saveToken("t");
        GoodsChatDto goods = new GoodsChatDto();
        goods.userId = "10001";
        goods.supplierId = "20001";
        ChatLauncher.start(screen, goods);
        // The supplier lookup is still made; only the reply stops the chat.
        assertEquals("20001", last(server, "netease/getUserInfo").getString("imUid"));
        settle();
        // After the posted work has run, no chat was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A goods card from a chat names only the supplier; with no IM login saved, the chat still opens with that supplier. */
    @Test
    public void goodsCardWithoutSavedImLoginOpensTheSuppliersChat() throws Exception {
        server = SupplierTests.serve();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsChatDto goods = new GoodsChatDto();
        // userId is left unset, yet the launcher logs in as 10001 and saves that account, as the
        // assertion below checks.
        goods.supplierId = "20001";
        ChatLauncher.start(screen, goods);
        // The chat opens only after the lookups, so the test polls without consuming the intent.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("winwu-10001", AccountPrefs.getAccount());
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("winwu-20001", chat.getStringExtra(MessageActivity.EXTRA_ACCOUNT));
        // The chat title comes from the supplier lookup's reply in the served data.
        assertEquals("示例鞋业", chat.getStringExtra(MessageActivity.EXTRA_TITLE));
    }

    /** Picking a friend opens the chat and closes the contact screens behind it. */
    @Test
    public void pickingAFriendOpensTheChatAndClosesTheContactScreens() throws Exception {
        // The friend is added directly through the SDK's FriendService; this test starts no
        // server.
        NIMClient.getService(FriendService.class).ackAddFriendRequest("winwu-20001", true);
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().visible().get();
        contacts.findViewById(R.id.ll_good_friend).performClick();
        Intent next = shadowOf(contacts).getNextStartedActivity();
        GoodFriendListActivity friends = Robolectric.buildActivity(GoodFriendListActivity.class, next).setup().visible().get();
        // The friend list is the first child of the contact_fragment container.
        ListView list = (ListView) ((ViewGroup) friends.findViewById(R.id.contact_fragment)).getChildAt(0);
        // getView is called directly, so the row's text is read without laying out the list.
        assertEquals("winwu-20001", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals("winwu-20001", chat.getStringExtra(MessageActivity.EXTRA_ACCOUNT));
        // Both the friend list and the contact list are finishing, so going back from the chat
        // does not return to them.
        assertTrue(friends.isFinishing());
        assertTrue(contacts.isFinishing());
    }

    /** Accepting a friend request makes the friend and puts the answer in place of the buttons. */
    @Test
    public void acceptedFriendRequestShowsItsAnswerInsteadOfTheButtons() throws Exception {
        // An add-friend system message from winwu-20002 to the logged-in winwu-10001, handed to
        // the detail screen as an extra.
        SystemMessage request = new SystemMessage(1, SystemMessageType.AddFriend, "winwu-20002", "winwu-10001", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamVerifyDetailActivity.class).putExtra("EXTRA_SYSTEM_MESSAGE", request);
        TeamVerifyDetailActivity detail = Robolectric.buildActivity(TeamVerifyDetailActivity.class, intent).setup().visible().get();
        // The agree button is shown before the answer.
        assertTrue(detail.findViewById(R.id.tv_agree).isShown());
        detail.findViewById(R.id.tv_agree).performClick();
        settle();
        // Acceptance is checked in the SDK's friend list first, then on the screen.
        assertTrue(NIMClient.getService(FriendService.class).getFriendAccounts().contains("winwu-20002"));
        assertEquals("已同意", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // Both buttons are hidden after acceptance; isShown is false when a view or any parent is
        // not visible.
        assertFalse(detail.findViewById(R.id.tv_agree).isShown() || detail.findViewById(R.id.tv_reject).isShown());
    }

    /** The name tab searches by the typed name; a found user gets the friend request; an empty name sends nothing. */
    @Test
    public void addFriendSearchesByNameAndSendsTheRequest() throws Exception {
        server = SupplierTests.serve();
        AddFriendActivity screen = Robolectric.buildActivity(AddFriendActivity.class).setup().visible().get();
        // settle lets the screen finish the work it posted during setup before the menu click.
        settle();
        shadowOf(screen).clickMenuItem(R.id.option_search_friend);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        // An empty keyword gives only the toast, and no search request is sent.
        assertTrue(sent(server, "netease/searchUser").isEmpty());

        ((EditText) screen.findViewById(R.id.et_search_key)).setText("温州");
        shadowOf(screen).clickMenuItem(R.id.option_search_friend);
        JSONObject search = last(server, "netease/searchUser");
        // The keyword goes out exactly as typed, with type 1.
        assertEquals("1", search.getString("type"));
        assertEquals("温州", search.getString("keyword"));
        ListView found = (ListView) screen.findViewById(R.id.lv_search_result);
        // The served data holds one user for that keyword.
        await(() -> found.getAdapter().getCount() == 1);

        found.performItemClick(null, 0, 0);
        JSONObject request = last(server, "netease/addFriend");
        // imUid is the logged-in user and imFUid is the found user 20001.
        assertEquals("10001", request.getString("imUid"));
        assertEquals("20001", request.getString("imFUid"));
        assertEquals("1", request.getString("type"));
        // The confirmation toast comes after the server's answer, so it is polled.
        await(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Searches depth-first in child order and returns the first ListView or null; a found
     * ListView's own children are not searched.
     */
    private static ListView firstList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike OrdersTests.withText, visibility is not checked here, so a hidden view with the text
     * can be returned.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
