package dalvevex.cn.buy;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.ShareSettingsActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** J33: the share settings show the stand-in's defaults and send the mark-up picked for the goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyShareTest {
    private ShopServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsTheDefaultsAndSendsTheChosenMarkUp() throws Exception {
        server = BuyTests.serve();
        Intent intent = new Intent().putExtra("goodsId", "30001");
        intent.setClassName("dalvevex.cn", ShareSettingsActivity.class.getName());
        final ShareSettingsActivity settings = Robolectric.buildActivity(ShareSettingsActivity.class, intent).setup().visible().get();
        BuyTests.await(() -> "不加价".equals(text(settings, R.id.sharing_settings_price)));
        assertEquals("合成图(多图组合+商品描述)", text(settings, R.id.sharing_settings_default));
        assertEquals("分享", text(settings, R.id.sharing_settings_sizes));
        BuyTests.png(settings, "buy-share-settings");

        settings.findViewById(R.id.share_price).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("加价5元", ((TextView) dialog.findViewById(R.id.share_single_figure_title)).getText().toString());
        dialog.findViewById(R.id.share_single_figure_rl).performClick();
        JSONObject sent = BuyTests.form(server, "picShare/update");
        assertEquals("30001", sent.getString("goodsId"));
        assertEquals("5", sent.getString("increasePrice"));
        BuyTests.await(() -> "加价5元".equals(text(settings, R.id.sharing_settings_price)));
    }

    private static String text(ShareSettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
