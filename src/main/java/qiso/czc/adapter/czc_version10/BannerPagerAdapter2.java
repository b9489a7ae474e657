/*
 * Drives a ViewPager banner whose pages come from a list of image URLs, one of which may be played
 * as a video. getCount reports a huge page count for two or more URLs, so instantiateItem maps any
 * position back into the list by modulo and the banner wraps. The page whose URL equals videoUrl
 * gets a single video player, created lazily on first use and kept in a field. destroyItem never
 * detaches that player, so later visits reuse it, and setVolume forwards to it once it exists.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.buydodo.bddvideoplayer.JZVideoPlayer;
import com.buydodo.bddvideoplayer.JZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DeviceInfoUtils;

public class BannerPagerAdapter2 extends PagerAdapter {

    /**
     * One player shared by every position that maps to the video URL; null until that page is
     * first built.
     */
    private JZVideoPlayerStandard videoPlayer;

    private List<View> views = null;

    private Context context = null; // 上下文

    /** 图片地址集合 */
    public ArrayList<String> urls;
    public String videoUrl;
    public String coverUrl;

    public BannerPagerAdapter2(List<View> views, Context context,
                               ArrayList<String> urls, String videoUrl, String coverUrl) {
        this.views = views;
        this.context = context;
        this.urls = urls;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The video player stays attached so its playback survives paging away, while image pages
        // are removed and rebuilt when revisited.
        if (object != videoPlayer) {
            container.removeView((View) object);
        }
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No URL gives no page and one URL a single page with no wrapping. More URLs give
        // Integer.MAX_VALUE pages that wrap by modulo.
        return urls == null ? 0 : (urls.size() <= 1 ? urls.size() : Integer.MAX_VALUE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //实现无限滚动
        String url = urls.get(position % (urls.size()));

        View view;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With no video URL, every page is a plain image.
            if (videoUrl == null || videoUrl.equals("")) {
                MyImageView iamgev = new MyImageView(context);
                ImageLoaderApplication.getImageLoader().displayImage(iamgev, url);
                view = iamgev;
                container.addView(iamgev);
            } else if (url.equals(videoUrl)) {

                // An existing player is returned without being added again, because it still has a
                // parent and a second addView would throw.
                if (videoPlayer == null) {
                    videoPlayer = new JZVideoPlayerStandard(context);
                    videoPlayer.setValue(0.0f);
                    videoPlayer.setUp(url, 0, "");
                    // Playback starts automatically only when the network type string is "WIFI";
                    // otherwise the player's static wifiConnected flag is cleared.
                    if (DeviceInfoUtils.getNetworkType2(context).equals("WIFI")) {
                        videoPlayer.startButton.performClick();
                    } else {
                        JZVideoPlayerStandard.wifiConnected = false;
                    }
                    Glide.with(context).load(coverUrl).into(videoPlayer.thumbImageView);
                    JZVideoPlayer.setJzUserAction(null);
                    container.addView(videoPlayer);
                }
                view = videoPlayer;
            } else {
                MyImageView iamgev = new MyImageView(context);
                ImageLoaderApplication.getImageLoader().displayImage(iamgev, url);
                view = iamgev;
                container.addView(iamgev);

            }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object key returned by instantiateItem is the page view itself, so identity
        // comparison is enough.
        return view == object;
    }

    /**
     * Does nothing until the video page has been instantiated.
     */
    public void setVolume(float volume) {
        if (videoPlayer != null) {
            videoPlayer.setValue(volume);
        }
    }
}
