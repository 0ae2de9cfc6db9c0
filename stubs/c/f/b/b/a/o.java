// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error a failed ad load reports.
package c.f.b.b.a;

/** A load error; the stand-in loaders report code 3, "No fill". */
public class o extends a_2 {

    public o(int code, String message) {
        super(code, message);
    }
}
