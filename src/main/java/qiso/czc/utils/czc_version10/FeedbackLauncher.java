/*
 * Opens a fixed feedback web page through an ACTION_VIEW intent started from the given context,
 * which is also kept in a field.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FeedbackLauncher {

    private Context context;

    public  void openFeedback(Context context) {
        this.context = context;
        String fb_url = "https://iask.qq.com/mclient/#/client?productId=YOUR_PRODUCT_ID&uuid=";
        Uri uri = Uri.parse(fb_url);
        Intent fb_int = new Intent(Intent.ACTION_VIEW,uri);
        this.context.startActivity(fb_int);
    }

}
