// Stand-in for PRDownloader's DownloadRequest: a URL to save as dirPath/fileName, its priority,
// sequence number, listener (onDownloadListener) and the future of its run.
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.Priority;
import java.util.concurrent.Future;

public class DownloadRequest<T> {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public Priority priority = Priority.MEDIUM;
    public int sequenceNumber;
    public OnDownloadListener onDownloadListener;
    public Future future;

    /**
     * Only the URL, directory and file name are copied; PRDownloader's builder also carries
     * priority, tag, headers and timeouts.
     */
    public DownloadRequest(DownloadRequestBuilder<T> builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    /** Stand-in for PRDownloader's DownloadRequestBuilder. */
    public static class DownloadRequestBuilder<T> {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
