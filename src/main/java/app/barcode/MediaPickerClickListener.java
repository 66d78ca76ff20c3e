/*
 * Click listener for CameraFragment's controls, choosing its action by kind. Kind 0 goes back and
 * kind 1 opens the system image picker. Kind 2 shows a new help dialog and kind 3 captures a still
 * picture. Any other value forwards the click to the fragment's clickListener field.
 */
package app.barcode;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPickerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 3 select the cases below, and anything else falls through
     * to the forwarding default.
     */
    public final int kind;
    public final CameraFragment fragment;

    public MediaPickerClickListener(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CameraFragment cameraFragment = this.fragment;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                CameraFragment cameraFragment = this.fragment;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                cameraFragment.galleryLauncher.launch(intent, null);
                return;
            }
            case 2: {
                CameraFragment cameraFragment = this.fragment;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // A new dialog on each tap, with no timer or dismiss listener attached here.
                cameraFragment.createHelpDialog().show();
                return;
            }
            case 3: {
                CameraFragment cameraFragment = this.fragment;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.captureStillPicture();
                return;
            }
            default: {
                CameraFragment cameraFragment = this.fragment;
                CameraFragment.Companion companion = CameraFragment.companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // A null clickListener throws an uninitialized-property exception instead of
                // ignoring the click.
                View.OnClickListener onClickListener = cameraFragment.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
            }
        }
    }
}
