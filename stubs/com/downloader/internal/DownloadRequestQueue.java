// Stand-in for PRDownloader's DownloadRequestQueue: the queued requests (currentRequests) and the
// sequence counter (sequenceGenerator).
package com.downloader.internal;

import com.downloader.request.DownloadRequest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    /**
     * This is a set of requests here, whereas PRDownloader keeps a map keyed by download id.
     */
    public final Set<DownloadRequest> currentRequests = ConcurrentHashMap.newKeySet();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) {
            instance = new DownloadRequestQueue();
        }
        return instance;
    }
}
