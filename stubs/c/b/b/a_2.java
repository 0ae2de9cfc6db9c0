// Stand-in for PRDownloader's DownloadExecutor: a thread pool that runs downloads.
package c.b.b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class a_2 extends ThreadPoolExecutor {

    public a_2(int threads) {
        super(threads, threads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
