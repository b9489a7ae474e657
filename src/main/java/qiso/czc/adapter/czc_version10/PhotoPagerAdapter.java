/*
 * Supplies zoomable PhotoView pages to a ViewPager, from either a list of image URLs or a list of
 * drawable resource IDs. The constructor that is called decides the mode. When both lists are set,
 * getCount and createPageView use the URL list first. Each page view is created in
 * instantiateItem, added to the container and returned as its own key, so isViewFromObject
 * compares the view by identity and destroyItem removes it. In URL mode, each page carries its
 * position and URL as tags, and the adapter is the long-click handler that passes them on to an
 * OnPhotoLongClickListener.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import qiso.czc.service.czc_version10.ImageLoaderApplication;

import uk.co.senab.photoview.PhotoView;

import dalvevex.cn.R;

public class PhotoPagerAdapter extends PagerAdapter implements View.OnLongClickListener{

    private List<String> imageUrls;
    private List<Integer> imageResIds;
    private Context context;

    OnPhotoLongClickListener listener;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(container, position);
        return view;
    }

    public interface OnPhotoLongClickListener{
        void onPhotoLongClick(int position,String url);
    }

    public PhotoPagerAdapter(Context context,List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    /**
     * The parameter order (list first, then context) is what distinguishes this resource-ID
     * constructor from the URL one.
     */
    public PhotoPagerAdapter(List<Integer> images , Context context) {
        this.imageResIds = images;
        this.context = context;
    }

    public View createPageView(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        // The view is attached to the container before the load starts, filling it in both
        // dimensions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if(null != imageUrls){
            String url = imageUrls.get(position);
            // Storing the position and URL on the view lets the single shared long-click handler
            // tell which page was pressed.
            imageView.setTag(R.id.tag_position,position);
            imageView.setTag(R.id.tag_url,url);
            // The load is bound to the application context, so it follows the application's
            // lifecycle rather than a screen's. dontTransform and dontAnimate skip Glide's
            // resizing transformation and fade-in, and the same image is used as the placeholder
            // and the error image.
            Glide.with(ImageLoaderApplication.getAppContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.sy_redbag_tk)
                    .error(R.mipmap.sy_redbag_tk).dontTransform().dontAnimate().into(imageView);
            imageView.setOnLongClickListener(this);
        }else {
            // Resource pages get no tags and no long-click handler, so onLongClick is never
            // reached for them.
            int imgRes = imageResIds.get(position);
            Glide.with(ImageLoaderApplication.getAppContext()).
                    load(imgRes).diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.mipmap.sy_redbag_tk).
                    error(R.mipmap.sy_redbag_tk).
                    dontTransform().dontAnimate().into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The URL list wins if present; with neither list set the pager has no pages.
        return (null != imageUrls) ? imageUrls.size() : ((null != imageResIds) ? imageResIds.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public boolean onLongClick(View v) {
        if(null != listener){
            int position = (Integer) v.getTag(R.id.tag_position);
            String url = (String) v.getTag(R.id.tag_url);
            listener.onPhotoLongClick(position,url);
        }
        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        return false;
    }
}
