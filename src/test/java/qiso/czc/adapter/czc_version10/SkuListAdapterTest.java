/*
 * Builds SkuListAdapter rows for one chosen SKU and reads what they show. It checks the
 * PriceTextView's text and its shrunken parts under a price map that sets the quote flag, and the
 * price under a map with only a seckill price. It also checks the size and colour fields. Each
 * test makes its rows with getView on a throwaway FrameLayout parent inside a bare activity.
 */
package qiso.czc.adapter.czc_version10;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import dalvevex.cn.R;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.FeatureSelectionS_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The spec screen's chosen-SKU rows: the price each row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuListAdapterTest {

    /**
     * A plain Activity is enough as the context for the adapter and its inflated rows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Fixes the colour and size, so the tests vary only the id and price.
     */
    private static FeatureSelectionS_two.SkuListBean sku(String id, String price) {
        FeatureSelectionS_two.SkuListBean sku = new FeatureSelectionS_two.SkuListBean();
        sku.skuId = id;
        sku.price = price;
        sku.color = "红";
        sku.size = "M";
        return sku;
    }

    private String priceShown(SkuListAdapter adapter, int position, List<String> smallParts) {
        View row = adapter.getView(position, null, new FrameLayout(activity));
        CharSequence text = ((PriceTextView) row.findViewById(R.id.local_price)).getText();
        // The cast fails the test if the price is set as plain text rather than with spans.
        Spanned spanned = (Spanned) text;
        // Every RelativeSizeSpan must shrink its text; the shrunk substrings are collected and
        // sorted, so the order of the spans does not matter.
        for (RelativeSizeSpan span : spanned.getSpans(0, text.length(), RelativeSizeSpan.class)) {
            assertTrue(span.getSizeChange() < 1f);
            smallParts.add(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
        }
        Collections.sort(smallParts);
        return text.toString();
    }

    @Test
    public void chosenSkuRowsShowYuanPricesWithSmallSignAndCents() {
        SkuListAdapter adapter = new SkuListAdapter(activity);
        List<FeatureSelectionS_two.SkuListBean> skus = new ArrayList<>();
        skus.add(sku("a", "12.5"));
        HashMap<String, Double> priceMap = new HashMap<>();
        priceMap.put("priceQuoteFlag", 1d);
        adapter.setSkuData(skus, priceMap);

        List<String> small = new ArrayList<>();
        // The price 12.5 is padded to two decimals as ¥12.50, with the sign and the cents shrunk;
        // sorted by character code, '.' comes before '¥', giving [".50", "¥"].
        assertEquals("¥12.50", priceShown(adapter, 0, small));
        assertEquals(Arrays.asList(".50", "¥"), small);

        HashMap<String, Double> seckill = new HashMap<>();
        seckill.put("seckillprice", 9d);
        adapter.setSkuData(skus, seckill);
        // With only seckillprice 9 in the map, the row shows ¥9.00 and not the SKU's own 12.5.
        assertEquals("¥9.00", priceShown(adapter, 0, new ArrayList<String>()));
    }

    @Test
    public void chosenSkuRowShowsItsSizeAndColourInTheirOwnFields() {
        SkuListAdapter adapter = new SkuListAdapter(activity);
        HashMap<String, Double> priceMap = new HashMap<>();
        priceMap.put("priceQuoteFlag", 1d);
        adapter.setSkuData(Collections.singletonList(sku("a", "12.5")), priceMap);
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("M", ((TextView) row.findViewById(R.id.local_size)).getText().toString());
        assertEquals("红", ((TextView) row.findViewById(R.id.local_color)).getText().toString());
    }
}
