// Stand-in for the customer-service chat SDK's set-up (not served here; the real one connects to
// its server): there is nothing to connect to, so it keeps nothing.
package com.sobot.chat;

import android.content.Context;

public class ZCSobotApi {

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
    }

    public static void setShowDebug(boolean show) {
    }
}
