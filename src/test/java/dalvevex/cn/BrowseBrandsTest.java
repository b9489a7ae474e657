/*
 * Robolectric tests for the brand street, brand zones, brand selections, information sections,
 * news comments and favourites. Each test starts a MainShop server and opens a screen, either
 * directly or with shop.open, then waits with MainShop.settleUntil until the lists hold the
 * expected rows. It then checks the rows shown and the requests the screen sent, which
 * shop.sent(path) returns as JSON objects with a "query" or "form" part. Clicks are followed by
 * taking the intent the screen started and opening its activity, and many steps save a screenshot
 * with MainShop.png. Some tests use startWith to give one request a different reply, such as an
 * empty profile or a second page. The stop method after each test shuts the started server down.
 */
package dalvevex.cn;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvevex.cn.activity.cn.BrandActivity;
import dalvevex.cn.activity.cn.BrandOptimization_Activity;
import dalvevex.cn.activity.cn.BrandShowActivity;
import dalvevex.cn.activity.cn.BrandUnderwear_Activity;
import dalvevex.cn.activity.cn.BrandWeekly_Activity;
import dalvevex.cn.activity.cn.BusinessHomeActivity;
import dalvevex.cn.activity.cn.Company_ProfileActivity;
import dalvevex.cn.activity.cn.Finder_BrandActivity;
import dalvevex.cn.activity.cn.Finder_Brand_WordActivity;
import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import dalvevex.cn.activity.cn.MainActivity;
import dalvevex.cn.activity.cn.Comment_ParticularsActivity;
import dalvevex.cn.activity.cn.News_DetailsActinity;
import dalvevex.cn.customview.cn.PullToRefreshGridView;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Brand street, information sections, news comments and favourites filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseBrandsTest {
    /**
     * Each startWith call gets a new folder from here, and JUnit removes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test, so stop() can shut down whichever server it started.
     */
    private MainShop shop;

    @After
    public void stop() {
        // The null check covers a test that failed before its server was started.
        if (shop != null) shop.stop();
    }

    /** The brand street lists the zones; a zone opens its brands with its id and banner. */
    @Test
    public void brandStreetZonesOpenTheirBrands() throws Exception {
        shop = MainShop.start();
        BrandActivity screen = Robolectric.buildActivity(BrandActivity.class).setup().visible().get();
        final ListView zones = (ListView) screen.findViewById(R.id.finder_brand_listview_listing);
        // Replies arrive off the main thread, so the adapter is read only once it holds the three
        // zones.
        MainShop.settleUntil(() -> zones.getAdapter() != null && zones.getAdapter().getCount() == 3);
        ListAdapter adapter = zones.getAdapter();
        assertEquals(3, adapter.getCount());
        MainShop.png(screen, "browse-brand-street");
        // Row 1 is the second zone; its click starts Brand_ZoneActivity with that zone's id, a2,
        // as BrandId.
        adapter.getView(1, null, zones).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Brand_ZoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("BrandId"));
        Brand_ZoneActivity zone = shop.open(Brand_ZoneActivity.class, next);
        final GridView brands = (GridView) zone.findViewById(R.id.brand_all_);
        // The zone's brand grid is filled by its own request, awaited here until it holds two
        // brands.
        MainShop.settleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        MainShop.png(zone, "browse-brand-zone");
    }

    /** A zone lists its brands by letter range (none from F to J); a brand opens its goods, its details its company's brands, each request with the chosen id. */
    @Test
    public void zoneBrandOpensItsGoodsAndItsCompanysBrands() throws Exception {
        shop = MainShop.start();
        Brand_ZoneActivity zone = shop.open(Brand_ZoneActivity.class, new Intent().putExtra("BrandId", "a2").putExtra("ImgUrl", ""));
        final GridView brands = (GridView) zone.findViewById(R.id.brand_all_);
        MainShop.settleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        // The zone's first request asks for brands of area a2 starting at letter a; the index
        // buttons below then ask for other ranges.
        JSONObject query = shop.sent("found/showAreaBrands").get(0).getJSONObject("query");
        assertEquals("a2", query.getString("areaId"));
        assertEquals("a", query.getString("begin"));
        zone.findViewById(R.id.brand_list_tv1).performClick();
        // The second request is awaited first, and then settle lets its empty reply reach the grid
        // before the count of 0 is checked; the grid still held 2 before.
        MainShop.settleUntil(() -> shop.sent("found/showAreaBrands").size() == 2);
        query = shop.sent("found/showAreaBrands").get(1).getJSONObject("query");
        assertEquals("f", query.getString("begin"));
        assertEquals("j", query.getString("end"));
        MainShop.settle();
        assertEquals(0, brands.getAdapter().getCount());
        // brand_list_tv asks again for a range with brands, the third request, and the grid fills
        // with two again.
        zone.findViewById(R.id.brand_list_tv).performClick();
        MainShop.settleUntil(() -> shop.sent("found/showAreaBrands").size() == 3);
        MainShop.settleUntil(() -> brands.getAdapter().getCount() == 2);
        // The click on the second brand starts the goods list; that intent is taken from the
        // application's shadow, not the zone's.
        brands.getAdapter().getView(1, null, brands).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List_InformationGoodsActivity goods = shop.open(List_InformationGoodsActivity.class, next);
        final GridView grid = (GridView) goods.findViewById(R.id.list_goods_gridview_info);
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // The goods list sends b2 as a form field and the brand header sends it as a query
        // parameter, both being the clicked brand's id.
        assertEquals("b2", shop.sent("goods/v41/getBrandProductlist").get(0).getJSONObject("form").getString("brandCompanyId"));
        assertEquals("b2", shop.sent("found/showBrandInfo").get(0).getJSONObject("query").getString("brandCompanyId"));
        assertEquals("百雀羚", ((TextView) goods.findViewById(R.id.name)).getText().toString());
        MainShop.png(goods, "browse-brand-goods");
        // synopsis_rel opens the company profile, and brandReLayout there opens that company's
        // brand list.
        goods.findViewById(R.id.synopsis_rel).performClick();
        Company_ProfileActivity profile = shop.open(Company_ProfileActivity.class, shadowOf(goods).getNextStartedActivity());
        final TextView company = (TextView) profile.findViewById(R.id.company_nametv);
        MainShop.settleUntil(() -> company.getText().length() > 0);
        profile.findViewById(R.id.brandReLayout).performClick();
        BrandShowActivity show = shop.open(BrandShowActivity.class, shadowOf(profile).getNextStartedActivity());
        final RecyclerView rows = (RecyclerView) show.findViewById(R.id.recyclerView);
        MainShop.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Index 2 is the third showBrandInfo request of this test, the one from the brand list
        // page, and it still carries b2.
        assertEquals("b2", MainShop.fields(shop.sent("found/showBrandInfo").get(2)).getString("brandCompanyId"));
        assertEquals("示例鞋业", ((TextView) show.findViewById(R.id.companyName)).getText().toString());
    }

    /** A brand's goods shown as a list keep each cell's image at its list layout's size, beside the cell's text. */
    @Test
    public void brandGoodsListCellsKeepTheirImageSize() throws Exception {
        shop = MainShop.start();
        List_InformationGoodsActivity goods = shop.open(List_InformationGoodsActivity.class, new Intent().putExtra("Kind_Id", "b2"));
        final GridView grid = (GridView) goods.findViewById(R.id.list_goods_gridview_info);
        MainShop.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // This switches the grid to its list layout before a cell is built.
        goods.findViewById(R.id.information_goods_chang_text1).performClick();
        MainShop.png(goods, "browse-brand-goods-list");
        // The expected width comes from a freshly inflated list cell layout, so the check fails if
        // the adapter resizes the image in list mode.
        View layout = LayoutInflater.from(goods).inflate(R.layout.gridview_item_listgoods, null);
        int size = layout.findViewById(R.id.home_recommend_gridview_image).getLayoutParams().width;
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(size, cell.findViewById(R.id.home_recommend_gridview_image).getLayoutParams().width);
    }

    /** A company the server has no profile for shows so, and its entries then open nothing. */
    @Test
    public void companyWithoutProfileLeavesItsEntriesIdle() throws Exception {
        // The showBrandInfo reply for company b9 has a SUCCESS code but a null return_context.
        shop = MainShop.startWith(tmp.newFolder("data"), "found/showBrandInfo.brandCompanyId-b9",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":null}");
        Company_ProfileActivity profile = shop.open(Company_ProfileActivity.class, new Intent().putExtra("Kind_Id", "b9"));
        // The toast is the only visible sign of the empty answer, so the test waits for it.
        MainShop.settleUntil(() -> "暂无相关数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.company_ll).performClick();
        // With no profile loaded, company_ll starts nothing, so no intent is pending.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** The chosen brands' categories open their brands with the category's id, a brand its goods; the weekly brand's more opens that brand's goods. */
    @Test
    public void brandSelectionsOpenTheirCategoryAndBrandGoods() throws Exception {
        shop = MainShop.start();
        BrandOptimization_Activity chosen = shop.open(BrandOptimization_Activity.class);
        final RecyclerView categories = (RecyclerView) chosen.findViewById(R.id.recyclerview_brand_optimization);
        MainShop.settleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        // A RecyclerView creates view holders only after layout, so it is measured and laid out at
        // 720×1280 before a holder is looked up.
        categories.measure(0, 0);
        categories.layout(0, 0, 720, 1280);
        // The first category's image opens its brands screen, which asks with categoryId 31.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optimization_imv).performClick();
        BrandUnderwear_Activity category = shop.open(BrandUnderwear_Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        final GridView brands = (GridView) category.findViewById(R.id.underwear_gridview);
        MainShop.settleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        assertEquals("31", shop.sent("brandZone/getBrandCateSelectRecSon").get(0).getJSONObject("form").getString("categoryId"));
        assertEquals("内衣", ((TextView) category.findViewById(R.id.underwear_series)).getText().toString());
        // performItemClick goes through the grid's item click listener rather than a click on the
        // cell itself.
        brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List_InformationGoodsActivity.class.getName(), next.getComponent().getClassName());
        // 401 is the clicked brand's id, passed on to the goods list as Kind_Id.
        assertEquals("401", next.getStringExtra("Kind_Id"));
        BrandWeekly_Activity weekly = shop.open(BrandWeekly_Activity.class);
        final GridView products = (GridView) weekly.findViewById(R.id.weeklybrand_gridview);
        MainShop.settleUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
        MainShop.png(weekly, "browse-brand-weekly");
        // brand_more opens the goods list for the weekly brand, also 401.
        weekly.findViewById(R.id.brand_more).performClick();
        next = shadowOf(weekly).getNextStartedActivity();
        assertEquals(List_InformationGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("Kind_Id"));
    }

    /** Pulling up the chosen brands asks for the next page and adds it below the first. */
    @Test
    public void brandSelectionsAddTheNextPage() throws Exception {
        // Only the page-2 request gets this reply with one more category, so the list should grow
        // from 2 to 3.
        shop = MainShop.startWith(tmp.newFolder("data"), "brandZone/getBrandCateSelectRecMore.pageCount-2",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[{\"categoryId\":\"33\",\"categoryImg\":\"${server}/img/banner.png\",\"brand\":[]}]}");
        BrandOptimization_Activity chosen = shop.open(BrandOptimization_Activity.class);
        final RecyclerView categories = (RecyclerView) chosen.findViewById(R.id.recyclerview_brand_optimization);
        MainShop.settleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        // The extra settle lets the first page finish before the drag.
        MainShop.settle();
        // The drag from 600 to 100 is the pull-up that asks for the next page.
        MainShop.drag(chosen.findViewById(R.id.brandoptimization_ClassicFrameLayout), 600, 100);
        MainShop.settleUntil(() -> categories.getAdapter().getItemCount() == 3);
        // get(1) is the second request sent to this path, the one made by the pull.
        assertEquals("2", MainShop.fields(shop.sent("brandZone/getBrandCateSelectRecMore").get(1)).getString("pageCount"));
        assertEquals(3, categories.getAdapter().getItemCount());
    }

    /** A weekly brand that has no goods yet opens with an empty grid. */
    @Test
    public void aWeeklyBrandWithoutGoodsShowsAnEmptyGrid() throws Exception {
        // The weekly reply names brand 401 but carries no goods in it.
        shop = MainShop.startWith(tmp.newFolder("data"), "brandZone/getBigBrandRecGoods",
                "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[{\"brandCompanyId\":\"401\",\"bigBrandH5\":\"brandZone/bigBrandH5?week=1\"}]}");
        BrandWeekly_Activity weekly = shop.open(BrandWeekly_Activity.class);
        final GridView products = (GridView) weekly.findViewById(R.id.weeklybrand_gridview);
        // Only the adapter is awaited, since a count of 0 cannot show that the reply has arrived.
        MainShop.settleUntil(() -> products.getAdapter() != null);
        assertEquals(0, products.getAdapter().getCount());
    }

    /** The brand finder's brand opens the goods list of its brand; its letter index opens a brand's own goods page. */
    @Test
    public void brandFinderOpensTheBrandsGoods() throws Exception {
        shop = MainShop.start();
        Finder_BrandActivity finder = shop.open(Finder_BrandActivity.class);
        final RecyclerView brands = (RecyclerView) finder.findViewById(R.id.recyclerView);
        MainShop.settleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 2);
        // The finder's first request asks for page 1.
        assertEquals("1", shop.sent("brand/getBrandcontent").get(0).getJSONObject("query").getString("pageCount"));
        brands.measure(0, 0);
        brands.layout(0, 0, 720, 1280);
        // The first image of row 1 is brand b2; its goods screen asks for products with that
        // brandId.
        brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView_brand_image1).performClick();
        PresellListGoodsActivity goods = shop.open(PresellListGoodsActivity.class, shadowOf(finder).getNextStartedActivity());
        MainShop.settleUntil(() -> !shop.sent("goods/v41/getClassitfyProductlist").isEmpty());
        assertEquals("b2", shop.sent("goods/v41/getClassitfyProductlist").get(0).getJSONObject("form").getString("brandId"));
        finder.findViewById(R.id.finder_brand_letters).performClick();
        Finder_Brand_WordActivity letters = shop.open(Finder_Brand_WordActivity.class, shadowOf(finder).getNextStartedActivity());
        final ExpandableListView list = (ExpandableListView) letters.findViewById(R.id.expandable_listView);
        MainShop.settleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        MainShop.png(letters, "browse-brand-letters");
        // Child 1 of group 1 becomes a flat position, which counts group headers and expanded
        // children, and the row at that position is clicked; it opens the goods list for 401.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List_InformationGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("Kind_Id"));
    }

    /** One page per category; the first page asks for its category's news from page 1. */
    @Test
    public void informationSectionsLoadTheirCategory() throws Exception {
        shop = MainShop.start();
        Information_SectionActivity screen = Robolectric.buildActivity(Information_SectionActivity.class).setup().visible().get();
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.information_management_pager);
        // The pager adapter can exist before its pages have sent their requests, so both
        // conditions are awaited.
        MainShop.settleUntil(() -> pager.getAdapter() != null && shop.sent("found/showInfoList").size() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager builds both pages; each asks for its own category's first page, in either order.
        Set<String> asked = new HashSet<>();
        for (JSONObject request : shop.sent("found/showInfoList")) {
            // Keys are the category id and page number, e.g. i1/1.
            asked.add(request.getJSONObject("query").getString("categoryId") + "/" + request.getJSONObject("query").getString("pageNumber"));
        }
        assertEquals(new HashSet<>(Arrays.asList("i1/1", "i2/1")), asked);
        MainShop.png(screen, "browse-information");
    }

    /** On a section scrolled down to its last news, the top button brings the first back. */
    @Test
    public void informationSectionTopButtonScrollsBack() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twelve rows with ids 80 to 811 and titles numbered 0 to 11, enough that the last row
        // lies below the first screen.
        for (int i = 0; i < 12; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"infoId\":\"8").append(i).append("\",\"title\":\"资讯").append(i)
                    .append("\",\"imgUrl\":\"${server}/img/banner.png\",\"readNum\":\"1\",\"reviewNum\":\"0\",\"goodNum\":\"0\",\"top\":\"false\"}");
        }
        shop = MainShop.startWith(tmp.getRoot(), "found/showInfoList", "{\"return_code\":\"SUCCESS\",\"return_msg\":\"\",\"return_context\":[" + rows + "]}");
        final Information_SectionActivity screen = shop.open(Information_SectionActivity.class);
        // The section grid belongs to a pager page that is added later, so it is awaited before
        // being looked up.
        MainShop.settleUntil(() -> screen.findViewById(R.id.information_section_grid) != null);
        final GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.information_section_grid)).getRefreshableView();
        MainShop.settleUntil(() -> grid.getCount() == 12);
        // Selecting row 11 scrolls the grid; the idle pass applies the layout before the first
        // visible position is read.
        grid.setSelection(11);
        ShadowLooper.idleMainLooper();
        assertTrue(grid.getFirstVisiblePosition() > 0);
        MainShop.png(screen, "browse-information-scrolled");
        // The top button should bring position 0 back as the first visible row.
        screen.findViewById(R.id.information_section_top).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, grid.getFirstVisiblePosition());
    }

    /** A news page sends the comment typed on it; its comments page lists the comments and sends one typed there. */
    @Test
    public void newsCommentsSendWhatIsTyped() throws Exception {
        shop = MainShop.start();
        News_DetailsActinity news = shop.open(News_DetailsActinity.class, new Intent().putExtra("Information_details_id", "n1"));
        final TextView reviews = (TextView) news.findViewById(R.id.read_tv);
        // read_tv shows the review count; the value 2 shows that the news details have loaded.
        MainShop.settleUntil(() -> reviews.getText().toString().equals("2"));
        // write_et opens the comment box, write_comment_et holds the text and send_tv sends it.
        news.findViewById(R.id.write_et).performClick();
        final EditText typed = (EditText) news.findViewById(R.id.write_comment_et);
        typed.setText("请问有现货吗");
        news.findViewById(R.id.send_tv).performClick();
        // The box is emptied after a send, which is what the test waits for.
        MainShop.settleUntil(() -> typed.getText().length() == 0);
        JSONObject form = shop.sent("found/addInfoCommment").get(0).getJSONObject("form");
        assertEquals("n1", form.getString("infoId"));
        assertEquals("13800138000", form.getString("userId"));
        assertEquals("请问有现货吗", form.getString("commentText"));
        reviews.performClick();
        // Tapping the review count opens the comments page for n1.
        Comment_ParticularsActivity page = shop.open(Comment_ParticularsActivity.class, shadowOf(news).getNextStartedActivity());
        final GridView rows = ((PullToRefreshGridView) page.findViewById(R.id.comment_particulars_listview)).getRefreshableView();
        MainShop.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("n1", shop.sent("found/InfoCommmentList").get(0).getJSONObject("form").getString("infoId"));
        page.findViewById(R.id.comment_particulars_et).performClick();
        ((EditText) page.findViewById(R.id.write_comment)).setText("已下单，谢谢");
        page.findViewById(R.id.sends_tv).performClick();
        // A second comment list request follows the add, which shows that the page reloads after
        // sending.
        MainShop.settleUntil(() -> shop.sent("found/InfoCommmentList").size() == 2);
        // On this page the new comment travels as query parameters, while the news page sent it as
        // a form.
        JSONObject query = shop.sent("found/addInfoCommment").get(1).getJSONObject("query");
        assertEquals("n1", query.getString("infoId"));
        assertEquals("已下单，谢谢", query.getString("commentText"));
        MainShop.png(page, "browse-news-comments");
    }

    /** Each favourites tab asks for its kind and shows it; cancelling a news item sends that item's id. */
    @Test
    public void favouritesTabsShowTheirKindAndCancelTheChosenItem() throws Exception {
        shop = MainShop.start();
        UserCollectionActivity screen = shop.open(UserCollectionActivity.class);
        // All four tabs load together; waiting for every tab to have rows, and for the news tab to
        // have exactly two, avoids reading a tab before its reply arrives.
        MainShop.settleUntil(() -> shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect").size() == 4
                && rows(screen, CollectionGoodsFragment.class).getCount() > 0 && rows(screen, CollectionBrandFragment.class).getCount() > 0
                && rows(screen, CollectionCompanyFragment.class).getCount() > 0 && rows(screen, CollectionInformationFragment.class).getCount() == 2);
        // The four tabs ask at the same time, in no fixed order, each with its own type.
        List<String> types = new ArrayList<>();
        for (JSONObject sent : shop.sent("usercollect/goodsAndbrandAndCompanyAndInfoCollect")) {
            types.add(sent.getJSONObject("form").getString("type"));
            // Each of the four requests carries user 10001.
            assertEquals("10001", sent.getJSONObject("form").getString("userId"));
        }
        Collections.sort(types);
        // After sorting, each type from 1 to 4 must appear exactly once.
        assertEquals(Arrays.asList("1", "2", "3", "4"), types);
        assertEquals("纯棉毛巾", firstName(screen, CollectionGoodsFragment.class));
        assertEquals("星光童鞋", firstName(screen, CollectionBrandFragment.class));
        assertEquals("示例服饰厂", firstName(screen, CollectionCompanyFragment.class));
        assertEquals("秋冬童鞋订货会开幕", firstName(screen, CollectionInformationFragment.class));
        MainShop.png(screen, "browse-favourites");
        ListAdapter news = rows(screen, CollectionInformationFragment.class);
        // The row is built with a new ListView as parent; its more button opens a dialog whose
        // cancel button sends the cancellation.
        news.getView(0, null, new ListView(screen)).findViewById(R.id.more_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_collection_btn).performClick();
        MainShop.settleUntil(() -> !shop.sent("usercollect/brandAndCompanyNoCollect").isEmpty());
        JSONObject query = shop.sent("usercollect/brandAndCompanyNoCollect").get(0).getJSONObject("query");
        assertEquals("n1", query.getString("contentId"));
        // contentId n1 with type 4 names the first news favourite.
        assertEquals("4", query.getString("type"));
        // The adapter drops the cancelled item, leaving one of the two.
        assertEquals(1, news.getCount());
    }

    /** From the mine tab's 我的收藏, a tapped news favourite opens its own news; a company's store home lists that company's goods and scrolls to its last. */
    @Test
    public void mineTabFavouritesOpenTheirNewsAndStore() throws Exception {
        shop = MainShop.start();
        MainActivity main = shop.open(MainActivity.class);
        // mine_layout switches to the mine tab, whose module grid appears later, hence the wait.
        main.findViewById(R.id.mine_layout).performClick();
        MainShop.settleUntil(() -> main.findViewById(R.id.user_gridview_modular_grid) != null);
        GridView modules = (GridView) main.findViewById(R.id.user_gridview_modular_grid);
        // Module 0 opens the favourites screen; that intent is taken from the application's
        // shadow.
        modules.getAdapter().getView(0, null, modules).performClick();
        UserCollectionActivity screen = shop.open(UserCollectionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainShop.settleUntil(() -> rows(screen, CollectionInformationFragment.class).getCount() == 2 && rows(screen, CollectionCompanyFragment.class).getCount() == 1);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        MainShop.png(screen, "browse-favourites-from-mine");
        ListView news = list(screen, CollectionInformationFragment.class);
        View first = row(news, "秋冬童鞋订货会开幕");
        // The row is found by its text among the shown children, and its adapter position is
        // passed to performItemClick.
        news.performItemClick(first, news.getPositionForView(first), 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(News_DetailsActinity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n1", opened.getStringExtra("Information_details_id"));

        ListView companies = list(screen, CollectionCompanyFragment.class);
        // look_btn on the company's row opens its store home.
        row(companies, "示例服饰厂").findViewById(R.id.look_btn).performClick();
        BusinessHomeActivity store = shop.open(BusinessHomeActivity.class, shadowOf(screen).getNextStartedActivity());
        final GridView goods = (GridView) store.findViewById(R.id.gridView);
        MainShop.settleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        // The store asks for its goods with supplierId 20002.
        assertEquals("20002", MainShop.fields(shop.sent("goods/getGoodsByCompanyIdListNew").get(0)).getString("supplierId"));
        assertTrue(MainShop.texts(goods).contains("儿童卫衣"));
        MainShop.png(store, "browse-store-home");
        ScrollView scroll = ((PullToRefreshScrollView) store.findViewById(R.id.scrollView)).getRefreshableView();
        // After scrolling to the bottom, the second goods cell must have a visible area, so the
        // scroll reaches the grid's last cell.
        scroll.fullScroll(View.FOCUS_DOWN);
        MainShop.png(store, "browse-store-home-end");
        assertTrue(goods.getChildAt(1).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The goods favourites screen lists the user's goods; in edit mode the ticked goods are cancelled together. */
    @Test
    public void favouriteGoodsCancelTheTickedOnes() throws Exception {
        shop = MainShop.start();
        FavoritesActivity screen = shop.open(FavoritesActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.favorites_listView);
        MainShop.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Once the list has loaded, no dialog may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        assertEquals("13800138000", shop.sent("usercollect/showusercollectProduct").get(0).getJSONObject("form").getString("loginphone"));
        // favorites_editText switches to edit mode, which shows each row's checkbox.
        screen.findViewById(R.id.favorites_editText).performClick();
        MainShop.settleUntil(() -> true);
        View box = list.getChildAt(1).findViewById(R.id.favorites_listView_checkbox);
        assertTrue(box.isShown());
        box.performClick();
        // Ticking a box changes the action button's text to the cancel label.
        assertEquals("取消收藏", ((TextView) screen.findViewById(R.id.favorites_btn)).getText().toString());
        screen.findViewById(R.id.favorites_btn).performClick();
        MainShop.settleUntil(() -> !shop.sent("usercollect/cancelusercollectProduct").isEmpty());
        JSONObject form = shop.sent("usercollect/cancelusercollectProduct").get(0).getJSONObject("form");
        // productlist is a JSON array of the ticked product ids, here only 5001 from the second
        // row.
        assertEquals("[\"5001\"]", form.getString("productlist"));
        assertEquals("10001", form.getString("userId"));
        // After the cancel, the screen asks for the list again (the second request) and its
        // dialogs close.
        MainShop.settleUntil(() -> shop.sent("usercollect/showusercollectProduct").size() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        MainShop.png(screen, "browse-favourite-goods");
    }

    /** The rows of one favourites tab (the list's own adapter, without the pull-to-refresh header). */
    private static ListAdapter rows(UserCollectionActivity screen, Class<?> tab) {
        return MainShop.rows(list(screen, tab));
    }

    /** The list of one favourites tab. */
    private static ListView list(UserCollectionActivity screen, Class<?> tab) {
        // Only fragments with a view are searched, so a tab whose view has not been created is
        // skipped.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab && f.getView() != null) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.listView)).getRefreshableView();
            }
        }
        // An AssertionError turns a missing tab into a plain test failure.
        throw new AssertionError(tab + " not shown");
    }

    /** The shown row of a list that holds this text. */
    private static View row(ListView list, String text) {
        // Only children currently laid out are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainShop.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not shown");
    }

    private static String firstName(UserCollectionActivity screen, Class<?> tab) {
        // Row 0 is built afresh with a new ListView as parent, and its name_tv is read.
        return ((TextView) rows(screen, tab).getView(0, null, new ListView(screen)).findViewById(R.id.name_tv)).getText().toString();
    }
}
