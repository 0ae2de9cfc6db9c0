// Stand-in for PRDownloader's Error: why a download failed.
package c.b;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
