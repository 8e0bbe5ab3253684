/*
 * Runs the back camera with a live preview and takes full-size JPEG photos on demand, handing each
 * photo's bytes to a saver that writes it off the UI thread. The camera is opened in onResume once
 * the CAMERA permission is held, and it is closed in onPause, so the background HandlerThread
 * exists only between the two. Camera callbacks, image delivery and saves all run on that thread.
 * The preview session starts only when both the opened camera and the TextureView's surface exist:
 * both events call startPreview, and the first one to arrive returns early. Done collects the
 * paths of the preview strip's entries, returns them as the result and clears the shared list of
 * saved files.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.android.streeteasy.industry.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The camera screen that Add photos starts: the back camera's preview, a shutter whose photos are saved by
 * {@link ImageSaver} (through {@link ImageSaverInstance}) and shown in the preview strip, and Done, which hands the
 * saved files' paths back under {@link #EXTRA_FILE_PATHS}.
 */
public class Camera2Activity extends AbsCameraActivity implements ImageSaver.ImageProcessedListener {

    /**
     * The result's key: the absolute paths of the photos saved, in the order they were taken.
     */
    public static final String EXTRA_FILE_PATHS = "ExtraFilePaths";
    /**
     * Only compared in onRequestPermissionsResult, to tell this request's answer from others the
     * activity receives.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1210;

    private TextureView textureView;
    private ProgressView progressView;
    /**
     * The camera objects below are null whenever no camera is open. startPreview, takePicture and
     * onPause check them for null before using them.
     */
    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * Created in onResume and set to null in onPause. Camera callbacks, the image listener and
     * every ImageSaver are posted to this thread.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            // The state callback runs on the background handler, so the preview is started back on
            // the UI thread, where the TextureView is checked.
            runOnUiThread(() -> startPreview());
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            // Clearing the field makes startPreview and onPause skip the closed device.
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            // onError also runs on the background thread, so the toast is posted to the UI thread.
            runOnUiThread(() -> Toast.makeText(Camera2Activity.this, R.string.no_camera, Toast.LENGTH_LONG).show());
        }
    };

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // Covers the case where the camera opened before the surface existed; startPreview
            // returns early if the camera is not open yet.
            startPreview();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    /**
     * The camera's callback for each photo taken: the JPEG's bytes go to the saver.
     */
    private final ImageReader.OnImageAvailableListener onImageAvailableListener = reader -> {
        // try-with-resources closes the Image after copying. The reader holds at most two images,
        // so unclosed images would block the photos that follow.
        try (Image image = reader.acquireNextImage()) {
            // A JPEG image has a single plane, which holds the whole encoded file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // This runs on the background thread, so onPictureTaken posts its view changes to the
            // UI thread.
            onPictureTaken(bytes);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        // A new session starts without the files of an earlier one.
        if (savedInstanceState == null) {
            // A restored instance keeps the files it already has, so they are cleared only on a
            // fresh start.
            ImageSaverInstance.INSTANCE.clearFiles();
        }

        textureView = findViewById(R.id.cameraTexture);
        textureView.setSurfaceTextureListener(surfaceTextureListener);
        progressView = findViewById(R.id.cameraProgress);
        cameraPreviewAdapter = new CameraPreviewAdapter(new ArrayList<>());
        RecyclerView previewList = findViewById(R.id.cameraPreviewList);
        previewList.setAdapter(cameraPreviewAdapter);
        findViewById(R.id.cameraCapture).setOnClickListener(view -> takePicture());
        findViewById(R.id.cameraDone).setOnClickListener(view -> finishWithPhotos());
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("Camera2Activity");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // If permission is missing, the camera is opened later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onPause() {
        // The session is closed before the device that owns it, and the reader after both, so no
        // capture can still be writing to its surface.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // Saves already handed to the thread finish before it stops.
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial
            // and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The handler exists only between onResume and onPause. If the answer arrives
                // while paused, the next onResume opens the camera instead.
                if (backgroundHandler != null) {
                    openCamera();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Opens the first back-facing camera, with an image reader of its largest JPEG size for the photos.
     */
    private void openCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Front and external cameras, and cameras without a stream configuration, are
                // skipped. The loop keeps the first back camera found.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK || map == null) {
                    continue;
                }
                // Sizes are compared by area as a long, so the multiplication cannot overflow. For
                // example, 4032x3024 (12,192,768 pixels) beats 3840x2160 (8,294,400 pixels).
                Size largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
                        Comparator.comparingLong(size -> (long) size.getWidth() * size.getHeight()));
                imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
                cameraManager.openCamera(id, cameraStateCallback, backgroundHandler);
                // Returns after the first match. The toast below is reached only when no back
                // camera qualifies or the camera service throws.
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, R.string.no_camera, Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the preview once both the camera and the preview's surface are there.
     */
    private void startPreview() {
        // The captureSession check keeps a second call from building another session once one is
        // configured.
        if (cameraDevice == null || imageReader == null || !textureView.isAvailable() || captureSession != null) {
            return;
        }
        try {
            Surface previewSurface = new Surface(textureView.getSurfaceTexture());
            CaptureRequest.Builder previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.addTarget(previewSurface);
            // The reader's surface must be part of the session for takePicture to target it later,
            // even though the preview request draws only to the TextureView.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // The session is stored only once it is configured, so takePicture
                            // does nothing until then.
                            captureSession = session;
                            try {
                                session.setRepeatingRequest(previewRequest.build(), null, backgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            runOnUiThread(() -> Toast.makeText(Camera2Activity.this, R.string.no_camera, Toast.LENGTH_LONG).show());
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        // Also guards the time before the preview session is configured and after onPause has
        // closed it.
        if (captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.addTarget(imageReader.getSurface());
            // The resulting image reaches onImageAvailableListener on the background thread.
            captureSession.capture(captureRequest.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A photo's JPEG bytes: a placeholder joins the preview strip, and the saver writes the file on the background
     * thread; the saved file fills the placeholder through {@link #onImageSaved}.
     */
    void onPictureTaken(byte[] bytes) {
        runOnUiThread(() -> {
            cameraPreviewAdapter.addProcessingImageToPreview();
            progressView.setProgressText(R.string.saving_photo);
            progressView.show();
        });
        // The save is queued behind any earlier saves on the same single thread, so files are
        // written one at a time in the order taken.
        backgroundHandler.post(new ImageSaver(this, bytes, ImageSaverInstance.INSTANCE, senseO, this));
    }

    @Override
    public void onImageDataProcessed() {
        // runOnUiThread lets this be called from the background thread as well as the UI thread.
        runOnUiThread(() -> progressView.hide());
    }

    private void finishWithPhotos() {
        ArrayList<String> paths = new ArrayList<>();
        for (CameraPreviewAdapter.CameraModel model : cameraPreviewAdapter.getModels()) {
            // TextUtils.isEmpty treats null and the empty string alike, so entries without a path
            // are left out of the result.
            if (!TextUtils.isEmpty(model.getAbsFilePath())) {
                paths.add(model.getAbsFilePath());
            }
        }
        // The shared list is cleared before finishing, so the next session starts empty even if it
        // restores state.
        ImageSaverInstance.INSTANCE.clearFiles();
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_FILE_PATHS, paths));
        finish();
    }
}
