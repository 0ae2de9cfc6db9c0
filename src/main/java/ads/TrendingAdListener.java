package ads;

import c.f.b.b.a.m;

import com.lordevel.lighting.edgelighting.trendingapp.TASplashScreen;

public class TrendingAdListener extends m {
    public final TASplashScreen splashScreen;

    public TrendingAdListener(TASplashScreen splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    /**
     * Both overrides call openMainScreen, so either callback moves the splash screen on.
     */
    @Override
    public void b(c.f.b.b.a.a_2 adError) {
        splashScreen.openMainScreen();
    }

    @Override
    public void a() {
        splashScreen.openMainScreen();
    }
}
