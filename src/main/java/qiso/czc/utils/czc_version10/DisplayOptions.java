package qiso.czc.utils.czc_version10;

import android.net.Uri;
import android.widget.ImageView;

import dalvevex.cn.R;
import qiso.czc.customview.czc_version10.MyImageView;

public abstract class DisplayOptions {

    /**
     * Shared defaults that use the same image for both loading and failure.
     */
    public static DisplayOptionsBuilder displayOptions = new DisplayOptionsBuilder()
        .setLoadingResId(R.mipmap.sy_redbag_tk)
        .setFailResId(R.mipmap.sy_redbag_tk);

    public abstract void displayUri(MyImageView imageView, Uri uri, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType);

    public abstract void displayUrl(MyImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType);

    public abstract void displayUrlDefault(MyImageView imageView, String imageUrl);

    public abstract void displayResource(MyImageView imageView, int resourceId);
}
