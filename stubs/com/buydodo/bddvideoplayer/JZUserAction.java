// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// the listener of the user's actions on a player.
package com.buydodo.bddvideoplayer;

public interface JZUserAction {
    void onEvent(int type, Object url, int screen, Object... objects);
}
