// Stand-in for PRDownloader's DownloadRequest: a URL to save as folder/fileName, its priority
// (d), sequence number (g_4), listener (t_2) and the future of its run (q_2).
package c.b.a;

import java.util.concurrent.Future;

public class d_2<T> {
    public final String url;
    public final String folder;
    public final String fileName;
    public f_2 d = f_2.MEDIUM;
    public int g_4;
    public c.b.d.b_2 t_2;
    public Future q_2;

    public d_2(a_2<T> builder) {
        this.url = builder.url;
        this.folder = builder.folder;
        this.fileName = builder.fileName;
    }

    /** Stand-in for PRDownloader's DownloadRequestBuilder. */
    public static class a_2<T> {
        public final String url;
        public final String folder;
        public final String fileName;

        public a_2(String url, String folder, String fileName) {
            this.url = url;
            this.folder = folder;
            this.fileName = fileName;
        }
    }
}
