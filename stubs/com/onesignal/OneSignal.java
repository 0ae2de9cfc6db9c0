// Stand-in for OneSignal: its settings and calls are accepted and do nothing. The two log levels
// are held as numbers in place of OneSignal.LOG_LEVEL values.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int logCatLevel;
    public static int visualLogLevel;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
