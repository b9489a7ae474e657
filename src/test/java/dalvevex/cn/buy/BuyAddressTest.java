/*
 * Tests the address book screens against a local shop server: listing, adding, reloading after a
 * save, deleting, opening an address, and checking input. Most tests start the server and open the
 * book through openAddressBook(), which waits until two addresses are listed. They then check the
 * JSON form of the first request to an address path, or the screen that a click starts. One test
 * serves a custom data folder to get an empty answer, and stop() shuts down whichever server the
 * test started.
 */
package dalvevex.cn.buy;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Address_EditActivity;
import dalvevex.cn.activity.cn.Address_IncreasedActivity;
import dalvevex.cn.activity.cn.Address_ManageActivity;
import dalvevex.cn.model.cn.Address;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book lists the stand-in's addresses, and a new address is sent as typed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyAddressTest {
    /**
     * Holds a per-test data folder for servers built from custom answers.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test, either directly or through openAddressBook(), so stop() shuts that server
     * down.
     */
    private ShopServer server;

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    @Test
    public void listsAddressesDefaultFirstAndSendsANewOne() throws Exception {
        final Address_ManageActivity manage = openAddressBook();
        final ListView list = (ListView) manage.findViewById(R.id.manage_listview);
        // Loading the book sends the logged-in phone.
        assertEquals("13800000000", BuyTests.form(server, "address/findaddress").getString("loginphone"));
        // The adapter's first row is expected to be 李四's address.
        assertEquals("李四", ((Address) list.getAdapter().getItem(0)).getConsignee());
        BuyTests.png(manage, "buy-addresses");

        manage.findViewById(R.id.address_manage_add).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(Address_IncreasedActivity.class.getName(), next.getComponent().getClassName());
        Address_IncreasedActivity add = Robolectric.buildActivity(Address_IncreasedActivity.class, next).setup().get();
        // The region is typed as one field with parts split by spaces: 广东省 深圳市 福田区 is expected to
        // be sent as city 深圳市 and area 福田区.
        type(add, "王五", "13700000000", "广东省 深圳市 福田区", "深南大道3号");
        add.findViewById(R.id.address_modify_save).performClick();

        JSONObject form = BuyTests.form(server, "address/addaddress");
        // The address is sent as a JSON string inside the form field addre, so it is parsed a
        // second time here.
        JSONObject addre = new JSONObject(form.getString("addre"));
        assertEquals("王五", addre.getString("consignee"));
        assertEquals("13700000000", addre.getString("mobile"));
        assertEquals("深圳市", addre.getString("city"));
        assertEquals("福田区", addre.getString("area"));
        assertEquals("深南大道3号", addre.getString("addressdetail"));
        assertEquals("13800000000", form.getString("loginphone"));
        // Saving closes the add screen once the server answers.
        BuyTests.await(add::isFinishing);
    }

    /** A saved address reloads the book; while the answer is on its way the list is told its rows went, so it never counts more rows than its adapter holds. */
    @Test
    public void savedAddressReloadKeepsTheListInStepWithItsRows() throws Exception {
        final Address_ManageActivity manage = openAddressBook();
        final ListView list = (ListView) manage.findViewById(R.id.manage_listview);
        Intent saved = new Intent("Address_ManageActivity_Update").putExtra("Update", true);
        // The sync send runs the book's receiver before returning, so the checks below see the
        // state while the reload is still under way.
        LocalBroadcastManager.getInstance(manage).sendBroadcastSync(saved);
        // The rows are cleared at once, and the list's own count must match, which shows the list
        // was told about the change.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // The reload then brings both addresses back.
        BuyTests.await(() -> list.getAdapter().getCount() == 2);
    }

    /** A row's delete tap reaches the book within the app, which asks the server to delete that address; no app-wide receiver hears the book's action. */
    @Test
    public void deleteTapDeletesThatAddressThroughTheAppAlone() throws Exception {
        final Address_ManageActivity manage = openAddressBook();
        final ListView list = (ListView) manage.findViewById(R.id.manage_listview);
        // Row 1's delete button; its address id is expected to be 8001.
        list.getAdapter().getView(1, null, list).findViewById(R.id.address_manage_delete).performClick();
        assertEquals("8001", new JSONObject(BuyTests.form(server, "address/deleteaddress").getString("addre")).getString("id"));
        // The book's update action has no receiver registered on the application, which shows the
        // update goes only through the local broadcast manager.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("Address_ManageActivity_Update")).isEmpty());
    }

    /** Tapping an address's consignee opens that address's page, which shows it. */
    @Test
    public void addressRowOpensItsAddressPage() throws Exception {
        final Address_ManageActivity manage = openAddressBook();
        final ListView list = (ListView) manage.findViewById(R.id.manage_listview);
        View name = list.getAdapter().getView(1, null, list).findViewById(R.id.address_manage_username);
        // A tap on the name goes to the row part that handles it.
        View tapped = (View) name.getParent();
        assertEquals(R.id.top_layout, tapped.getId());
        tapped.performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(Address_EditActivity.class.getName(), next.getComponent().getClassName());
        final Address_EditActivity page = Robolectric.buildActivity(Address_EditActivity.class, next).setup().get();
        // The opened page asks for the details of the same address, id 8001.
        assertEquals("8001", new JSONObject(BuyTests.form(server, "address/addressdetail").getString("address")).getString("id"));
        BuyTests.await(() -> ((TextView) page.findViewById(R.id.address_edit_username)).getText().toString().equals("张三"));
    }

    /** An address the server no longer has comes back as an empty list; its page stays open with empty fields. */
    @Test
    public void anAddressNoLongerThereLeavesItsPageEmpty() throws Exception {
        // A data folder whose only answer for address 8009's details is a success with an empty
        // return_context list.
        server = BuyTests.serve(MainShop.dataWith(tmp.newFolder("data"), "address/addressdetail.id-8009",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[]}"));
        Address_EditActivity page = Robolectric.buildActivity(Address_EditActivity.class,
                new Intent().putExtra("addreid", "8009")).setup().get();
        // Waits until the details request has arrived, and settle then lets its answer be handled.
        BuyTests.form(server, "address/addressdetail");
        BuyTests.settle();
        // An empty answer neither closes the page nor fills in its fields.
        assertFalse(page.isFinishing());
        assertEquals("", ((TextView) page.findViewById(R.id.address_edit_username)).getText().toString());
    }

    @Test
    public void incompleteOrShortPhoneIsRefusedWithoutARequest() throws Exception {
        server = BuyTests.serve();
        Address_IncreasedActivity add = Robolectric.buildActivity(Address_IncreasedActivity.class).setup().get();
        // A seven-digit phone is refused with a toast saying the number is wrong.
        type(add, "王五", "1370000", "广东省 深圳市 福田区", "深南大道3号");
        add.findViewById(R.id.address_modify_save).performClick();
        assertEquals("你输入的号码不正确", ShadowToast.getTextOfLatestToast());
        // An empty name is refused with a toast saying the fields cannot be empty.
        type(add, "", "13700000000", "广东省 深圳市 福田区", "深南大道3号");
        add.findViewById(R.id.address_modify_save).performClick();
        assertEquals("填写信息不能为空", ShadowToast.getTextOfLatestToast());
        BuyTests.settle();
        // Neither refusal may reach the server.
        assertTrue(BuyTests.sent(server, "address/addaddress").isEmpty());
    }

    /** Serves the shop and opens the address book once its two addresses are listed. */
    private Address_ManageActivity openAddressBook() throws Exception {
        server = BuyTests.serve();
        final Address_ManageActivity manage = Robolectric.buildActivity(Address_ManageActivity.class).setup().visible().get();
        final ListView list = (ListView) manage.findViewById(R.id.manage_listview);
        // The adapter is set only after the first answer arrives, so it is checked for null before
        // it is counted.
        BuyTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return manage;
    }

    /**
     * Fills the four fields of the add screen; an empty string leaves that field blank.
     */
    private static void type(Address_IncreasedActivity add, String name, String phone, String region, String detail) {
        ((EditText) add.findViewById(R.id.address_modify_name)).setText(name);
        ((EditText) add.findViewById(R.id.address_modify_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.address_modify_three)).setText(region);
        ((EditText) add.findViewById(R.id.address_modify_detailed_address)).setText(detail);
    }
}
