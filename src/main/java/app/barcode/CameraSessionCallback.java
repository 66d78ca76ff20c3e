package app.barcode;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

/**
 * A {@link CameraCaptureSession.StateCallback} which is used to configure the camera when the session's state
 * changes.
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    public final CameraFragment fragment;

    public CameraSessionCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // The camera is already closed
        CameraFragment fragment = this.fragment;
        // If the camera was closed before configuration finished, the session is neither stored
        // nor used.
        if (fragment.cameraDevice == null) return;

        // When the session is ready, we start displaying the preview.
        fragment.captureSession = cameraCaptureSession;
        // Both AF and flash settings must be on the builder before build, since the built request
        // is a snapshot.
        try {
            // Auto focus should be continuous for camera preview.
            fragment.previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            );

            // Flash is automatically enabled when necessary.
            fragment.applyFlashMode(fragment.previewRequestBuilder);

            // Finally, we start displaying the camera preview.
            fragment.previewRequest = fragment.previewRequestBuilder.build();
            CameraCaptureSession captureSession = fragment.captureSession;
            if (captureSession != null) {
                // The preview request repeats until replaced or stopped. Results go to
                // captureCallback on the background handler's thread.
                captureSession.setRepeatingRequest(
                        fragment.previewRequest,
                        fragment.captureCallback,
                        fragment.backgroundHandler
                );
            }
        } catch (CameraAccessException e) {
            // An access error is only logged, and the preview does not start.
            Log.e("CameraFragment", e.toString());
        }
    }

    /**
     * Nothing is done on a failed configuration. captureSession keeps its previous value.
     */
    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
