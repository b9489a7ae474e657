/*
 * Shows a dialog of share choices built in code. There is one row for each entry given to
 * setCustomerLogo, then a last row that sends the title, text and link to the system chooser. The
 * setters only store values; show and the row taps read them. The callback hears completion from
 * the chooser row and cancel when the dialog is cancelled.
 */
package qiso.czc.cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.PlatformActionListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The share menu: the caller's own entries (logo, label, click) and an entry that hands the
 * title, text and link to the system share sheet. The image, site and sign-in settings, which
 * only ShareSDK's own platforms take, are accepted and not used.
 */
@NBSInstrumented
public class OnekeyShare {

    private String title, titleUrl, text, url;
    private PlatformActionListener callback;
    /**
     * Each entry is {logo bitmap, label, click listener}, read back by index in show.
     */
    private final List<Object[]> logos = new ArrayList<>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
        // Only the enabled logo is kept; disableLogo is dropped.
        logos.add(new Object[]{enableLogo, label, listener});
    }

    public void show(final Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
        for (final Object[] logo : logos) {
            final View row = row(context, (Bitmap) logo[0], (String) logo[1]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The dialog closes before the caller's listener runs, and that listener
                    // receives the row view.
                    dialog.dismiss();
                    ((View.OnClickListener) logo[2]).onClick(row);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            list.addView(row);
        }
        View system = row(context, null, "分享到…");
        system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                // The link is url when it is set, else titleUrl.
                String link = url != null ? url : titleUrl;
                // Example: text Hi and url x give Hi, a newline, then x; with neither text nor
                // link set, the shared text is empty.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, (text != null ? text + "\n" : "") + (link != null ? link : ""));
                context.startActivity(Intent.createChooser(send, title));
                // Completion is reported once the chooser starts, with no platform, action 0 and
                // an empty result map, whether or not anything is sent.
                if (callback != null) callback.onComplete(null, 0, new HashMap<String, Object>());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        list.addView(system);
        // Fires only on a cancel, such as back or a tap outside, not on the dismiss calls in the
        // row handlers.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callback != null) callback.onCancel(null, 0);
            }
        });
        dialog.show();
    }

    private static View row(Context context, Bitmap logo, String label) {
        // 12 dp in pixels, truncated; at density 2 the padding is 24 px and the icon is 72 px
        // square.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        if (logo != null) {
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(logo);
            row.addView(icon, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        }
        TextView name = new TextView(context);
        name.setText(label);
        name.setPadding(pad, 0, 0, 0);
        row.addView(name);
        return row;
    }
}
