// Stand-in for the Google Mobile Ads SDK's AdError: an error code (a) and its message (b).
package c.f.b.b.a;

/** An ad error; failure callbacks receive one. */
public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
