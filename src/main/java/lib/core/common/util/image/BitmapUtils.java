package lib.core.common.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Bitmap decoding.
 */
public class BitmapUtils {
    /**
     * The bitmap in the stream, or null when it can't be decoded.
     */
    public static Bitmap decodeBitmap(InputStream in) {
        if (in == null) {
            return null;
        }
        return BitmapFactory.decodeStream(in);
    }
}
