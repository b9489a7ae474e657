/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.cache;

/** Fills the caches after login; the stand-in's services answer at once, so it runs on the caller's thread. */
public class DataCacheManager {
    public static void buildDataCacheAsync() {
        NimUserInfoCache.getInstance().buildCache();
    }
}
