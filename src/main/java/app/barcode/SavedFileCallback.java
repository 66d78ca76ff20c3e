/*
 * Callback that takes a File and hands it straight to the fragment's resizeImage, returning Unit;
 * the argument is cast, so anything other than a File fails.
 */
package app.barcode;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavedFileCallback extends Lambda implements Function1 {

    public final CameraFragment fragment;

    public SavedFileCallback(CameraFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        this.fragment.resizeImage(file);
        return Unit.INSTANCE;
    }
}
