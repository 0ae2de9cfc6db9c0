/*
 * Process-wide static ad state: the parsed config list, the preference key names, the current
 * activity and the server base URL used for the fetch.
 */
package ads;

import android.app.Activity;

import java.util.ArrayList;

public class AdsConfig
{

    public static Activity currentActivity;
    public static int adPriority=-1;
    public static int adPosition;

    public static ArrayList<AdsDetails> adsData = new ArrayList<>();

    public static String extraParameterKey = "extraparameter";
    public static String getStartedKey = "getStarted";
    public static String baseUrl = "https://ads.example/Ads/";


}
