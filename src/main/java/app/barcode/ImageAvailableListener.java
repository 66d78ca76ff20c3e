/*
 * Handles each image the camera ImageReader delivers to CameraFragment. It gets a target file from
 * the fragment and logs its path. It then posts a SaveImageTask to the fragment's background
 * handler, carrying the acquired image, that file and a SavedFileCallback for the fragment.
 */
package app.barcode;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;

import app.logging.Logger;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraFragment fragment;

    public ImageAvailableListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        CameraFragment cameraFragment = this.fragment;
        CameraFragment.Companion companion = CameraFragment.companion;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        File imageFile = cameraFragment.createImageFile();
        Logger.log(Intrinsics.stringPlus("to ", imageFile.getAbsolutePath()));
        Handler handler = cameraFragment.backgroundHandler;
        // When the background handler is null, no image is acquired or posted, although the file
        // has already been obtained and logged.
        if (handler != null) {
            Image image = imageReader.acquireNextImage();
            Intrinsics.checkNotNullExpressionValue(image, "it.acquireNextImage()");
            handler.post(new CameraFragment.SaveImageTask(image, imageFile, new SavedFileCallback(cameraFragment)));
        }
    }
}
