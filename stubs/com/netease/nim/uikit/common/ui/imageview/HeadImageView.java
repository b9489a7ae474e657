/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Avatar view; the stand-in has no team icons and shows the default one. */
public class HeadImageView extends ImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadTeamIcon(String teamId) {
        setImageResource(android.R.drawable.ic_menu_myplaces);
    }
}
