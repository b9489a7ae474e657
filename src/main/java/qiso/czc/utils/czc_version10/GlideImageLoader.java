/*
 * Adapts the DisplayOptions contract to Glide, loading through the application context. Uri and
 * URL loads cache on disk with DiskCacheStrategy.ALL, use the builder's loading resource as both
 * placeholder and error image, and then set the view's scale type. The displayImage, display and
 * loadImage overloads are aliases that forward to displayUrl or displayUrlDefault. A nested
 * BitmapTransformation crops images to a circle for displayCircleUrl, and the two cache clearers
 * act on the shared Glide instance.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

public final class GlideImageLoader extends DisplayOptions {

    private GlideImageLoader() {

    }

    /**
     * 每次调用都创建一个新的 GlideImageLoader 对象
     *
     * @return GlideImageLoader 对象
     */
    public static GlideImageLoader getInstance() {
        return new GlideImageLoader();
    }

    public void init() {

    }

    // 加载本地文件
    @Override
    public void displayUri(ImageView imageView, Uri uri, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType) {
        // A null Uri does nothing, so the view keeps whatever it already shows.
        if (uri != null) {
            Glide.with(ImageLoaderApplication.getAppContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptionsBuilder.getLoadingResId()).error(displayOptionsBuilder.getLoadingResId()).dontTransform()
                    .dontAnimate().into(imageView);
            // With dontTransform Glide applies no fit of its own, so this scale type decides how
            // the image fills the view; a null scaleType falls back to FIT_CENTER.
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    // 加载网络图片
    @Override
    public void displayUrl(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType) {
        // A null or empty URL skips Glide and shows the loading resource directly, leaving the
        // scale type unchanged.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(displayOptionsBuilder.getLoadingResId());
        } else {
            Glide.with(ImageLoaderApplication.getAppContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptionsBuilder.getLoadingResId()).error(displayOptionsBuilder.getLoadingResId()).dontTransform()
                    .dontAnimate().into(imageView);
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    @Override
    public void displayUrlDefault(ImageView imageView, String imageUrl) {
        // displayOptions is the builder inherited from DisplayOptions; the null scale type leads
        // to FIT_CENTER.
        displayUrl(imageView, imageUrl, displayOptions, null);
    }

    @Override
    public void displayResource(ImageView imageView, int resourceId) {

        // Resources always show with CENTER_CROP and get no placeholder or error image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(ImageLoaderApplication.getAppContext()).load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform().dontAnimate()
                .into(imageView);
    }

    public void displayCircleUrl(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder) {
        // The circle transform takes the place of dontTransform here, and no disk strategy,
        // dontAnimate or scale type is set.
        Glide.with(ImageLoaderApplication.getAppContext()).load(imageUrl).transform(new CircleCropTransform(ImageLoaderApplication.getAppContext())).placeholder(displayOptionsBuilder.getLoadingResId())
                .error(displayOptionsBuilder.getLoadingResId()).into(imageView);
    }

    /**
     * 清除内存缓存
     */
    public void clearMemoryCache() {
        // Unlike the disk clear, this runs on the calling thread, which Glide requires to be the
        // main thread.
        Glide.get(ImageLoaderApplication.getAppContext()).clearMemory();
    }

    /**
     * 清除磁盘缓存
     */
    public void clearDiskCache() {
        // Glide's disk clear must run off the main thread, so it goes on a new thread and this
        // method returns before clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ImageLoaderApplication.getAppContext()).clearDiskCache();
            }
        }).start();
    }

    // The screens call the loader under these names too: the URL alone takes the default options.
    public void displayImage(ImageView imageView, String imageUrl) {
        displayUrlDefault(imageView, imageUrl);
    }

    public void displayImage(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder) {
        displayUrl(imageView, imageUrl, displayOptionsBuilder, null);
    }

    public void displayImage(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType) {
        displayUrl(imageView, imageUrl, displayOptionsBuilder, scaleType);
    }

    public void display(ImageView imageView, String imageUrl) {
        displayUrlDefault(imageView, imageUrl);
    }

    public void display(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder) {
        displayUrl(imageView, imageUrl, displayOptionsBuilder, null);
    }

    public void display(ImageView imageView, String imageUrl, DisplayOptionsBuilder displayOptionsBuilder, ImageView.ScaleType scaleType) {
        displayUrl(imageView, imageUrl, displayOptionsBuilder, scaleType);
    }

    public void loadImage(ImageView imageView, String imageUrl) {
        displayUrlDefault(imageView, imageUrl);
    }

    public static class CircleCropTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        public CircleCropTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropToCircle(pool, toTransform);
        }

        private Bitmap cropToCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Example: a 200x100 bitmap gives size 100, x 50 and y 0, so the middle 100x100 square
            // is cut out.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // A pooled bitmap of that size is reused when the pool has one; otherwise a new one is
            // made. ARGB_8888 keeps an alpha channel for the corners.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            // 在结果位图上绘制
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            //设置一个 BitmapShader 材质填充，X与Y轴均为 CLAMP 模式
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // 设置抗锯齿
            paint.setAntiAlias(true);
            float r = size / 2f;
            // A circle of radius size/2, centred in the square, is filled from the shader; pixels
            // outside it are not drawn.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The class name serves as the cache key, so every circle crop shares one
            // transformation id.
            return getClass().getName();
        }
    }

}
