// Stand-in for PRDownloader's DownloadRequestQueue: the queued requests (b) and the sequence
// counter (c).
package c.b.e;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static a_2 instance;

    public final Set<c.b.a.d_2> b = ConcurrentHashMap.newKeySet();
    public final AtomicInteger c = new AtomicInteger();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
