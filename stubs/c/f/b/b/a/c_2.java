// Stand-in for the Google Mobile Ads SDK's AdListener: ad lifecycle callbacks, all empty here so
// callers override only the ones they need.
package c.f.b.b.a;

/** Ad events. The stand-in loaders only ever call s(3) (no fill). */
public abstract class c_2 {

    /** The ad loaded. */
    public void C() {
    }

    /** The ad opened. */
    public void G() {
    }

    /** The ad closed. */
    public void p() {
    }

    /** The ad failed to load with the given error code. */
    public void s(int errorCode) {
    }

    /** The ad was clicked. */
    public void z() {
    }
}
