// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty view whose loads report no fill.
package c.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner that never shows an ad. */
public class i extends FrameLayout {
    private c_2 adListener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    /** Ends the banner: a load result still pending reaches no listener. */
    public void destroy() {
        this.adListener = null;
    }

    /**
     * Loads a request: posts s(3) (no fill) on the main looper to the listener set when the post
     * runs, so a listener set just after this call still hears it.
     */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c_2 listener = adListener;
                if (listener != null) {
                    listener.s(3);
                }
            }
        });
    }
}
