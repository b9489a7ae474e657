// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// the media engine holds no media player, which tells the pages that nothing is playing.
package com.buydodo.bddvideoplayer;

public class JZMediaManager {
    private static final JZMediaManager INSTANCE = new JZMediaManager();
    public final JZMediaInterface jzMediaInterface = new JZMediaInterface();

    public static JZMediaManager instance() {
        return INSTANCE;
    }
}
