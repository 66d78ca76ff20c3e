/*
 * Camera2 flow: onResume starts a background HandlerThread and opens the first listed camera once
 * the TextureView has a surface; openCamera makes the JPEG ImageReader, and the opened device
 * builds a capture session over the preview surface and that reader. captureStillPicture sends a
 * still into the reader, and resizeImage downsamples a saved picture and posts it to the image
 * search API. onPause undoes all of it with closeCamera and stops the thread, so each resume
 * rebuilds the camera. Rx subscriptions live in one composite that onDestroy disposes.
 */
package app.barcode;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.TaggedDispatcher;
import app.logging.Logger;
import app.ui.CacheCleaner;

import android.widget.ImageView;

import com.braze.ui.inappmessage.views.ViewClickDispatcher;
import com.si.simembers.R;
import com.si.simembers.api.ApiManager;
import com.si.simembers.databinding.DialogBarcodeSearchHelpBinding;
import com.si.simembers.databinding.FragmentCameraBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * Image search by camera: a Camera2 preview on the texture, capture (or a gallery pick) saved to a
 * file, shrunk and sent to the image search API; the result link goes to the host through
 * SearchResultObserver. Without a camera (or its permission) the screen shows its buttons only.
 */
public final class CameraFragment extends Fragment {
    public static final Companion companion = new Companion();
    /** The extra and argument key of the mall number the search result page is built with. */
    public static final String ARG_SPC_MALL_NO = "extra_spc_mall_no";
    /**
     * May be set by the caller before the view exists; onViewCreated reads the arguments only
     * while it is still null, so a value already set wins.
     */
    public String spcMallNo;
    public View.OnClickListener clickListener;
    public final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 0));
    /**
     * Built on first access, which needs the fragment attached, since requireContext throws
     * otherwise.
     */
    public final Lazy<CacheCleaner> cacheCleaner = LazyKt.lazy(() -> new CacheCleaner(requireContext(), getLifecycle()));
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    /**
     * Empty callback passed to each still capture; the picture itself arrives through the image
     * reader, not here.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };
    /**
     * Exists only between onResume and onPause; camera callbacks and reader events run on its
     * thread.
     */
    public Handler backgroundHandler;
    /** 0 auto, 1 off, 2 torch; the flash button cycles 0 -> 2 -> 1. */
    public int flashMode;
    private HandlerThread backgroundThread;
    /**
     * Made anew by each openCamera and closed by closeCamera.
     */
    private ImageReader imageReader;
    /**
     * Wraps the texture's SurfaceTexture; released before being replaced or dropped.
     */
    private Surface previewSurface;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentCameraBinding binding;
    private ImgSearchViewModel viewModel;

    public static final class Companion {
    }

    /** The fragment's subscriptions; a new set once the last one was disposed (its popup closed). */
    public CompositeDisposable getCompositeDisposable() {
        // A disposed CompositeDisposable disposes anything added to it at once, so new
        // subscriptions need a fresh one.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (spcMallNo == null && getArguments() != null) {
            spcMallNo = getArguments().getString(ARG_SPC_MALL_NO);
        }
        viewModel = new ViewModelProvider(this).get(ImgSearchViewModel.class);
        // One observer class for both streams, told apart by its kind number.
        viewModel.searchResults.observe(getViewLifecycleOwner(), new SearchResultObserver(this, 0));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new SearchResultObserver(this, 1));
        // The five buttons share one listener class, told apart by the index 0 to 4.
        binding.close.setOnClickListener(new MediaPickerClickListener(this, 0));
        binding.gallery.setOnClickListener(new MediaPickerClickListener(this, 1));
        binding.help.setOnClickListener(new MediaPickerClickListener(this, 2));
        binding.imageSearch.setOnClickListener(new MediaPickerClickListener(this, 3));
        binding.gotoBarcodeFragment.setOnClickListener(new MediaPickerClickListener(this, 4));
        binding.flashLight.setOnClickListener(new ViewClickDispatcher(this, binding.flashLight));
        showLoading(false);
        // The guide shows once the view is up and closes itself after three seconds.
        view.post(() -> {
            Dialog popupDialog = createHelpDialog();
            popupDialog.setOnDismissListener(new DismissHandler(this));
            popupDialog.show();
            // Kept in the composite so onDestroy cancels the timer if the fragment goes first.
            getCompositeDisposable().add(Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimeoutDismissCallback(popupDialog, 1)));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the old one.
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // When the texture survived a pause, the camera opens at once; otherwise it waits for the
        // listener below.
        if (binding.texture.isAvailable()) {
            openCamera();
        } else {
            binding.texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The camera closes before its thread quits, so no new camera work is queued on a dead
        // handler; quitSafely still runs messages already due.
        closeCamera();
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // May create a new empty composite if the last was disposed; disposing that is harmless.
        getCompositeDisposable().dispose();
    }

    private void openCamera() {
        Context context = requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks with request code 1 and returns without opening the camera on this call.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // JPEG stills of 1080 x 1080, with at most two images held at once.
            imageReader = ImageReader.newInstance(1080, 1080, ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), backgroundHandler);
            // Always the first camera id; its callbacks run on the background thread.
            manager.openCamera(ids[0], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    restartPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnect or error releases session, surface, device and reader alike.
                    closeCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    closeCamera();
                }
            }, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            Logger.error(e, "openCamera");
        }
    }

    private void restartPreview() {
        // Needs both an open device and a live texture; either missing makes this a no-op.
        if (cameraDevice == null || !binding.texture.isAvailable()) {
            return;
        }
        try {
            // The preview is rebuilt on each flash change, so the previous Surface must be
            // released first.
            if (previewSurface != null) {
                previewSurface.release();
            }
            previewSurface = new Surface(binding.texture.getSurfaceTexture());
            Surface surface = previewSurface;
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // The reader surface joins the session now, so later stills can target it without
            // building a new session.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraSessionCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            Logger.error(e, "createCameraPreviewSession");
        }
    }

    private void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /** Shows the flash mode on its button (off for mode 1) and restarts the preview with it. */
    public static void updateViewFinderIcon(ImageView icon, CameraFragment fragment) {
        // Auto (0) and torch (2) share the normal icon; only off (1) has its own.
        icon.setImageResource(fragment.flashMode == 1 ? R.drawable.ic_image_search_flash_off : R.drawable.ic_image_search_flash_normal);
        fragment.restartPreview();
    }

    /** Sets the flash of a request from flashMode. */
    public void applyFlashMode(CaptureRequest.Builder builder) {
        // Mode 2 gives AE on with torch; mode 0 gives auto-flash AE with flash off; mode 1 gives
        // plain AE on with flash off.
        if (flashMode == 2) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        } else {
            builder.set(CaptureRequest.CONTROL_AE_MODE, flashMode == 0 ? CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
    }

    /** Takes one still into the image reader; ImageAvailableListener saves it. */
    public void captureStillPicture() {
        // Before the session is configured a tap does nothing.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyFlashMode(builder);
            // The spinner shows before the capture; here it is hidden again only when the request
            // throws.
            showLoading(true);
            captureSession.capture(builder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            Logger.error(e, "captureStillPicture");
            showLoading(false);
        }
    }

    public void showLoading(boolean show) {
        binding.loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public Dialog createHelpDialog() {
        Dialog dialog = new Dialog(requireContext());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        DialogBarcodeSearchHelpBinding help = DialogBarcodeSearchHelpBinding.inflate(LayoutInflater.from(requireContext()));
        help.close.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.setContentView(help.getRoot());
        return dialog;
    }

    /** A new file in the app's cache for one picture. */
    public File createImageFile() {
        // Named by the millisecond clock, so two calls in the same millisecond give the same file.
        return new File(requireContext().getCacheDir(), "img_search_" + System.currentTimeMillis() + ".jpg");
    }

    /** Shrinks the picture to at most 1080 px a side as JPEG and sends it to the image search. */
    public void resizeImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits: for 4032 x 3024, 4032 then 2016 stay
        // above 1080, and at 4 it is 1008, giving about 1008 x 756. An unreadable file leaves
        // outWidth at -1, so the loop stops at once.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1080) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap != null) {
            // Overwrites the original file with the smaller JPEG at quality 90.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                Logger.error(e, "resizeImage");
            }
        }
        // Sent whether or not the shrink worked; the subscription joins the composite so onDestroy
        // cancels it.
        getCompositeDisposable().add(ApiManager.INSTANCE.requestImgSearch(file).subscribe(new TaggedDispatcher(viewModel)));
    }

    /** Writes one captured JPEG image to a file, closes the image and hands the file on. */
    public static final class SaveImageTask implements Runnable {
        private final Image image;
        private final File file;
        private final Function1<File, ?> onSaved;

        public SaveImageTask(Image image, File file, Function1 onSaved) {
            this.image = image;
            this.file = file;
            this.onSaved = onSaved;
        }

        @Override
        public void run() {
            // A JPEG Image has one plane holding the whole compressed file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (Exception e) {
                Logger.error(e, "SaveImageTask");
                // On a write failure onSaved is skipped, but finally still closes the image.
                return;
            } finally {
                // Closing frees a reader slot; with two at most, unclosed images would stop
                // further stills.
                image.close();
            }
            onSaved.invoke(file);
        }
    }
}
