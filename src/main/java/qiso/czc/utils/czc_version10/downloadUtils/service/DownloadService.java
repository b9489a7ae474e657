/*
 * Runs one update download at a time on a worker thread, streaming the response body into a file
 * in the chosen download folder and posting each state change to the main thread. There each state
 * updates the notification, drives the optional progress dialog and, on completion, starts the
 * package installer. onStartCommand is the only entry. A stop intent just raises a volatile flag
 * that the worker checks between buffer writes, and a start that arrives while a worker is alive
 * is ignored. The completed, cancelled and error states end the service.
 */
package qiso.czc.utils.czc_version10.downloadUtils.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import dalvevex.cn.utils.cn.FileUriUtil;
import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.utils.czc_version10.downloadUtils.DownloadDialog;
import qiso.czc.utils.czc_version10.downloadUtils.DownloadListener;
import qiso.czc.utils.czc_version10.downloadUtils.FileUtils;
import qiso.czc.utils.czc_version10.downloadUtils.NotificationHelper;
import qiso.czc.utils.czc_version10.downloadUtils.StorageUtils;

/**
 * Downloads a new app version (extras "url", "versionCode", "downloadType", "downloadForce") to the
 * download folder, reporting the states of NotificationHelper (4 preparing, 5 downloading, 6 done,
 * 7 cancelled, 8 error) in the notification and, for a forced download, in a progress dialog on the
 * screen in front; when done it hands the file to the package installer. An intent with
 * "downloadStop" cancels the running download.
 */
public class DownloadService extends Service implements DownloadListener {
    public static final int STATE_PREPARE = 4;
    public static final int STATE_DOWNLOADING = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_CANCELLED = 7;
    public static final int STATE_ERROR = 8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written on the main thread by a stop intent and read by the worker after each read;
     * volatile, so the worker sees the change without locking.
     */
    private volatile boolean stopped;
    /**
     * The running download; a new start intent is refused while this thread is alive, so two
     * workers do not write at once.
     */
    private Thread worker;
    /**
     * Set only for forced downloads when some activity is in front; otherwise progress shows only
     * in the notification.
     */
    private DownloadDialog dialog;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there are no extras to read, so nothing starts.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // A stop only flags the worker; the worker reports the cancellation and deletes the
        // partial file the next time it reads data.
        if (intent.getBooleanExtra("downloadStop", false)) {
            stopped = true;
            return START_NOT_STICKY;
        }
        if (worker != null && worker.isAlive()) {
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra("url");
        final int requestCode = intent.getIntExtra("downloadType", 0);
        // versionCode "12" gives app_12.apk; a missing extra is concatenated as "null", giving
        // app_null.apk.
        final String name = "app_" + intent.getStringExtra("versionCode") + ".apk";
        // A forced update puts a progress dialog over the topmost live activity; if none is found,
        // the download still runs with only the notification.
        if (intent.getBooleanExtra("downloadForce", false)) {
            Activity front = frontActivity();
            if (front != null) {
                dialog = new DownloadDialog(front);
                dialog.show(false);
            }
        }
        // Cleared before the new worker starts, so a stop left over from an earlier download does
        // not cancel this one at once.
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download(requestCode, url, name);
            }
        });
        worker.start();
        return START_NOT_STICKY;
    }

    /** External storage when it is mounted and has room, else the app's own files. */
    static File targetDir() {
        String dir = StorageUtils.isSdCardMounted() && StorageUtils.getExternalAvailableBytes() > 0
                ? FileUtils.getExternalDownloadDir() : FileUtils.getInternalDownloadDir();
        // Creating the folder each time makes sure it exists before FileOutputStream opens a file
        // in it.
        FileUtils.createDirectory(dir);
        return new File(dir);
    }

    /**
     * Runs on the worker thread and reports prepare first, then progress changes, and ends with a
     * completed, cancelled or error report.
     */
    void download(int requestCode, String url, String name) {
        File file = new File(targetDir(), name);
        report(requestCode, STATE_PREPARE, 0, null, name, file.getPath());
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // A non-2xx status closes the response and becomes an exception, so it ends as an
            // error report whose message is "HTTP " plus the code, e.g. "HTTP 404".
            if (!response.isSuccessful()) {
                response.close();
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength() is -1 when the server sends no length; progress then stays 0 until
            // the completed report sets 100.
            long total = response.body().contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // The flag is checked after each read and before its write, so a stop takes
                    // effect within one 8192-byte buffer; try-with-resources still closes both
                    // streams on the return.
                    if (stopped) {
                        report(requestCode, STATE_CANCELLED, lastProgress, "已取消", name, file.getPath());
                        file.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // Computed in long so large files do not overflow: total 2,000,000 and done
                    // 1,000,000 give 100,000,000 / 2,000,000 = 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // lastProgress starts at -1, so the first chunk always reports; after that
                    // only a change of whole percent posts, at most 101 progress reports instead
                    // of one per buffer.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        report(requestCode, STATE_DOWNLOADING, progress, null, name, file.getPath());
                    }
                }
            }
            report(requestCode, STATE_COMPLETED, 100, null, name, file.getPath());
        } catch (Exception e) {
            // Network, file and HTTP failures all end here; String.valueOf turns a null message
            // into "null".
            report(requestCode, STATE_ERROR, 0, String.valueOf(e.getMessage()), name, file.getPath());
        }
    }

    /**
     * Posting to the main looper keeps the notification, dialog and startActivity on the UI
     * thread, in the order the worker reported them.
     */
    private void report(final int requestCode, final int state, final int progress, final String msg, final String name, final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onDownloadStateChanged(requestCode, state, progress, msg, name, path, false);
            }
        });
    }

    @Override
    public void onDownloadStateChanged(int requestCode, int state, int progress, String msg, String name, String pathPath, boolean resume) {
        // Every state reaches the notification, whether or not a dialog is shown.
        NotificationHelper.getInstance(getApplicationContext()).updateNotification(state, progress, msg, pathPath);
        if (dialog != null) {
            // Prepare leaves the dialog open, downloading moves its bar, and completed, cancelled
            // or error closes it.
            if (state == STATE_DOWNLOADING) {
                dialog.updateProgress(progress);
            } else if (state != STATE_PREPARE) {
                dialog.dismiss();
            }
        }
        if (state == STATE_COMPLETED) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(FileUriUtil.getUriForFile(new File(pathPath)), "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a service context; the read grant lets
            // the installer open the URI from FileUriUtil.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        }
        // States 6, 7 and 8 are terminal, so the service stops itself after completion,
        // cancellation or error.
        if (state >= STATE_COMPLETED) {
            stopSelf();
        }
    }

    /**
     * Walks ActivityStack from its last entry backwards, skipping cleared references and finishing
     * activities, and returns the first usable one, or null if there is none.
     */
    private static Activity frontActivity() {
        for (int i = ActivityStack.activities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> ref = ActivityStack.activities.get(i);
            if (ref.get() != null && !ref.get().isFinishing()) {
                return ref.get();
            }
        }
        return null;
    }
}
