// Stand-in for the Google Mobile Ads SDK's app-open orientation holder.
package c.f.b.b.g.a;

/** The orientation given to ol2.A3; ignored. */
public class fk2 {

    public fk2(int orientation) {
    }
}
