package ads;

import c.f.b.b.a.m;

import com.lordevel.lighting.edgelighting.trendingapp.TASplashScreen;

public class TrendingAdListener extends m {
    public final TASplashScreen.SplashListener.AdCallback splashScreen;

    public TrendingAdListener(TASplashScreen.SplashListener.AdCallback splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    /**
     * Both overrides call goToNext, so either callback moves the splash screen on.
     */
    @Override
    public void b(c.f.b.b.a.a_2 adError) {
        splashScreen.listener.activity.goToNext();
    }

    @Override
    public void a() {
        splashScreen.listener.activity.goToNext();
    }
}
