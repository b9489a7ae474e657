package dalvevex.cn.browse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.PresellRuleActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J38: the rules page shows the stand-in's page of each rule type under its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseRulePagesTest {
    private ShopServer server;

    /** The application-like object and saved test URL the app's start gives, made here while that chain is kept out of the build. */
    @Before
    public void app() throws Exception {
        new ImageLoaderApplication(RuntimeEnvironment.getApplication(), 0, false, 0, 0, null, null, null, null);
        server = ShopServer.start(0, new java.io.File("stubs/shop-data"));
        RuntimeEnvironment.getApplication().getSharedPreferences("shareData", Context.MODE_PRIVATE).edit()
                .putString("testUrl", server.apiUrl()).commit();
        ApiConfig.baseUrl = server.apiUrl();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachRuleTypeLoadsItsPage() throws Exception {
        String host = server.apiUrl().replace("controller/app/", "");
        String[][] cases = {
                {"1", "示例商城注册协议", server.apiUrl() + "adRelease/protocol"},
                {"2", "示例商城隐私政策", server.apiUrl() + "adRelease/privacyPolicy"},
                {"4", "支付说明", server.apiUrl() + "credit/productDesc"},
                {"shareDialog", "分享说明", host + "jsp/rule/share-rule.html"},
                {"SpellGroupIntroduced", "开团玩法", host + "jsp/superadmin/groupbuyActivity/group_rule.jsp"},
                {"BusinessHomeActivity", "公告信息", server.apiUrl() + "companynotice/getNoticeContent?noticeId=9"},
                // Any other type falls back to the pre-sale rules.
                {"unknown", "预售规则", server.apiUrl() + "goods/getPresellRuleH5?channelId="},
        };
        PresellRuleActivity screen = null;
        for (String[] c : cases) {
            Intent intent = new Intent().putExtra("PresellRuleActivity", c[0]).putExtra("AnnouncementInformation", "9");
            screen = Robolectric.buildActivity(PresellRuleActivity.class, intent).setup().visible().get();
            assertEquals(c[1], ((TextView) screen.findViewById(R.id.custom_title)).getText().toString());
            String loaded = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(c[0], true, loaded.startsWith(c[2]));
        }
        png(screen, "browse-rule-page");
    }

    private static void png(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
