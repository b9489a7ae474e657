package dalvevex.cn.browse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Finder_ExhibitionActivity;
import dalvevex.cn.activity.cn.Finder_Exhibition_DetailsActivity;
import dalvevex.cn.customview.cn.PullToRefreshScrollView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J29: the exhibitions list opens the exhibition's pictures, which a pull lays out again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseExhibitionTest {

    /** The application-like object the app's Application creates, made here while that chain is kept out of the build. */
    @org.junit.Before
    public void app() {
        new qiso.czc.service.czc_version10.ImageLoaderApplication(org.robolectric.RuntimeEnvironment.getApplication(), 0, false, 0, 0, null, null, null, null);
    }

    @Test
    public void anExhibitionOpensItsPictures() throws Exception {
        Finder_ExhibitionActivity list = Robolectric.buildActivity(Finder_ExhibitionActivity.class).setup().visible().get();
        ListView rows = (ListView) list.findViewById(R.id.finder_exhibition_listview);
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Finder_Exhibition_DetailsActivity.class.getName(), next.getComponent().getClassName());

        Finder_Exhibition_DetailsActivity details = Robolectric.buildActivity(Finder_Exhibition_DetailsActivity.class, next).setup().visible().get();
        assertEquals("展会详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
        ScrollView scroll = ((PullToRefreshScrollView) details.findViewById(R.id.exhibition_details_scroll)).getRefreshableView();
        ViewGroup pictures = (ViewGroup) scroll.getChildAt(0);
        assertEquals(3, pictures.getChildCount());
        png(details, "browse-exhibition-details");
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
