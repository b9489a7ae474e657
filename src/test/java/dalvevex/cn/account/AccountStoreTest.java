/*
 * Tests the store profile and store picture screens against a local shop server started per test
 * from the shipped data. Each test reads what the screen shows, acts on it, and then checks the
 * form of the first request the server got at a path, the saved preferences, or the activity that
 * was started. The edit test has to wait for the profile to load before editing, and every test
 * must stop its server afterwards.
 */
package dalvevex.cn.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Address_ManageActivity;
import dalvevex.cn.activity.cn.ClipImageActivity;
import dalvevex.cn.activity.cn.User_Set_Store_InformationActivity;
import dalvevex.cn.activity.cn.User_Set_Store_newInformationActivity;
import qiso.czc.fragment.czc_version10.NewUserFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store profile from the stand-in, edited and saved; a new store picture cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    /**
     * Set by each test when it starts the server; stays null if a test fails before that, which
     * stop() allows for.
     */
    private Stand stand;

    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void theStoreProfileIsShownEditedAndSaved() throws Exception {
        // The server has to be running before the screen is built, because the screen asks for the
        // profile as soon as it opens.
        stand = Stand.start();
        User_Set_Store_newInformationActivity store = Robolectric.buildActivity(User_Set_Store_newInformationActivity.class).setup().get();
        // The shop name row is the view with id two, and its value is that row's storeText; row
        // one holds the owner's name.
        TextView shopName = (TextView) store.findViewById(R.id.two).findViewById(R.id.storeText);
        // The name arrives after the profile request answers, so the test waits until it is no
        // longer empty before checking it.
        Stand.until(() -> shopName.getText().length() > 0);
        assertEquals("示例便利店", shopName.getText().toString());
        assertEquals("张三", text(store, R.id.one, R.id.storeText));

        // The edit button reveals each row's input, which is prefilled with the shown value.
        store.findViewById(R.id.user_set_store_edit).performClick();
        EditText shopNameInput = (EditText) store.findViewById(R.id.two).findViewById(R.id.editText_store);
        assertEquals(View.VISIBLE, shopNameInput.getVisibility());
        assertEquals("示例便利店", shopNameInput.getText().toString());
        shopNameInput.setText("示例鞋店");
        store.findViewById(R.id.commit_button).performClick();

        // The first updateUserMess request to arrive; its form holds every profile field, not only
        // the one that was changed.
        JSONObject sent = stand.sent("users/v2/updateUserMess").getJSONObject("form");
        assertEquals("示例鞋店", sent.getString("storeName"));
        assertEquals("张三", sent.getString("userName"));
        // The shop size was not touched, so the test expects it to be sent as loaded.
        assertEquals("50-100平米", sent.getString("shopSize"));
        // The screen closes once the save succeeds; only after that is the new name expected in
        // the preferences.
        Stand.until(store::isFinishing);
        assertEquals("示例鞋店", Stand.prefs().getString("storeName", ""));
    }

    /** A store account's information screen shows its address-management row, which opens the address list. */
    @Test
    public void storeInformationAddressRowOpensTheAddressList() throws Exception {
        stand = Stand.start();
        // A static flag that decides whether the address management row is shown; the finally
        // block resets it so the next test does not see a store account.
        NewUserFragment.isStoreAccount = true;
        try {
            User_Set_Store_InformationActivity store = Robolectric.buildActivity(User_Set_Store_InformationActivity.class).setup().visible().get();
            View root = store.getWindow().getDecorView();
            // Without a measure and layout pass every view has height 0, and the height check
            // below would fail.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            View manage = store.findViewById(R.id.user_set_store_mangeLayout);
            assertTrue(manage.isShown() && manage.getHeight() > 0);
            manage.performClick();
            assertEquals(Address_ManageActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        } finally {
            NewUserFragment.isStoreAccount = false;
        }
    }

    @Test
    public void aCroppedStorePictureIsUploadedAndSaved() throws Exception {
        stand = Stand.start();
        // The saved account is sent as the upload's userid.
        Stand.prefs().edit().putString("userAccount", "13800138000").commit();
        // The clip screen reads the picture to crop from the file path in its PhotoPath extra.
        Intent open = new Intent().putExtra("PhotoPath", new File("stubs/shop-data/web/img/avatar.png").getAbsolutePath());
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, open).setup().visible().get();
        clip.findViewById(R.id.btn_save).performClick();

        JSONObject sent = stand.sent("users/uploadimg").getJSONObject("form");
        assertEquals("13800138000", sent.getString("userid"));
        // The uploaded picture's URL has to point at this server's /temp/ folder on its own port;
        // the assertion message shows the actual URL when it does not.
        assertTrue(sent.getString("imgUrl"), sent.getString("imgUrl").startsWith("http://127.0.0.1:" + stand.server.port() + "/temp/"));
        Stand.until(clip::isFinishing);
        // No dialog may still be showing once the screen has closed, so any progress dialog has to
        // be dismissed by then.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    /**
     * Reads the text of view id inside the row view rowId.
     */
    private static String text(android.app.Activity screen, int rowId, int id) {
        return ((TextView) screen.findViewById(rowId).findViewById(id)).getText().toString();
    }
}
