package dalvevex.cn;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dalvevex.cn.activity.cn.BrandActivity;
import dalvevex.cn.activity.cn.Brand_ZoneActivity;
import dalvevex.cn.activity.cn.Information_SectionActivity;
import dalvevex.cn.activity.cn.UserCollectionActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28, J29, J30: brand street, information sections and favourites filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseBrandsTest {
    private MainShop shop;

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    /** J28: the brand street lists the zones; a zone opens its brands with its id and banner. */
    @Test
    public void brandStreetZonesOpenTheirBrands() throws Exception {
        shop = MainShop.start();
        BrandActivity screen = Robolectric.buildActivity(BrandActivity.class).setup().visible().get();
        final ListView zones = (ListView) screen.findViewById(R.id.finder_brand_listview_listing);
        MainShop.settleUntil(() -> zones.getAdapter() != null && zones.getAdapter().getCount() == 3);
        ListAdapter adapter = zones.getAdapter();
        assertEquals(3, adapter.getCount());
        MainShop.png(screen, "browse-brand-street");
        adapter.getView(1, null, zones).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Brand_ZoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("BrandId"));
    }

    /** J29: one page per category; the first page asks for its category's news from page 1. */
    @Test
    public void informationSectionsLoadTheirCategory() throws Exception {
        shop = MainShop.start();
        Information_SectionActivity screen = Robolectric.buildActivity(Information_SectionActivity.class).setup().visible().get();
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.information_management_pager);
        MainShop.settleUntil(() -> pager.getAdapter() != null && !shop.sent("found/showInfoList").isEmpty());
        assertEquals(2, pager.getAdapter().getCount());
        JSONObject query = shop.sent("found/showInfoList").get(0).getJSONObject("query");
        assertEquals("i1", query.getString("categoryId"));
        assertEquals("1", query.getString("pageNumber"));
        MainShop.png(screen, "browse-information");
    }

    /** J30: the goods tab asks for the user's collected goods (type 1). */
    @Test
    public void favouritesAskForTheUsersGoods() throws Exception {
        shop = MainShop.start();
        UserCollectionActivity screen = Robolectric.buildActivity(UserCollectionActivity.class).setup().visible().get();
        MainShop.settleUntil(() -> !shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect").isEmpty());
        // The four tabs ask at the same time, in no fixed order: one of them is the goods tab (type 1).
        JSONObject form = shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect").stream().map(r -> r.optJSONObject("form"))
                .filter(f -> "1".equals(f.optString("type"))).findFirst().orElse(null);
        assertEquals("10001", form.getString("userId"));
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        MainShop.png(screen, "browse-favourites");
    }
}
