// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// the standard player view (the volume it is given has nothing to play at).
package com.buydodo.bddvideoplayer;

import android.content.Context;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public static boolean wifiConnected = true;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public void setValue(float volume) {
    }
}
