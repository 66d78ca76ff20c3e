/*
 * Picks an Android camera index. A non-negative request is honoured only if that camera exists. A
 * negative request selects the first back-facing camera, falling back to camera 0. It returns -1
 * when there are no cameras or an explicit request is out of range.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {
    public static int findCameraId(int preferredCameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("x9.a", "No cameras!");
            return -1;
        }
        boolean explicitRequest = preferredCameraId >= 0;
        if (!explicitRequest) {
            // Without an explicit request, take the first back-facing camera
            int i = 0;
            while (true) {
                if (i >= numberOfCameras) {
                    break;
                }
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == 0) {
                    break;
                }
                i++;
            }
            preferredCameraId = i;
        }
        if (preferredCameraId < numberOfCameras) {
            return preferredCameraId;
        }
        // Reached when the scan found no back camera. For example, two front cameras leave i = 2,
        // so camera 0 is returned. An explicit id such as 5 with two cameras gives -1 instead.
        if (explicitRequest) {
            return -1;
        }
        return 0;
    }
}
