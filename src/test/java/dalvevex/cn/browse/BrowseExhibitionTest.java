/*
 * Opens the exhibitions list, clicks the first of its three rows, and builds the details screen
 * from the intent that click started. The details screen's pull-to-refresh scroll view holds one
 * child group, whose children are checked and then written out as a picture of the screen; native
 * graphics mode and the fixed screen qualifiers make that picture renderable.
 */
package dalvevex.cn.browse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dalvevex.cn.MainShop;
import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Finder_ExhibitionActivity;
import dalvevex.cn.activity.cn.Finder_Exhibition_DetailsActivity;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The exhibitions list opens the exhibition's pictures, which a pull lays out again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseExhibitionTest {

    @Test
    public void anExhibitionOpensItsPictures() throws Exception {
        Finder_ExhibitionActivity list = Robolectric.buildActivity(Finder_ExhibitionActivity.class).setup().visible().get();
        ListView rows = (ListView) list.findViewById(R.id.finder_exhibition_listview);
        // The list is expected to hold three exhibitions.
        assertEquals(3, rows.getAdapter().getCount());
        // A view from the adapter with position 0 and id 0 sends the click through the list's item
        // click listener.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Finder_Exhibition_DetailsActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent so it receives the same extras the list sent.
        Finder_Exhibition_DetailsActivity details = Robolectric.buildActivity(Finder_Exhibition_DetailsActivity.class, next).setup().visible().get();
        assertEquals("展会详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
        // The wrapper's refreshable view is the inner ScrollView; its only child holds one view
        // per picture.
        ScrollView scroll = ((PullToRefreshScrollView) details.findViewById(R.id.exhibition_details_scroll)).getRefreshableView();
        ViewGroup pictures = (ViewGroup) scroll.getChildAt(0);
        assertEquals(3, pictures.getChildCount());
        MainShop.png(details, "browse-exhibition-details");
    }

}
