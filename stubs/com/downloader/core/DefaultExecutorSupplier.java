// Stand-in for PRDownloader's DefaultExecutorSupplier: the executor for downloads
// (networkExecutor) and the one for immediate requests (immediateNetworkExecutor).
package com.downloader.core;

public class DefaultExecutorSupplier {
    public final DownloadExecutor networkExecutor = new DownloadExecutor(3);
    public final DownloadExecutor immediateNetworkExecutor = new DownloadExecutor(1);
}
