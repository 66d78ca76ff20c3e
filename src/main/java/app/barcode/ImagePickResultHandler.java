/*
 * Turns an image chosen in a picker activity into a bitmap, saves it as a JPEG file and passes
 * that file on to the fragment for resizing. As an activity-result callback it reads the returned
 * uri. On Android 9 and later it decodes the uri with ImageDecoder and falls back to a blocking
 * Glide load. On older versions it decodes through MediaStore and applies the EXIF orientation
 * itself. The save runs on an io scheduler, and its outcome returns on the main thread to two more
 * instances of this class used as consumers: one for the path and one for the error. Loading is
 * switched on once a uri arrives and switched off on each failure path.
 */
package app.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.net.UriKt;
import androidx.exifinterface.media.ExifInterface;

import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.CacheCleaner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 이미지 선택 결과를 받아 bitmap 으로 만들고 내부 저장을 요청한다.
 * Consumer 로 쓰일 때 kind 1 은 저장된 파일 경로, 그 외는 저장 오류를 받는다.
 */
public final class ImagePickResultHandler implements ActivityResultCallback, Consumer {

    /**
     * Selects the consumer role in accept: 1 handles a saved path, and any other value handles a
     * save error. onActivityResult ignores it.
     */
    public final int kind;
    public final CameraFragment fragment;

