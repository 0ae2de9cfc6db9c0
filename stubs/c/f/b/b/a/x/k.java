// Stand-in for the Google Mobile Ads SDK's NativeAd and its loaded listener (a_2). Never
// instantiated, since no native ad ever loads.
package c.f.b.b.a.x;

/** A loaded native ad: the texts a template shows. */
public abstract class k {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** Told when a native ad loaded. */
    public interface a_2 {
        void m(k nativeAd);
    }
}
