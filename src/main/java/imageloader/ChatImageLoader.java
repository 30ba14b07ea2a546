/*
 * Image loader for the chat SDK. It decodes a local file at full size on the calling thread, and a
 * file that cannot be decoded gives null, which clears the image.
 */
package imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.sobot.pictureframe.SobotImageLoader;

public class ChatImageLoader extends SobotImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String path) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
