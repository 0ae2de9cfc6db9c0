// Stand-in for PRDownloader's OnDownloadListener.
package c.b.d;

public interface b_2 {

    /** The file was written. */
    void a();

    /** The download failed. */
    void b(c.b.c_2 error);
}
