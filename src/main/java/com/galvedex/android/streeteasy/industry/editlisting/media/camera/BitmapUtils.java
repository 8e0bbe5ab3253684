package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * Bitmap helpers of the camera screen: the size of a captured image, and a small copy of a saved one for its preview.
 */
public class BitmapUtils {

    /**
     * Decodes the image file at path, sampled down by a power of two while it stays at least reqWidth x reqHeight.
     *
     * @return the bitmap, or null when the file can't be decoded
     */
    public static Bitmap decodeSampledBitmapFromFilePath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Reads the width (x) and height (y) of an encoded image without decoding its pixels.
     */
    public static Point getSizeOfImage(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return new Point(options.outWidth, options.outHeight);
    }
}
