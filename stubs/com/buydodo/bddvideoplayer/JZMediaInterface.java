// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// the media engine's player slot (always empty) and its volume.
package com.buydodo.bddvideoplayer;

public class JZMediaInterface {
    public Object mediaPlayer;

    public void setVolume(float left, float right) {
    }
}
