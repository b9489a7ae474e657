/*
 * Checks the sharing flow against the local shop server: the share settings screen's loaded
 * defaults and the mark-up it posts, and the share-picture dialog opened from goods 30001's page.
 * Each test serves the default data and stops the server in @After. The dialogs are read through
 * ShadowDialog.getLatestDialog, so the dialog wanted must be the last one shown at the moment it
 * is read. Checks go both to the posted forms and to what the screens or clipboard show
 * afterwards.
 */
package dalvevex.cn.buy;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.content.ClipboardManager;
import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.ProductActivity;
import dalvevex.cn.activity.cn.ShareSettingsActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The share settings show the stand-in's defaults and send the mark-up picked for the goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyShareTest {
    private ShopServer server;

    @After
    public void stop() throws Exception {
        BuyTests.stop(server);
    }

    @Test
    public void showsTheDefaultsAndSendsTheChosenMarkUp() throws Exception {
        server = BuyTests.serve();
        Intent intent = new Intent().putExtra("goodsId", "30001");
        intent.setClassName("dalvevex.cn", ShareSettingsActivity.class.getName());
        final ShareSettingsActivity settings = Robolectric.buildActivity(ShareSettingsActivity.class, intent).setup().visible().get();
        // Waits until the price text shows its loaded default; the other two texts are read
        // afterwards without waiting.
        BuyTests.await(() -> "不加价".equals(text(settings, R.id.sharing_settings_price)));
        assertEquals("合成图(多图组合+商品描述)", text(settings, R.id.sharing_settings_default));
        assertEquals("分享", text(settings, R.id.sharing_settings_sizes));
        BuyTests.png(settings, "buy-share-settings");

        // The price row opens a dialog whose first choice is a 5 mark-up; tapping it posts
        // picShare/update, and the screen text changes only after that.
        settings.findViewById(R.id.share_price).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("加价5元", ((TextView) dialog.findViewById(R.id.share_single_figure_title)).getText().toString());
        dialog.findViewById(R.id.share_single_figure_rl).performClick();
        JSONObject sent = BuyTests.form(server, "picShare/update");
        assertEquals("30001", sent.getString("goodsId"));
        assertEquals("5", sent.getString("increasePrice"));
        BuyTests.await(() -> "加价5元".equals(text(settings, R.id.sharing_settings_price)));
    }

    @Test
    public void sharePictureOfTheGoodsIsMadeWithTheChosenTypeAndMarkUp() throws Exception {
        server = BuyTests.serve();
        final ProductActivity product = openGoods30001();
        Dialog picture = sharePicture(product);
        // The check image inside twoCheckLayout selects share type 2, as the posted form confirms.
        View single = picture.findViewById(R.id.twoCheckLayout).findViewById(R.id.checkImg);
        single.performClick();
        // share_5_price sets the mark-up before shareBtn sends the request.
        picture.findViewById(R.id.share_5_price).performClick();
        picture.findViewById(R.id.shareBtn).performClick();
        JSONObject sent = BuyTests.form(server, "picShare/generateSharePic");
        assertEquals("30001", sent.getString("goodsId"));
        assertEquals("2", sent.getString("shareType"));
        assertEquals("5", sent.getString("increasePrice"));
        // the description is left for pasting into the app shared to
        BuyTests.await(() -> {
            ClipboardManager clip = (ClipboardManager) product.getSystemService(Context.CLIPBOARD_SERVICE);
            return clip.getText() != null && clip.getText().toString().startsWith("帆布休闲鞋 批发价");
        });
        BuyTests.settle();
    }

    /**
     * An 11-digit mark-up typed into the custom field must leave the share-picture dialog showing.
     */
    @Test
    public void aMarkUpTooLongForTheCountLeavesTheSharePictureOpen() throws Exception {
        server = BuyTests.serve();
        Dialog picture = sharePicture(openGoods30001());
        android.widget.EditText custom = (android.widget.EditText) picture.findViewById(R.id.share_price_custom);
        custom.setText("12345678901");
        BuyTests.settle();
        assertTrue(picture.isShowing());
    }

    /**
     * Waits for the goods name, so the share button is clicked on a page that has already loaded.
     */
    private static ProductActivity openGoods30001() throws Exception {
        Intent open = new Intent().putExtra("Good_Id", "30001");
        open.setClassName("dalvevex.cn", ProductActivity.class.getName());
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class, open).setup().visible().get();
        BuyTests.await(() -> BuyTests.texts(product.getWindow().getDecorView()).contains("帆布休闲鞋"));
        return product;
    }

    /** The share-picture dialog of the goods page's share button. */
    private static Dialog sharePicture(ProductActivity product) throws Exception {
        // The share click must be the last thing to open a dialog before the read, or
        // getLatestDialog returns some other dialog.
        product.findViewById(R.id.title_share1).performClick();
        BuyTests.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Unlike BuyProductTest's helper, this one casts directly and fails on a missing view.
     */
    private static String text(ShareSettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
