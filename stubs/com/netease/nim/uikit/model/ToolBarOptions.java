/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.model;

/** Title and back button of a screen's Toolbar. */
public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public boolean isNeedNavigate = true;
    public int navigateId = android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material;
}
