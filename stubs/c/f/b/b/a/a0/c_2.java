// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. Never called, since
// initialising does nothing.
package c.f.b.b.a.a0;

/** Told when the SDK finished initialising. */
public interface c_2 {
    void a(Object initializationStatus);
}