    public ImagePickResultHandler(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Runs on each picker result. A result other than RESULT_OK, or one without a data intent
     * carrying a uri, is ignored without touching the loading state.
     */
    @Override
    public void onActivityResult(Object obj) {
        try {
            //이미지 선택 결과
            CameraFragment fragment = this.fragment;
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                if (intent.getData() != null) {
                    Intent intent2 = result.getData();
                    Uri data = intent2.getData();
                    if (data != null) {
                        // Loading stays on past this method when a bitmap is obtained, because the
                        // save finishes later on another thread; each failure below turns it off.
                        fragment.showLoading(true);
                        //이미지 uri 를 bitmap 으로 만들고, 필요하면 EXIF 방향에 맞게 회전한다.
                        Bitmap imageFromUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // 안드로이드 9 이상 : ImageDecoder
                            try {
                                // This path has no rotation step of its own; the decoded bitmap is
                                // used as ImageDecoder returns it.
                                ImageDecoder.Source source = ImageDecoder.createSource(fragment.requireContext().getContentResolver(), data);
                                imageFromUri = ImageDecoder.decodeBitmap(source);
                            } catch (Exception e) {
                                // 실패하면 Glide 로 resize 해서 읽는다
                                // On the io dispatcher (Glide loads only off the main thread), the loader resumes the waiting
                                // continuation with the bitmap (or null) before it returns.
                                imageFromUri = (Bitmap) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> {
                                    // A null bitmap from Glide reaches the null check below and
                                    // ends in the failure toast.
                                    new BitmapByGlideContinuation(fragment, data, (Continuation) cont, null).invokeSuspend(Unit.INSTANCE);
                                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                }); //blocking IO
                            }
                        } else {
                            // 안드로이드 9 미만 : EXIF 방향을 읽어서 직접 회전
                            ExifInterface exif;
                            try {
                                String filePath = "";
                                // Looks up the uri's DATA column to find a file path; a null
                                // cursor means the provider gave no result, so the uri's own path
                                // is tried instead.
                                Cursor cursor = fragment.requireActivity().getContentResolver().query(data, null, null, null, null);

                                if (cursor == null) filePath = data.getPath();
                                else {
                                    try {
                                        // Only the first row is read. If the row or the column is
                                        // missing, reading throws and control falls to the catch
                                        // below.
                                        cursor.moveToFirst();
                                        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                        filePath = cursor.getString(idx);
                                    } finally {
                                        cursor.close();
                                    }
                                }

                                // A null column value is replaced, so the constructor gets a
                                // string rather than null; any failure there is handled by the
                                // fallback.
                                if (filePath == null) filePath = "";
                                exif = new ExifInterface(filePath);
                            } catch (Exception e) {
                                // Fallback when no EXIF could be read from a path: get a real file
                                // for the uri and add it to the cache cleaner's file list.
                                CacheCleaner cacheCleaner = (CacheCleaner) fragment.cacheCleaner.getValue();
                                File file;
                                try {
                                    // toFile accepts only file-scheme uris and throws otherwise,
                                    // which moves control to copying the content into the cache
                                    // directory.
                                    file = UriKt.toFile(data);
                                    cacheCleaner.deleteCacheFileHelper.files.add(file);
                                } catch (Exception e1) {
                                    // 파일 uri 가 아니면 캐시 디렉터리에 복사해서 쓴다
                                    try {
                                        String cacheDirPath = cacheCleaner.context.getCacheDir().getPath() + File.separatorChar;
                                        Cursor returnCursor = cacheCleaner.context.getContentResolver().query(data, null, null, null, null);
                                        int nameIndex = returnCursor.getColumnIndex("_display_name");
                                        String name;
                                        try {
                                            returnCursor.moveToFirst();
                                            // Wrapping the display name in File and taking getName
                                            // keeps only its last path segment as the copy's name.
                                            name = new File(returnCursor.getString(nameIndex)).getName();
                                        } finally {
                                            returnCursor.close();
                                        }
                                        file = new File(cacheDirPath + name);
                                        InputStream stream = cacheCleaner.context.getContentResolver().openInputStream(data);
                                        // A null stream leaves no usable file, so the EXIF step is
                                        // skipped below.
                                        if (stream == null) {
                                            Logger.error("can't open InputStream from " + data);
                                            file = null;
                                        } else {
                                            try (InputStream input = stream) {
                                                try (FileOutputStream output = new FileOutputStream(file)) {
                                                    // Copies in 4096-byte chunks; read returns -1 at end
                                                    // of stream, and the <= 0 test also stops on a
                                                    // zero-length read.
                                                    byte[] buffer = new byte[4096];
                                                    while (true) {
                                                        int read = input.read(buffer);
                                                        if (read <= 0) {
                                                            break;
                                                        }
                                                        output.write(buffer, 0, read);
                                                    }
                                                    output.flush();
                                                }
                                                // The copy is added to the cleanup list only after
                                                // the copy loop and flush finish without error.
                                                cacheCleaner.deleteCacheFileHelper.files.add(file);
                                            }
                                        }
                                    } catch (Exception e2) {
                                        // Any failure in querying, naming or copying drops the
                                        // file, which leads to the toast below.
                                        Logger.error(e2, e2.getLocalizedMessage());
                                        file = null;
                                    }
                                }

                                // Without a file the orientation stays unknown; the image is still
                                // decoded below and used unrotated.
                                if (file == null) {
                                    exif = null;
                                    Context requireContext = fragment.requireContext();
                                    AppUtils.showToast(requireContext, "EXIF 얻기 실패", null);
                                } else {
                                    try {
                                        exif = new ExifInterface(file.getAbsolutePath());
                                    } catch (Exception e3) {
                                        Logger.error(e3, e3.getLocalizedMessage());
                                        exif = null;
                                    }
                                }
                            }

                            // Orientation falls back to 0 when the tag is missing or no
                            // ExifInterface exists; 0 falls to the default case, which applies no
                            // transform.
                            Integer orientationValue = exif == null ? null : exif.getAttributeInt("Orientation", 0);
                            final Bitmap img = MediaStore.Images.Media.getBitmap(fragment.requireContext().getContentResolver(), data);

                            int orientation = orientationValue == null ? 0 : orientationValue.intValue();
                            Matrix matrix = new Matrix();
                            boolean rotate = true;
                            // Maps EXIF orientation codes to a transform: 6, 8 and 3 are pure
                            // rotations, 2 is a horizontal mirror, and 5, 7 and 4 are a rotation
                            // followed by a mirror. For example, a photo tagged 6 gets
                            // setRotate(90), turning a 4000x3000 bitmap into 3000x4000.
                            switch (orientation) {
                                case 6: {
                                    matrix.setRotate(90.0f);
                                    break;
                                }
                                case 8: {
                                    matrix.setRotate(-90.0f);
                                    break;
                                }
                                case 3: {
                                    matrix.setRotate(180.0f);
                                    break;
                                }
                                case 7: {
                                    matrix.setRotate(-90.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                }
                                case 2: {
                                    matrix.setScale(-1.0f, 1.0f);
                                    break;
                                }
                                case 5: {
                                    matrix.setRotate(90.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                }
                                // A 180 degree turn followed by a horizontal mirror amounts to a
                                // vertical flip.
                                case 4: {
                                    matrix.setRotate(180.0f);
                                    matrix.postScale(-1.0f, 1.0f);
                                    break;
                                }
                                // Values 0 and 1, and any unknown code, leave the bitmap as
                                // decoded.
                                default: {
                                    rotate = false;
                                    break;
                                }
                            }
                            if (!rotate) {
                                imageFromUri = img;
                            } else {
                                Bitmap rotated = null;
                                try {
                                    if (img != null) {
                                        // createBitmap works out the output bounds from the
                                        // matrix, so width and height swap for quarter turns;
                                        // filter true smooths the resampled pixels.
                                        rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                                    }
                                    // The original is recycled only after the rotated copy exists.
                                    // If createBitmap runs out of memory, this line is skipped,
                                    // and rotated ends up null.
                                    if (img != null) img.recycle();
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    rotated = null;
                                }
                                imageFromUri = rotated;
                            }
                        }

                        // Only a decoded bitmap is saved. The path arrives on the main thread at a
                        // kind 1 handler and any error at a kind 2 handler, and the subscription
                        // is held in the fragment's CompositeDisposable.
                        if (imageFromUri != null) {
                            CompositeDisposable compositeDisposable2 = fragment.getCompositeDisposable();

                            final Bitmap picked = imageFromUri;
                            // Saves the picture as JPEG in a new cache file and gives its path.
                            compositeDisposable2.add(new ObservableFromCallable<>(() -> {
                                File saved = fragment.createImageFile();
                                try (FileOutputStream out = new FileOutputStream(saved)) {
                                    // Quality 100 is the highest JPEG setting; try-with-resources
                                    // closes the stream before the path is returned.
                                    picked.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                }
                                return saved.getAbsolutePath();
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ImagePickResultHandler(fragment, 1), new ImagePickResultHandler(fragment, 2), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                        }

                        // Reached when decoding, rotation or the Glide fallback gave no bitmap;
                        // the loading state set above is cleared here.
                        if (imageFromUri == null) {//실패
                            Context requireContext = fragment.requireContext();
                            AppUtils.showToast(requireContext, "비트맵을 얻지 못했음..", null);
                            fragment.showLoading(false);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions, such as the IOException from
            // getBitmap, so any throwable is passed on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object obj) {
        // Used only by instances subscribed as consumers of the save; each one's kind is fixed at
        // construction.
        switch (kind) {
            case 1: {
                //내부 저장 결과
                CameraFragment fragment = this.fragment;
                String path = (String) obj;
                // On success, the path is shown in a toast and the saved file goes on to
                // resizeImage; loading is not cleared in that branch.
                if (path == null) {
                    Context requireContext = fragment.requireContext();
                    AppUtils.showToast(requireContext, "내부 저장 실패(XXX)", null);
                    fragment.showLoading(false);
                } else {
                    Context requireContext = fragment.requireContext();
                    AppUtils.showToast(requireContext, path, null);
                    fragment.resizeImage(new File(path));
                }
                return;
            }
            // Any kind other than 1, including the 2 used for the save's error consumer, reports a
            // save failure and clears loading.
            default: {
                //내부 저장 오류
                CameraFragment fragment = this.fragment;
                Context requireContext = fragment.requireContext();
                AppUtils.showToast(requireContext, "내부 저장 실패", null);
                fragment.showLoading(false);
                return;
            }
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw, and that
        // throw is never reached.
        throw (T) thrown;
    }
}
