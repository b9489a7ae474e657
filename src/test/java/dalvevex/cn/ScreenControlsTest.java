package dalvevex.cn;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import dalvevex.cn.activity.cn.IdInformationActivity;
import dalvevex.cn.activity.cn.PhotoActivity;
import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import dalvevex.cn.activity.cn.Scan_QR_CodeActivity;
import dalvevex.cn.activity.cn.SearchActivity;
import qiso.czc.activity.czc_version10.Product_Booking_detailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08, J10, J15: controls that a screen's onClick handles, tapped on the screen itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenControlsTest {
    private MainShop shop;

    @After
    public void stop() {
        if (shop != null) shop.stop();
    }

    /** J10: on a pre-sale goods page, the buy control and the spec row both open the spec selection for that goods. */
    @Test
    public void presellGoodsBuyAndSpecRowOpenTheSelection() throws Exception {
        shop = MainShop.start();
        Product_Booking_detailsActivity page = shop.open(Product_Booking_detailsActivity.class, new Intent().putExtra("Good_Id", "5001"));
        final TextView title = (TextView) page.findViewById(R.id.presell_product_details_text);
        MainShop.settleUntil(() -> title.getText().length() > 0);
        MainShop.png(page, "controls-presell-goods");
        for (int id : new int[]{R.id.immediately_payment_payment, R.id.product_details_specification_quantity_layout}) {
            page.findViewById(id).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(ProductFeatureSelectionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("5001", next.getStringExtra("Good_Id"));
        }
    }

    /** J15: an order's identity page shows the buyer's details; a photo opens the viewer on its picture, and back closes the page. */
    @Test
    public void identityPhotoOpensTheViewerAndBackCloses() throws Exception {
        shop = MainShop.start();
        IdInformationActivity page = shop.open(IdInformationActivity.class, new Intent().putExtra("orderIdS", "201612100001"));
        final TextView name = (TextView) page.findViewById(R.id.examine);
        MainShop.settleUntil(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        MainShop.png(page, "controls-identity");
        page.findViewById(R.id.id_card_on_the_back).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<?> pictures = (ArrayList<?>) next.getSerializableExtra("list_img");
        assertTrue(pictures.get(0).toString().endsWith("/img/avatar.png"));
        page.findViewById(R.id.id_information_ib).performClick();
        assertTrue(page.isFinishing());
    }

    /** J08: the search page's scan icon opens the QR scanner. */
    @Test
    public void searchScanIconOpensTheScanner() throws Exception {
        shop = MainShop.start();
        SearchActivity page = shop.open(SearchActivity.class);
        MainShop.settle();
        page.findViewById(R.id.clear_text).performClick();
        assertEquals(Scan_QR_CodeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
