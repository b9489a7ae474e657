/*
 * Opens CopyLinkShareHelper's share menu in a bare activity and presses its rows by their labels.
 * The copy row must put the link on the clipboard. The share row must start an intent that wraps
 * an ACTION_SEND in EXTRA_INTENT, with text ending in the link.
 */
package qiso.czc.utils.czc_version10;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A plain Application is used instead of the one the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CopyLinkShareHelperTest {

    private static View row(View view, String label) {
        // Matches the exact label and returns the label's parent, the row that takes the click.
        // The search is depth-first, so the first match in child order wins, and it gives null
        // when nothing matches.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void shareMenuCopiesTheLinkOrHandsItToTheSystemShare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CopyLinkShareHelper helper = new CopyLinkShareHelper(activity);

        helper.showShareMenu("预售商品", "快来看看", "http://127.0.0.1/img/1.png", "http://127.0.0.1/goods/8");
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/goods/8", clipboard.getText().toString());

        // A second link, goods/9, so the share assertion cannot pass on the first menu's link.
        helper.showShareMenu("预售商品", "快来看看", "http://127.0.0.1/img/1.png", "http://127.0.0.1/goods/9");
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到…").performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1/goods/9"));
    }
}
