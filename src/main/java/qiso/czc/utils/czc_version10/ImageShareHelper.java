/*
 * Shares one or more images to chat or timeline targets by building explicit intents aimed at a
 * chosen app component. shareImages works on a background thread. It turns each input into a File,
 * downloading remote inputs, then picks the component from the client name and the type. It then
 * sends all images in one ACTION_SEND_MULTIPLE chooser or, for the WeChat timeline case, only the
 * first image. Turning a File into a Uri goes through the media store on Android N and later and
 * uses plain file URIs below that.
 */
package qiso.czc.utils.czc_version10;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：分享图片的相关操作
 */
public class ImageShareHelper {
    private Context context;
    /**
     * Collects the files made by shareImages. It belongs to the helper and is never cleared in
     * this class, so a second call on the same instance appends after the first call's files.
     */
    private List<File> imageFiles = new ArrayList<>();

    public ImageShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 一次性分享多张图片到微信或者QQ
     *
     * @param imageUrls 图片集合
     * @param type      0:好友 1:朋友圈/QQ空间
     */
    public void shareImages(final int type, final List<String> imageUrls, final String description, final String
            shareClient) {
        AppLog.logError("dadssdasddsdsa", imageUrls.size());
        // Downloads, media-store queries and the final startActivity all run on this new thread,
        // not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imageUrls.size(); i++) {
                    File file;
                    // Any entry containing "http" anywhere counts as remote and is downloaded;
                    // every other entry is treated as a local path.
                    if (imageUrls.get(i).contains("http")) {
                        file = ShareImageUtil.downloadAndShare(context, imageUrls.get(i));
                    } else {
                        file = new File(imageUrls.get(i));
                    }
                    imageFiles.add(file);
                }

                ComponentName comp;
                Intent intent = new Intent();
                // Any client name containing "qq", including "qq_zone", selects the QQ targets:
                // friend chat for type 0 and the QZone publish screen otherwise. Every other name
                // selects WeChat.
                if (shareClient.contains("qq")) {
                    if (type == 0) {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    } else {
                        comp = new ComponentName("com.qzone", "com.qzonex.module.operation.ui" +
                                ".QZonePublishMoodActivity");
                    }
                } else {
                    if (type == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else {
                        //朋友圈只发送第一张图片
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        // Only the first file goes to the timeline, and the method returns before
                        // the multi-image intent is built. imageUrls must be non-empty here, since
                        // get(0) is read.
                        sendSingleImage(description, imageFiles.get(0), comp);
                        return;
                    }
                }

                // Local paths are added first, then downloaded files. For inputs [remote A, local
                // B], uris becomes [B, A]. Local paths whose file does not exist are skipped.
                ArrayList<Uri> uris = new ArrayList<>();
                for (String s : imageUrls) {
                    File file = new File(s);
                    if (file.exists()) {
                        uris.add(getImageUri(file));
                    }
                }
                for (int i = 0; i < imageFiles.size(); i++) {
                    if (imageUrls.get(i).contains("http")) {
                        uris.add(getImageUri(imageFiles.get(i)));
                    }
                }

                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(comp);
                intent.setType("image/*");
                // From Android N the URIs come from the media store, and these flags grant the
                // receiving app access to them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                context.startActivity(Intent.createChooser(intent, "Share"));
                AppLog.logError("weixin", "start");
            }
        }).start();

    }


    /**
     * 分享单张图片
     */
    private void sendSingleImage(String description, File file, ComponentName componentName) {
        Intent rr = new Intent();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getMediaStoreUri(context, file);
        } else {
            uri = Uri.fromFile(file);
        }
        rr.setComponent(componentName);
        rr.setAction(Intent.ACTION_SEND);
        rr.setType("image/*");
        rr.putExtra(Intent.EXTRA_STREAM, uri);
        // The description travels in the extra "Kdescription", next to the image stream.
        rr.putExtra("Kdescription", description);
        context.startActivity(rr);
    }


    /**
     * Makes the same choice as sendSingleImage: a media-store content URI on N and later, a file
     * URI below that.
     */
    public Uri getImageUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getMediaStoreUri(this.context, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static Uri getMediaStoreUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new
                String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches before any return.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
