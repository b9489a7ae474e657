/*
 * Drives the help centre through Robolectric. The login screen's help link opens the help-type
 * list. A type click opens its article list, passing the type id as HelperID. An article click
 * opens a web page on the server's helpDetail URL. Each step builds the next activity from the
 * Intent the previous one started, so the clicks must happen in this order. The second test starts
 * no server and checks the service list, which it lays out by hand so its rows exist as child
 * views.
 */
package dalvevex.cn.account;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Help_CenterActivity;
import dalvevex.cn.activity.cn.Home_webActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.User_Set_FeedbackActivity;
import dalvevex.cn.activity.cn.User_helper_centerActivity;
import dalvevex.cn.activity.cn.User_helper_center_secondActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The help centre from the login screen: the stand-in's help types, their articles, an article's page; the service list. */
@RunWith(RobolectricTestRunner.class)
public class AccountHelpTest {
    /**
     * Set only by tests that start the server. It stays null in tests that never start one, which
     * is why stop checks it.
     */
    private Stand stand;

    /**
     * Runs after every test, even one whose assertion failed, so a started server never carries
     * over into the next test.
     */
    @After
    public void stop() {
        if (stand != null) stand.stop();
    }

    @Test
    public void helpTypesLeadToTheirArticlesAndAnArticleOpensItsPage() throws Exception {
        stand = Stand.start();
        NewMember_Login_Activity login = Robolectric.buildActivity(NewMember_Login_Activity.class).setup().get();
        login.findViewById(R.id.helpText).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        User_helper_centerActivity types = Robolectric.buildActivity(User_helper_centerActivity.class, open).setup().get();
        ListView typeList = (ListView) types.findViewById(R.id.user_set_listView);
        // The adapter is set only once the help types have arrived, so the test waits for it
        // before reading row 0.
        Stand.until(() -> typeList.getAdapter() != null);
        assertEquals("新手入门", title(typeList.getAdapter(), 0));

        shadowOf(typeList).performItemClick(0);
        Intent second = shadowOf(types).getNextStartedActivity();
        // Row 0 is the type with id 1. The same id must reach the article request as helptypeId,
        // which is checked a few lines below.
        assertEquals("1", second.getStringExtra("HelperID"));
        User_helper_center_secondActivity articles = Robolectric.buildActivity(User_helper_center_secondActivity.class, second).setup().get();
        ListView articleList = (ListView) articles.findViewById(R.id.user_set_listView);
        Stand.until(() -> articleList.getAdapter() != null);
        assertEquals("1", stand.sent("helpcenter/getHelpcenterList").getJSONObject("query").getString("helptypeId"));
        assertEquals("如何注册成为零售商", title(articleList.getAdapter(), 0));

        // Row 1 is clicked first because it has no page, so no activity may start. Clicking row 0
        // afterwards means the intent read next can only come from that click.
        shadowOf(articleList).performItemClick(1);
        assertNull("an article without a page opens nothing", shadowOf(articles).getNextStartedActivity());
        shadowOf(articleList).performItemClick(0);
        Intent page = shadowOf(articles).getNextStartedActivity();
        assertEquals(Home_webActivity.class.getName(), page.getComponent().getClassName());
        Home_webActivity web = Robolectric.buildActivity(Home_webActivity.class, page).setup().get();
        // The expected URL is the server's api base plus helpDetail with the article id as helpId,
        // which is 11 for row 0.
        assertEquals(stand.server.apiUrl() + "helpcenter/helpDetail?helpId=11",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void serviceListShowsTheHotlineAndOpensFeedback() {
        Help_CenterActivity help = Robolectric.buildActivity(Help_CenterActivity.class).setup().get();
        ListView list = (ListView) help.findViewById(R.id.help_center_listView);
        // Robolectric does not lay views out on its own. Measuring and laying out the list on a
        // 720 by 1280 area creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getCount());
        TextView hotline = (TextView) list.getChildAt(0).findViewById(R.id.help_center_listView_monitor);
        assertEquals("0000-0000000", hotline.getText().toString());
        // The third row, at index 2, must open the feedback screen.
        list.getChildAt(2).performClick();
        assertEquals(User_Set_FeedbackActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Items are cast to Helper_Center_Title, so the adapter must hold that type or this throws
     * ClassCastException.
     */
    private static String title(ListAdapter adapter, int position) {
        return ((dalvevex.cn.model.cn.Helper_Center_Title) adapter.getItem(position)).getTitle();
    }
}
