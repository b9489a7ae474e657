/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.common.fragment;

/** A fragment shown as one tab; onCurrent runs when its tab is the one shown. */
public class TabFragment extends TFragment {
    public void onCurrent() {
    }
}
