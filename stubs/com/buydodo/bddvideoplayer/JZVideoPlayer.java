// Plain stand-in for the video player (com.buydodo.bddvideoplayer, a JiaoZi player fork): nothing is decoded or played;
// a player view has its cover image, start button and state so the pages around it run.
package com.buydodo.bddvideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JZVideoPlayer extends FrameLayout {
    public ImageView thumbImageView, startButton;
    public int currentState;

    public JZVideoPlayer(Context context) {
        super(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUp(String url, int screen, Object... objects) {
        JZVideoPlayerManager.current = this;
    }

    public static void releaseAllVideos() {
        JZVideoPlayerManager.current = null;
    }

    /** There is no full-screen player to leave, so the back press is never taken. */
    public static boolean backPress() {
        return false;
    }

    public static void goOnPlayOnResume() {
    }

    public static void goOnPlayOnPause() {
    }

    public static void clearSavedProgress(Context context, String url) {
    }

    public static void setJzUserAction(JZUserAction action) {
    }
}
