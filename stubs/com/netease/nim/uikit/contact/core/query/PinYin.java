/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.contact.core.query;

import android.content.Context;

/** Pinyin search of contacts; the stand-in's contact list is not searched, so there is no table to load. */
public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}
