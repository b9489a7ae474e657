/*
 * Tests the retailer registration screens against the server. NewOptimizeRegisterActivity requests
 * channels and shop types when it opens. It then asks for an SMS code, uploads a shop photo taken
 * through the camera intent, and posts the form with the photo's URL. Without a referrer phone it
 * first asks for confirmation in a dialog. fillForm and shootShopPhoto are shared steps; fillForm
 * sets every field except the login phone and the referrer. The later tests cover the member
 * login's registration screen with its category grid, and the store-completion screen whose four
 * pickers each choose from a dialog.
 */
package dalvevex.cn.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.LoginErrorActivity;
import dalvevex.cn.activity.cn.LoginPerfectActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Member_Login_Activity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.NewOptimizeRegisterActivity;
import dalvevex.cn.activity.cn.RegisterActivity;
import dalvevex.cn.customview.cn.CamearRegisterPhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering as a retailer from the login screen: SMS code, a shop photo uploaded, the form sent; no-referrer confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {
    private Stand stand;

    /**
     * Stops a started server after each test, even when an assertion failed.
     */
    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void aRetailerRegistersWithAShopPhotoAndWaitsForReview() throws Exception {
        stand = Stand.start();
        NewMember_Login_Activity login = Robolectric.buildActivity(NewMember_Login_Activity.class).setup().get();
        login.findViewById(R.id.login_register_button).performClick();
        NewOptimizeRegisterActivity register = Robolectric.buildActivity(NewOptimizeRegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The channels and shop types are requested on opening; the form sent later carries
        // channelId 1 and shopTypeId 21.
        stand.sent("channel/v2/getChannelsAndShopTypes");
        Stand.settle();

        field(register, R.id.one_first).setText("13900139000");
        register.findViewById(R.id.register_identifyingCode).performClick();
        JSONObject sms = stand.sent("short/sendshortmsg").getJSONObject("form");
        assertEquals("13900139000", sms.getString("mobile"));
        assertEquals("1", sms.getString("type"));
        // The sign is md5(md5(type + "_" + phone + "_" + salt)), here with type 1 and phone
        // 13900139000.
        assertEquals(Stand.md5(Stand.md5("1_13900139000_SIGN_SALT_PLACEHOLDER")), sms.getString("sign"));

        String photoUrl = shootShopPhoto(register, R.id.uploadImage1);
        // The uploaded photo's URL must point at the server's temp folder on its local port.
        assertTrue(photoUrl, photoUrl.startsWith("http://127.0.0.1:" + stand.server.port() + "/temp/"));

        // fillForm leaves the referrer empty. The address-detail field is then given a phone that
        // is sent as introducerPhone, and with a referrer no confirmation dialog appears.
        fillForm(register);
        ((EditText) register.findViewById(R.id.register_address_detailText)).setText("13800138000");
        register.findViewById(R.id.registerButton).performClick();

        JSONObject form = stand.sent("login/regisuserMD5").getJSONObject("form");
        // The form field regis holds JSON text, so it is parsed again to read its members.
        JSONObject regis = new JSONObject(form.getString("regis"));
        assertEquals("13900139000", regis.getString("loginphone"));
        assertEquals("6688", regis.getString("matchcode"));
        // The password is sent doubled MD5, md5(md5("shop1234")).
        assertEquals(Stand.md5(Stand.md5("shop1234")), regis.getString("loginpassword"));
        assertEquals("李四鞋店", regis.getString("storeName"));
        assertEquals("深圳市", regis.getString("cityName"));
        assertEquals("1", regis.getString("channelId"));
        assertEquals("13800138000", regis.getString("introducerPhone"));
        // shopImages is a JSON array in text form. Its first entry pairs the uploaded URL with the
        // shop type id.
        JSONObject image = new JSONArray(form.getString("shopImages")).getJSONObject(0);
        assertEquals(photoUrl, image.getString("imageUrl"));
        assertEquals("21", image.getString("shopTypeId"));
        Stand.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginErrorActivity.class.getName(), next.getComponent().getClassName());
        // A successful submission opens LoginErrorActivity as well, with a submitted-successfully
        // title passed as string_title.
        assertEquals("您的资料已提交成功", next.getStringExtra("string_title"));
    }

    @Test
    public void withoutAReferrerTheConfirmationSendsTheFormAndItsPhotos() throws Exception {
        stand = Stand.start();
        NewOptimizeRegisterActivity register = Robolectric.buildActivity(NewOptimizeRegisterActivity.class).setup().get();
        stand.sent("channel/v2/getChannelsAndShopTypes");
        Stand.settle();
        field(register, R.id.one_first).setText("13900139000");
        String photoUrl = shootShopPhoto(register, R.id.uploadImage1);
        fillForm(register);
        register.findViewById(R.id.registerButton).performClick();
        // Without a referrer, the button only opens a dialog, so nothing has been posted yet.
        Stand.settle();
        assertFalse(stand.wasSent("login/regisuserMD5"));

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's message and both button labels are joined with spaces and compared in one
        // assertion.
        assertEquals("确认提交注册资料？ 确定 取消", ((TextView) confirm.findViewById(R.id.dialog_button_textView)).getText() + " "
                + ((TextView) confirm.findViewById(R.id.dialog_button_button1)).getText() + " " + ((TextView) confirm.findViewById(R.id.dialog_button_button2)).getText());
        // button1 confirms, and only then is the form posted, with the same phone and photo.
        confirm.findViewById(R.id.dialog_button_button1).performClick();
        JSONObject form = stand.sent("login/regisuserMD5").getJSONObject("form");
        assertEquals("13900139000", new JSONObject(form.getString("regis")).getString("loginphone"));
        assertEquals(photoUrl, new JSONArray(form.getString("shopImages")).getJSONObject(0).getString("imageUrl"));
    }

    @Test
    public void aWrongPhoneNumberIsNotSent() throws Exception {
        stand = Stand.start();
        NewOptimizeRegisterActivity register = Robolectric.buildActivity(NewOptimizeRegisterActivity.class).setup().get();
        // Seven digits are too short for a phone number, so the form stops before any request.
        field(register, R.id.one_first).setText("1390013");
        fillForm(register);
        register.findViewById(R.id.registerButton).performClick();
        Stand.settle();

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.wasSent("login/regisuserMD5"));
    }

    @Test
    public void theMemberLoginsRegistrationFormSendsTheChosenCategory() throws Exception {
        stand = Stand.start();
        Member_Login_Activity login = Robolectric.buildActivity(Member_Login_Activity.class).setup().get();
        login.findViewById(R.id.login_register_button).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        android.widget.GridView categories = (android.widget.GridView) register.findViewById(R.id.main_gridView);
        // The grid's cells appear once the categories are loaded. Cell 1 is the second category
        // and is sent as channelId 2.
        Stand.until(() -> categories.getChildCount() > 0);
        assertEquals("男鞋", ((TextView) categories.getChildAt(1).findViewById(R.id.chose_category)).getText().toString());
        shadowOf(categories).performItemClick(1);
        // Rows and values pair by index: phone, the password twice, store, contact, region and
        // street address.
        int[] rows = {R.id.first, R.id.second, R.id.third, R.id.four, R.id.five, R.id.six, R.id.seven};
        String[] values = {"13900139000", "shop1234", "shop1234", "李四鞋店", "李四", "广东省 深圳市 南山区", "科技园路1号"};
        for (int i = 0; i < rows.length; i++) ((EditText) register.findViewById(rows[i]).findViewById(R.id.editText_all)).setText(values[i]);
        ((EditText) register.findViewById(R.id.register_Code)).setText("6688");
        // the form, taller than the screen, scrolls down to its register button; the code button has its word
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.register_identifyingCode)).getText().toString());
        // Walks up the parents of the register button to the nearest ScrollView. The loop ends at
        // null if there is none, and the assertion then fails.
        android.view.ViewParent up = register.findViewById(R.id.registerButton).getParent();
        while (up != null && !(up instanceof android.widget.ScrollView)) up = up.getParent();
        assertTrue(up instanceof android.widget.ScrollView);
        register.findViewById(R.id.registerButton).performClick();

        // This screen posts to users/v2/regisuserMD5, while NewOptimizeRegisterActivity posts to
        // login/regisuserMD5.
        JSONObject regis = new JSONObject(stand.sent("users/v2/regisuserMD5").getJSONObject("form").getString("regis"));
        assertEquals("13900139000", regis.getString("loginphone"));
        assertEquals("2", regis.getString("channelId"));
        // The city sent is the middle word of the region text: 深圳市 from 广东省 深圳市 南山区.
        assertEquals("深圳市", regis.getString("cityName"));
        Stand.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(LoginErrorActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completingTheStoreSendsTheUnderwearShopTypeAndOpensMain() throws Exception {
        stand = Stand.start();
        LoginPerfectActivity perfect = Robolectric.buildActivity(LoginPerfectActivity.class).setup().get();
        // This screen requests the channel path without v2.
        stand.sent("channel/getChannelsAndShopTypes");
        Stand.settle();
        // Each picker opens a dialog, and the test chooses and confirms its first option, so every
        // choice is the first in its list.
        int[] pickers = {R.id.type_layout, R.id.size_layout, R.id.zone_layout, R.id.yearTurnover_layout};
        for (int picker : pickers) {
            perfect.findViewById(picker).performClick();
            Dialog options = ShadowDialog.getLatestDialog();
            shadowOf((ListView) options.findViewById(R.id.listView)).performItemClick(0);
            options.findViewById(R.id.dialog_buttom_check_sure_btn).performClick();
        }
        ((EditText) perfect.findViewById(R.id.brand_value_tv)).setText("示例品牌");
        perfect.findViewById(R.id.save_btn).performClick();

        JSONObject shopInfo = new JSONObject(stand.sent("users/replenishShopInfo").getJSONObject("form").getString("shopInfo"));
        // 31 is the id of the first shop type offered by the type picker.
        assertEquals("31", shopInfo.getString("shopTypeId"));
        assertEquals("示例品牌", shopInfo.getString("mainBrand"));
        // Saving finishes the screen only after the server answers, so the test waits for
        // isFinishing before reading the started intent.
        Stand.until(perfect::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the password, contact, store, region, street and SMS code. The login phone and
     * referrer are left to the caller.
     */
    private static void fillForm(NewOptimizeRegisterActivity register) {
        field(register, R.id.first).setText("shop1234");
        field(register, R.id.second).setText("李四");
        field(register, R.id.third).setText("李四鞋店");
        field(register, R.id.six).setText("广东省 深圳市 南山区");
        ((TextView) register.findViewById(R.id.register_address_text)).setText("科技园路1号");
        ((EditText) register.findViewById(R.id.register_Code)).setText("6688");
    }

    /**
     * Takes a photo for the slot through the screen's chooser and the camera, and waits for its upload.
     * FileProvider keeps the folders of the first test that used it; each test has its own.
     */
    private static String shootShopPhoto(NewOptimizeRegisterActivity register, int slotId) throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The slot is a CamearRegisterPhotoView; tapping it opens the chooser dialog.
        CamearRegisterPhotoView slot = (CamearRegisterPhotoView) register.findViewById(slotId);
        slot.performClick();
        // The chooser dialog's content view holds the option list as its first child. Item 1
        // starts the camera.
        ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(choices).performItemClick(1);
        // The screen starts the camera for a result, so the intent is read from the
        // started-for-result queue.
        Intent camera = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen's private cameraImagePath is where the photo is expected. The test copies a
        // PNG there itself before reporting RESULT_OK.
        String path = ReflectionHelpers.getField(register, "cameraImagePath");
        Files.copy(Paths.get("stubs/shop-data/web/img/goods.png"), Paths.get(path));
        // Delivering RESULT_OK for the camera intent makes the screen upload the file.
        shadowOf(register).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The slot's ImageView tag is set to the uploaded URL once the upload answers, and that
        // URL is returned.
        Stand.until(() -> slot.getImageView().getTag() != null);
        return (String) slot.getImageView().getTag();
    }

    /**
     * Each form row is a layout whose text field has the shared id editText_all, so it is looked
     * up inside the row.
     */
    private static EditText field(NewOptimizeRegisterActivity register, int rowId) {
        return (EditText) register.findViewById(rowId).findViewById(R.id.editText_all);
    }
}
