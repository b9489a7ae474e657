/*
 * Opens the rules page once for each rule type in a table and checks the title and the URL loaded
 * into its WebView. Types that map to API pages are expected under the server's controller/app/
 * URL, and static pages under the server's root. A server is started before each test and stopped
 * after it, and the page from the last case is saved as a picture.
 */
package dalvevex.cn.browse;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.PresellRuleActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules page shows the stand-in's page of each rule type under its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseRulePagesTest {
    private ShopServer server;

    @Before
    public void app() throws Exception {
        // Each test gets a fresh server built from the shipped data.
        server = MainShop.serve(new java.io.File("stubs/shop-data"));
    }

    @After
    public void stop() throws Exception {
        MainShop.stop(server);
    }

    @Test
    public void eachRuleTypeLoadsItsPage() throws Exception {
        // Static rule pages are served from the server's root, so the API suffix is cut off the
        // API URL.
        String host = server.apiUrl().replace("controller/app/", "");
        // Each case is the type extra, the expected title, and the expected start of the loaded
        // URL.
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
        // Declared outside the loop so the last case's screen is still there for the picture.
        PresellRuleActivity screen = null;
        for (String[] c : cases) {
            // AnnouncementInformation is given in every case; only the notice type uses it, as
            // noticeId=9.
            Intent intent = new Intent().putExtra("PresellRuleActivity", c[0]).putExtra("AnnouncementInformation", "9");
            screen = Robolectric.buildActivity(PresellRuleActivity.class, intent).setup().visible().get();
            assertEquals(c[1], ((TextView) screen.findViewById(R.id.custom_title)).getText().toString());
            String loaded = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
            // Only the start of the URL is compared, because the loaded URL can carry more after
            // the prefix; the type is the failure message, so a failure names its case.
            assertEquals(c[0], true, loaded.startsWith(c[2]));
        }
        MainShop.png(screen, "browse-rule-page");
    }

}
