// Stand-in for the chat SDK's set-up: with no server to connect to, it keeps nothing.
package com.sobot.chat;

import android.content.Context;

public class ZCSobotApi {

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
    }

    public static void setShowDebug(boolean show) {
    }
}
