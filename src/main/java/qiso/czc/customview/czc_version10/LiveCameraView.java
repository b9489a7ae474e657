/*
 * Starts the camera preview on this surface once both a camera is set and the surface exists,
 * whichever comes last, and stops it when the surface goes away. surfaceReady records whether the
 * surface currently exists, so setCamera knows whether to start at once or leave it to
 * surfaceCreated.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera's live preview: once a camera is set and the surface exists, the preview runs on
 * it.
 */
public class LiveCameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private boolean surfaceReady;

    public LiveCameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public LiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            qiso.czc.utils.czc_version10.AppLog.logError("LiveCameraView", e.toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays set, so a recreated surface restarts the preview on it.
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
