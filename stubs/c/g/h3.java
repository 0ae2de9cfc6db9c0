// Stand-in for OneSignal: its settings and calls are accepted and do nothing.
package c.g;

import android.content.Context;

public class h3 {
    public static int g;
    public static int f;

    public static void z(Context context) {
    }

    public static void O(String appId) {
    }
}
