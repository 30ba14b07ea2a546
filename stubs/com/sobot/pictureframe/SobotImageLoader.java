// Stand-in for the chat SDK's image-loader type: the app hands in how pictures are loaded.
package com.sobot.pictureframe;

import android.content.Context;
import android.widget.ImageView;

public abstract class SobotImageLoader {
    public abstract void displayImage(Context context, ImageView imageView, String path);
}
