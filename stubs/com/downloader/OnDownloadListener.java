// Stand-in for PRDownloader's OnDownloadListener.
package com.downloader;

public interface OnDownloadListener {

    /** The file was written. */
    void onDownloadComplete();

    /** The download failed. */
    void onError(com.downloader.Error error);
}
