/*
 * Provides a camera activity base that tracks device tilt and reacts to finished image saves.
 * Between onResume and onPause it listens to the accelerometer and magnetometer and turns each
 * reading into one of the ORIENT_ values in senseO. In the same span it attaches filesSubscriber,
 * so save results reach the preview list. onCreate must run first, since it fetches the
 * SensorManager that onResume and onPause use. Saved images and failures are handed to
 * cameraPreviewAdapter on the UI thread, so a subclass has to assign that adapter before any save
 * completes.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Base class to be extended by the camera preview activity implementation
 */
public class AbsCameraActivity extends AppCompatActivity implements SensorEventListener, ImageSaver.ImageSaverListener {

    /**
     * Public so ImageSaver can match its sensor orientation against them; with auto-rotate off it
     * turns the picture by -90 for LEFT and 90 for RIGHT.
     */
    public static final int ORIENT_LANDSCAPE_LEFT = 2;
    public static final int ORIENT_LANDSCAPE_RIGHT = 3;
    private static final int ORIENT_NONE = 0;
    private static final int ORIENT_PORTRAIT = 1;
    @SENSOR_ORIENTATION
    protected int senseO;
    /**
     * Latest accelerometer and magnetometer vectors; each event overwrites one of them while the
     * other keeps its last value.
     */
    private float[] mGData = new float[3];
    private float[] mMData = new float[3];
    private float[] mR = new float[16];
    private float[] mI = new float[16];
    private float[] mOrientation = new float[3];
    private SensorManager sensorManager;
    protected CameraPreviewAdapter cameraPreviewAdapter;

    private Subscriber<File> filesSubscriber = new Subscriber<File>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A failed save removes the first entry without a file path, the processing
            // placeholder, from the preview list.
            onSaveImageFailed();
        }

        @Override
        public void onNext(File file) {
            onImageSaved(file);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        senseO = ORIENT_NONE;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onImageSaved(File file) {
        runOnUiThread(() -> cameraPreviewAdapter.addImageToPreview(file.getAbsolutePath()));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Listener and subscriber are detached here and re-attached in onResume, so readings and
        // save results only arrive while the activity is resumed.
        sensorManager.unregisterListener(this);
        ImageSaverInstance.INSTANCE.setSubscriber(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_NORMAL);
        ImageSaverInstance.INSTANCE.setSubscriber(filesSubscriber);
    }

    @Override
    public void onSaveImageFailed() {
        runOnUiThread(() -> cameraPreviewAdapter.removeProcessingImage());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch(event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, mMData, 0, 3);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, mGData, 0, 3);
                break;
            default:
                return;
        }

        SensorManager.getRotationMatrix(mR, mI, mGData, mMData);
        SensorManager.getOrientation(mR, mOrientation);
        float pitch = mOrientation[1];
        float roll = mOrientation[2];
        // Scales the radian angles to degrees, truncating toward zero. Example: pitch 10° and roll
        // -80° give |10| < 45 with a negative roll, so LANDSCAPE_LEFT; a pitch of exactly 45°
        // counts as portrait.
        int pitchDegrees = (int) (pitch * 57.2957795f);
        int rollDegrees = (int) (roll * 57.2957795f);
        int ORIENTATION_THRESHOLD = 45;
        if (Math.abs(pitchDegrees) < ORIENTATION_THRESHOLD) {
            if (rollDegrees < 0) {
                senseO = ORIENT_LANDSCAPE_LEFT;
            } else {
                senseO = ORIENT_LANDSCAPE_RIGHT;
            }
        } else {
            senseO = ORIENT_PORTRAIT;
        }
    }

    /**
     * Marker annotation for sensor orientation values
     */
    public @interface SENSOR_ORIENTATION {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
