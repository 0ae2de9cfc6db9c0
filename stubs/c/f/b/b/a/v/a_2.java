// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback (a_3). Never
// instantiated, since no app-open ad ever loads.
package c.f.b.b.a.v;

import android.app.Activity;

import c.f.b.b.a.m;
import c.f.b.b.a.o;

/** A loaded app-open ad. */
public abstract class a_2 {

    /** Sets the callback for the shown ad's events. */
    public abstract void a(m callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);

    /** Result of an app-open load: a(o) on failure, b(ad) on success (never called). */
    public abstract static class a_3 {

        /** The load failed. */
        public void a(o loadError) {
        }

        /** The load succeeded with the given ad (a c.f.b.b.a.v.a_2). */
        public void b(Object ad) {
        }
    }
}
