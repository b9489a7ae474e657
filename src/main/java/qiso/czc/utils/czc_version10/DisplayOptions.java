/*
 * Abstract image-display contract for showing a Uri, URL or drawable resource in an ImageView,
 * with a shared default options builder.
 */
package qiso.czc.utils.czc_version10;

import android.net.Uri;
import android.widget.ImageView;

import dalvevex.cn.R;

public abstract class DisplayOptions {

    /**
     * Shared static default that uses the same mipmap for loading and failure; setters called on
     * it change it for all code that reads this field.
     */
    public static DisplayOptionsBuilder displayOptions = new DisplayOptionsBuilder()
        .setLoadingResId(R.mipmap.sy_redbag_tk)
        .setFailResId(R.mipmap.sy_redbag_tk);

    public abstract void displayUri(ImageView imageView, Uri uri, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType);

    public abstract void displayUrl(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType);

    public abstract void displayUrlDefault(ImageView imageView, String imageUrl);

    public abstract void displayResource(ImageView imageView, int resourceId);
}
