// Stand-in for the customer-service chat SDK (not served here; the real one needs its server):
// it keeps what the app configures.
package com.sobot.chat;

import android.content.Context;

public class ZCSobotApi {
    private static String appKey;
    private static boolean showDebug;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
    }

    public static void setShowDebug(boolean show) {
        showDebug = show;
    }

    public static String getAppKey() {
        return appKey;
    }
}
