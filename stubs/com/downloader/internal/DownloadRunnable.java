// Stand-in for PRDownloader's DownloadRunnable: downloads the request's URL into dirPath/fileName,
// leaves the queue, then tells the listener on the main looper.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.request.DownloadRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    public final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        com.downloader.Error error = null;
        File target = new File(request.dirPath, request.fileName);
        try {
            // There is no progress, pause, cancel or Range-based resume here, whereas PRDownloader
            // reports progress and can resume from the partial file.
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            File part = new File(request.dirPath, request.fileName + ".temp");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot write " + target);
            }
        } catch (Exception e) {
            error = new com.downloader.Error(e.toString());
        }
        DownloadRequestQueue.getInstance().currentRequests.remove(request);
        final com.downloader.Error result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.onDownloadListener == null) {
                return;
            }
            if (result == null) {
                request.onDownloadListener.onDownloadComplete();
            } else {
                request.onDownloadListener.onError(result);
            }
        });
    }
}
