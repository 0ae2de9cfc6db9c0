// Stand-in for PRDownloader's DownloadExecutor: a thread pool that runs downloads.
package com.downloader.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutor extends ThreadPoolExecutor {

    public DownloadExecutor(int threads) {
        // FIFO queue here, whereas PRDownloader's executor orders waiting downloads by priority.
        super(threads, threads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
