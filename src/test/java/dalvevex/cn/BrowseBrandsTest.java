package dalvevex.cn;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dalvevex.cn.activity.cn.BrandActivity;
import dalvevex.cn.activity.cn.Comment_ParticularsActivity;
import dalvevex.cn.activity.cn.News_DetailsActinity;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import dalvevex.cn.activity.cn.Brand_ZoneActivity;
import dalvevex.cn.activity.cn.Information_SectionActivity;
import dalvevex.cn.activity.cn.UserCollectionActivity;
import qiso.czc.activity.czc_version10.FavoritesActivity;
import qiso.czc.customview.czc_version10.PullToRefreshListView;
import qiso.czc.fragment.czc_version10.CollectionBrandFragment;
import qiso.czc.fragment.czc_version10.CollectionCompanyFragment;
import qiso.czc.fragment.czc_version10.CollectionGoodsFragment;
import qiso.czc.fragment.czc_version10.CollectionInformationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28, J29, J30: brand street, information sections, news comments and favourites filled from the stand-in. */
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

    /** J29: a news page sends the comment typed on it; its comments page lists the comments and sends one typed there. */
    @Test
    public void newsCommentsSendWhatIsTyped() throws Exception {
        shop = MainShop.start();
        News_DetailsActinity news = shop.open(News_DetailsActinity.class, new Intent().putExtra("Information_details_id", "n1"));
        final TextView reviews = (TextView) news.findViewById(R.id.read_tv);
        MainShop.settleUntil(() -> reviews.getText().toString().equals("2"));
        news.findViewById(R.id.write_et).performClick();
        final EditText typed = (EditText) news.findViewById(R.id.write_comment_et);
        typed.setText("请问有现货吗");
        news.findViewById(R.id.send_tv).performClick();
        MainShop.settleUntil(() -> typed.getText().length() == 0);
        JSONObject form = shop.sent("found/addInfoCommment").get(0).getJSONObject("form");
        assertEquals("n1", form.getString("infoId"));
        assertEquals("13800138000", form.getString("userId"));
        assertEquals("请问有现货吗", form.getString("commentText"));
        reviews.performClick();
        Comment_ParticularsActivity page = shop.open(Comment_ParticularsActivity.class, shadowOf(news).getNextStartedActivity());
        final GridView rows = ((PullToRefreshGridView) page.findViewById(R.id.comment_particulars_listview)).getRefreshableView();
        MainShop.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("n1", shop.sent("found/InfoCommmentList").get(0).getJSONObject("form").getString("infoId"));
        page.findViewById(R.id.comment_particulars_et).performClick();
        ((EditText) page.findViewById(R.id.write_comment)).setText("已下单，谢谢");
        page.findViewById(R.id.sends_tv).performClick();
        MainShop.settleUntil(() -> shop.sent("found/InfoCommmentList").size() == 2);
        JSONObject query = shop.sent("found/addInfoCommment").get(1).getJSONObject("query");
        assertEquals("n1", query.getString("infoId"));
        assertEquals("已下单，谢谢", query.getString("commentText"));
        MainShop.png(page, "browse-news-comments");
    }

    /** J30: each favourites tab asks for its kind and shows it; cancelling a news item sends that item's id. */
    @Test
    public void favouritesTabsShowTheirKindAndCancelTheChosenItem() throws Exception {
        shop = MainShop.start();
        UserCollectionActivity screen = shop.open(UserCollectionActivity.class);
        MainShop.settleUntil(() -> shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect").size() == 4
                && rows(screen, CollectionInformationFragment.class).getCount() == 2);
        // The four tabs ask at the same time, in no fixed order, each with its own type.
        List<String> types = new ArrayList<>();
        for (JSONObject sent : shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect")) {
            types.add(sent.getJSONObject("form").getString("type"));
            assertEquals("10001", sent.getJSONObject("form").getString("userId"));
        }
        Collections.sort(types);
        assertEquals(Arrays.asList("1", "2", "3", "4"), types);
        assertEquals("纯棉毛巾", firstName(screen, CollectionGoodsFragment.class));
        assertEquals("星光童鞋", firstName(screen, CollectionBrandFragment.class));
        assertEquals("示例服饰厂", firstName(screen, CollectionCompanyFragment.class));
        assertEquals("秋冬童鞋订货会开幕", firstName(screen, CollectionInformationFragment.class));
        MainShop.png(screen, "browse-favourites");
        ListAdapter news = rows(screen, CollectionInformationFragment.class);
        news.getView(0, null, new ListView(screen)).findViewById(R.id.more_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_collection_btn).performClick();
        MainShop.settleUntil(() -> !shop.sent("usercollect/brandAndCompanyNoCollect").isEmpty());
        JSONObject query = shop.sent("usercollect/brandAndCompanyNoCollect").get(0).getJSONObject("query");
        assertEquals("n1", query.getString("contentId"));
        assertEquals("4", query.getString("type"));
        assertEquals(1, news.getCount());
    }

    /** J30: the goods favourites screen lists the user's goods; in edit mode the ticked goods are cancelled together. */
    @Test
    public void favouriteGoodsCancelTheTickedOnes() throws Exception {
        shop = MainShop.start();
        FavoritesActivity screen = shop.open(FavoritesActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.favorites_listView);
        MainShop.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("13800138000", shop.sent("usercollect/showusercollectProduct").get(0).getJSONObject("form").getString("loginphone"));
        screen.findViewById(R.id.favorites_editText).performClick();
        MainShop.settleUntil(() -> true);
        View box = list.getChildAt(1).findViewById(R.id.favorites_listView_checkbox);
        assertTrue(box.isShown());
        box.performClick();
        screen.findViewById(R.id.favorites_btn).performClick();
        MainShop.settleUntil(() -> !shop.sent("usercollect/cancelusercollectProduct").isEmpty());
        JSONObject form = shop.sent("usercollect/cancelusercollectProduct").get(0).getJSONObject("form");
        assertEquals("[\"5001\"]", form.getString("productlist"));
        assertEquals("10001", form.getString("userId"));
        MainShop.png(screen, "browse-favourite-goods");
    }

    /** The rows of one favourites tab (the list's own adapter, without the pull-to-refresh header). */
    private static ListAdapter rows(UserCollectionActivity screen, Class<?> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab && f.getView() != null) {
                ListAdapter adapter = ((PullToRefreshListView) f.getView().findViewById(R.id.listView)).getRefreshableView().getAdapter();
                return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    private static String firstName(UserCollectionActivity screen, Class<?> tab) {
        return ((TextView) rows(screen, tab).getView(0, null, new ListView(screen)).findViewById(R.id.name_tv)).getText().toString();
    }
}
