// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// the player view set up last, until all are released.
package com.buydodo.bddvideoplayer;

public class JZVideoPlayerManager {
    static JZVideoPlayer current;

    public static JZVideoPlayer getCurrentJzvd() {
        return current;
    }
}
