/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit;

import android.graphics.Bitmap;

/** Image loading for the kit. The stand-in keeps no bitmap cache, so no avatar is ever cached. */
public class ImageLoaderKit {
    public static Bitmap getNotificationBitmapFromCache(String url) {
        return null;
    }
}
