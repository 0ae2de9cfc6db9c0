// Stand-in for the Google Mobile Ads SDK's ad size parcel; i() gives the app-open size.
package c.f.b.b.g.a;

/** An ad size handed to the app-open loader. */
public final class ak2 {

    private ak2() {
    }

    public static ak2 i() {
        return new ak2();
    }
}
