// Stand-in for the chat SDK's picture settings: it keeps the app's image loader.
package com.sobot.pictureframe;

public class SobotBitmapUtil {
    private static SobotImageLoader imageLoader;

    public static void setImageLoader(SobotImageLoader loader) {
        imageLoader = loader;
    }

    public static SobotImageLoader getImageLoader() {
        return imageLoader;
    }
}
