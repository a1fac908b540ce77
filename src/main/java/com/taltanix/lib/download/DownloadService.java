/*
 * onStartCommand starts a new thread for each start request. download streams the file to disk and
 * posts percent changes, then the thread posts the final step and stopSelf to the main thread.
 * progressListener is the only state shared with clients. A client that binds and sets the
 * listener before the download starts receives every progress update; without a listener, only the
 * install happens.
 */
package com.taltanix.lib.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.taltanix.lib.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the package at the extra down_load_url into the app's own storage on a background
 * thread. Progress and completion reach the bound listener on the main thread; with no listener
 * bound (the background download) the package is installed at once.
 */
public class DownloadService extends Service {
    /**
     * Returned from onBind; getService hands the bound client this very instance, so the client
     * can call setProgressListener.
     */
    private final Binder binder = new Binder();
    /**
     * Every listener call and the install are posted through this handler, so they run on the main
     * thread, where the listener is usually set.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only inside main-thread posts. Null at completion means no bound client, which switches
     * the ending to an immediate install.
     */
    private ProgressListener progressListener;

    public class Binder extends android.os.Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);

        void updateComplete(Uri uri);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("down_load_url");
        // Each start gets its own thread, so two start requests download at the same time.
        new Thread(() -> {
            Uri uri = download(url);
            mainHandler.post(() -> {
                if (uri != null) {
                    if (progressListener != null) {
                        progressListener.updateComplete(uri);
                    } else {
                        Installer.installApk(getApplicationContext(), uri);
                    }
                }
                // stopSelf(startId) stops the service only if no newer start has arrived, so an
                // earlier download finishing never stops a later one. It runs on failure too.
                stopSelf(startId);
            });
        }).start();
        // START_NOT_STICKY: if the process is killed, the service is not restarted, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    private Uri download(String url) {
        File dir = getExternalFilesDir(null);
        // The file name is the last path segment of the url without the query; for example
        // "…/pkg/game-1.2.apk?v=3" becomes "game-1.2.apk". An existing file with that name is
        // overwritten. When external storage is unavailable, internal storage is used.
        File file = new File(dir != null ? dir : getFilesDir(), new File(Uri.parse(url).getPath()).getName());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the size is unknown; progress then stays at 0.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Multiplying before dividing, in long, keeps precision and avoids overflow.
                    // Example: done 1,010,000 of total 2,000,000 gives 50.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // A post is sent only when the whole percent changes, not for every 8 KB
                    // buffer read.
                    if (progress != last) {
                        last = progress;
                        mainHandler.post(() -> {
                            if (progressListener != null) {
                                progressListener.onProgress(progress);
                            }
                        });
                    }
                }
            }
            // Returns a content uri under the authority package name plus ".fileprovider", so
            // Installer can grant the installer read access to the file.
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            LogUtils.d("DownloadService", "download failed: " + e);
            // null makes the completion step skip both the listener and the install and just stop.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
