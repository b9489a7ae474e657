/*
 * Shows a swipeable pager of pictures with a "current / total" counter and saves the picture on
 * screen to the album. The pictures come from the launching intent as either remote image
 * addresses or local resource ids. onCreate first lets applyStatusBarStyle read the extras into
 * imageUrls or resourceIds, and at most one of them is filled. The chosen list then feeds the
 * adapter, the counter and the save button. Saving runs on a worker thread and reports success
 * through a handler created on the clicking thread.
 */
package dalvevex.cn.activity.cn;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import qiso.czc.adapter.czc_version10.PhotoPagerAdapter;
import dalvevex.cn.customview.cn.HackyViewPager;
import dalvevex.cn.utils.cn.ImageUtils;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 图片查看器，有左右滑动
 */
public class PhotoActivity extends ActivityBase {

    /**
     * Set from the "list_img" extra; when non-null it takes precedence over resourceIds everywhere
     * in this class.
     */
    private List<String> imageUrls;
    /**
     * Set from "list_res" only when "list_img" is absent.
     */
    private List<Integer> resourceIds;
    @Bind(R.id.view_pager)
    HackyViewPager viewPager;
    @Bind(R.id.num1_tx)
    TextView num1Tx;
    @Bind(R.id.num2_tx)
    TextView num2Tx;
    /**
     * 日志输出标志
     **/
    public static final String TAG = PhotoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        // Index of the picture to open first; 0 when the extra is missing.
        int position = getIntent().getIntExtra("list_pos", 0);
        // Must run before the null check below, because this call fills imageUrls or resourceIds,
        // or finishes the activity when neither extra exists.
        applyStatusBarStyle();
        // 没有图片数据时已经关闭，不再初始化
        if (imageUrls == null && resourceIds == null) {
            // finish() only schedules the close, so returning here stops the adapter from being
            // built over a null list; this path is also taken when an extra is present but yields
            // no list.
            return;
        }
        // The two adapter constructors differ by argument order: the address list comes first for
        // remote pictures, and the resource list comes first for local ones.
        PhotoPagerAdapter pagerAdapter;
        int count;
        if (imageUrls != null) {
            pagerAdapter = new PhotoPagerAdapter(this, imageUrls);
            count=imageUrls.size();
        } else {
            pagerAdapter = new PhotoPagerAdapter(resourceIds, this);
            count=resourceIds.size();
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The counter is 1-based: opening at position 2 of 5 pictures shows "3" and "/5".
        num1Tx.setText(position+1+"");
        num2Tx.setText("/"+count);


        // Only page selection is handled; it keeps the left half of the counter in step with
        // swipes while the total stays fixed.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit trace calls wrap the handler body so the instrumentation
                // records the page-select event.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                num1Tx.setText((position+1)+"");
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Despite its name, it only picks the data source: a "list_img" extra means remote pictures,
     * otherwise a "list_res" extra means local resources, and with neither the activity is
     * finished.
     */
    private void applyStatusBarStyle() {

        Intent i = getIntent();
        // 如果有这个标签，说明是网络图片
        if (i.hasExtra("list_img")) {
            imageUrls = getIntent().getStringArrayListExtra("list_img");
        } else if (i.hasExtra("list_res")) { // 本地资源图片
            resourceIds = getIntent().getIntegerArrayListExtra("list_res");
        } else { // 都为空，直接关闭
            finish();
        }


    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    void click(View v) {
        // Both buttons are bound to this one method, so the view id decides the action.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // The index is read from the pager, so it refers to the picture currently shown.
                int pos=viewPager.getCurrentItem();
                // A remote picture is saved from its own address; a local one becomes an
                // android.resource address built from the package name and the numeric resource
                // id, which saveImage recognizes by its scheme.
                String uri =imageUrls!=null?imageUrls.get(pos): ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getPackageName() + "/" + String.valueOf(resourceIds.get(pos));
                saveImage(uri);
                break;
        }
    }


    /**
     * The toast is posted on the clicking thread's looper once the picture is in the album; a failed
     * download or save shows none.
     */
    public void saveImage(final String uri) {

        // Created on the calling thread, here the main thread from a click, so the posted toast
        // runs there rather than on the worker.
        final Handler handler = new Handler();


        // Download, decoding and saving stay off the main thread.
        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {

                try {
                    // A local picture's android.resource address is not a URL; the content resolver opens it.
                    URL url = uri.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE) ? null : new URL(uri);
                    try {
                        InputStream is = url == null ? getContentResolver().openInputStream(Uri.parse(uri))
                                : NBSInstrumentation.openConnection(url.openConnection()).getInputStream();
                        try {
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // The raw stream is buffered before it is decoded into a bitmap.
                            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(bis);
                            // The toast depends only on this save result; a false result gives the
                            // user no feedback.
                            if (ImageUtils.saveBitmap(context,
                                    bitmap)) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        ToastUtils.showToast("保存图片成功");
                                    }
                                });
                            }
                        } finally {
                            // Closing in finally releases the stream even when decoding or saving
                            // throws.
                            is.close();
                        }

                    } catch (IOException e) {
                        // Failures to open, read or close the stream are only logged.
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    // A remote address that is not a valid URL ends up here, before any stream is
                    // opened.
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
