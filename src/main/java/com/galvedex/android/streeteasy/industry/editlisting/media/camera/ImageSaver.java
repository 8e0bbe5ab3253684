package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Rotates the captured JPEG to match the screen orientation, writes it to a file, and registers it
 * with MediaStore. run() does blocking file I/O.
 */
public class ImageSaver implements Runnable {

    /**
     * Held as a direct reference despite the name, so this listener stays reachable as long as the
     * saver is.
     */
    private ImageProcessedListener imageProcessedListenerWeakReference;

    /**
     * Used to report success or failure of the image save
     */
    public interface ImageSaverListener {

        void onImageSaved(File file);

        void onSaveImageFailed();
    }

    /**
     * Notify listeners when the Image saver has finished processing the image.
     * Listeners should set up to perform clean up operations after an image has been processed and
     * written to a file.
     */
    public interface ImageProcessedListener {

        void onImageDataProcessed();
    }

    // Held strongly: the saver holds the only reference to the bytes until they are written.
    private AtomicReference<byte[]> bytesWeakReference;

    private WeakReference<Context> contextWeakReference;

    private WeakReference<ImageSaverListener> imageSaverListenerWeakReference;

    private int sensor_orientation;

    /**
     * Context and the saver listener are held weakly. run() expects the context and
     * listener to still be reachable when it executes.
     */
    public ImageSaver(final Context context,
                      final byte[] bytes,
                      final ImageSaverListener saverListener,
                      final int sensorOrientation,
                      final ImageProcessedListener imageProcessedListener) {
        contextWeakReference = new WeakReference<>(context);
        bytesWeakReference = new AtomicReference<>(bytes);
        imageSaverListenerWeakReference = new WeakReference<>(saverListener);
        sensor_orientation = sensorOrientation;
        imageProcessedListenerWeakReference = imageProcessedListener;
    }

    /**
     * Notifies MediaStore content scanner that a new image was just saved so that the new file shows up
     * in gallery apps
     *
     * @param file abs file of the saved image
     */
    private void notifyMediaStoreScanner(File file) {
        try {
            Context context = contextWeakReference.get();
            // insertImage adds a gallery copy and the broadcast asks the scanner to index the
            // written file. A failed registration (no storage permission before Android 10) is only
            // logged: the photo is saved all the same.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accounts for rotated images when capturing photo in orientations besides Portrait
     *  @param data  image frame byte array data
     * @param deg   angle degree to rotate the image
     * @return the rotated image frame
     */
    private static byte[] rotate(byte[] data, int deg) {
        if (data == null) return null;

        // Each call decodes, rotates and re-encodes at JPEG quality 100. An image rotated in both
        // stages of run() is therefore compressed twice.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Bitmap rotated = rotate(bitmap, deg);
        bitmap.recycle();

        ByteArrayOutputStream rotatedBytesArrayOutput = new ByteArrayOutputStream();
        rotated.compress(Bitmap.CompressFormat.JPEG, 100, rotatedBytesArrayOutput);
        rotated.recycle();

        return rotatedBytesArrayOutput.toByteArray();
    }

    /**
     * Account for rotated images when capturing photos in orientations besides Portrait.
     *
     * @param source the image to be rotated
     * @param deg    angle degree to rotate the image
     */
    private static Bitmap rotate(Bitmap source, int deg) {
        int rotated_width = source.getWidth();
        int rotated_height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(deg);
        // With a 90-degree turn the output dimensions swap, e.g. 4000x3000 becomes 3000x4000. The
        // final true enables bilinear filtering.
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, rotated_width, rotated_height, matrix, true);
        ByteArrayOutputStream rotatedImageStream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, rotatedImageStream);
        return rotatedBitmap;
    }

    @Override
    public void run() {
        // Check if the image is rotated or not
        final Point imageSize = BitmapUtils.getSizeOfImage(bytesWeakReference.get());
        // when in landscape, rotate to portrait
        if (contextWeakReference.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // First stage: makes the image's shape match the UI orientation. For example, a
            // 3000x4000 frame taken with a landscape configuration is turned 90 degrees.
            if (imageSize.x < imageSize.y) {
                bytesWeakReference = new AtomicReference<>(rotate(bytesWeakReference.get(), 90));
            }
        } else if (imageSize.x > imageSize.y) {
            bytesWeakReference = new AtomicReference<>(rotate(bytesWeakReference.get(), 90));
        }
        try {
            // Second stage applies only when auto-rotate is off (setting 0, also the default). The
            // UI then stays put, so the sensed landscape side adds a ±90 turn. Portrait or none
            // adds nothing. Errors are logged and first-stage bytes kept.
            if (Settings.System.getInt(contextWeakReference.get().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
                if (sensor_orientation == AbsCameraActivity.ORIENT_LANDSCAPE_LEFT) {
                    bytesWeakReference = new AtomicReference<>(rotate(bytesWeakReference.get(), -90));
                } else if (sensor_orientation == AbsCameraActivity.ORIENT_LANDSCAPE_RIGHT) {
                    bytesWeakReference = new AtomicReference<>(rotate(bytesWeakReference.get(), 90));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FileOutputStream output = null;

        // Default location for the photo in the app's external files folder
        File file = new File(contextWeakReference.get().getExternalFilesDir(null),
                String.format("%s.jpg", System.currentTimeMillis()));

        // Prefers a ListingTools folder on shared storage. When mkdirs creates it in this call,
        // the file still stays in the default location; only later saves go into the folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "ListingTools");

        // check if the folder can be created on the device storage, if not create the photo in it's default location
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                file = new File(contextWeakReference.get().getExternalFilesDir(null),
                        String.format("%s.jpg", System.currentTimeMillis()));
            }
        } else {
            file = new File(folder, String.format("%s.jpg", System.currentTimeMillis()));
        }

        try {
            output = new FileOutputStream(file);
            output.write(bytesWeakReference.get());

            // Notify the MediaStore that a new image was just saved
            notifyMediaStoreScanner(file);

            // Success is reported only after both the write and the MediaStore notification
            // complete.
            imageSaverListenerWeakReference.get().onImageSaved(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from writing or scanning reports failure to the listener.
            imageSaverListenerWeakReference.get().onSaveImageFailed();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Notify completion of image processing
        if (imageProcessedListenerWeakReference != null) {
            // Runs after success or failure, once the stream is closed.
            imageProcessedListenerWeakReference.onImageDataProcessed();
        }
    }
}
