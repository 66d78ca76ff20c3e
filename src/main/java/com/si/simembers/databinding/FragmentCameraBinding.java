/*
 * Binds the camera search screen layout: a ConstraintLayout root with an AutoFitTextureView,
 * several ImageView controls, and a FrameLayout and Lottie animation view for the loading state.
 * inflate reads R.layout.fragment_camera and passes the root to bind. bind casts the root first
 * and then requires eleven children by ID. The two frame corner images and the extra root
 * reference are checked or passed but not stored, so nine child views are exposed as fields.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.si.simembers.R;
import com.si.simembers.ui.camerasearch.camera.AutoFitTextureView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ImageView gotoBarcodeFragment;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final FrameLayout loadingProgress;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * bind passes the same object as both rootView and constraintLayout. Only rootView is stored,
   * and frameBottomRight and frameTopRight are not kept either.
   */
  public FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView close,
      @NonNull ImageView flashLight, @NonNull ImageView frameBottomRight,
      @NonNull ImageView frameTopRight, @NonNull ImageView gallery,
      @NonNull ImageView gotoBarcodeFragment, @NonNull ImageView help,
      @NonNull ImageView imageSearch, @NonNull LottieAnimationView loadingAnim,
      @NonNull FrameLayout loadingProgress, @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.close = close;
    this.flashLight = flashLight;
    this.gallery = gallery;
    this.gotoBarcodeFragment = gotoBarcodeFragment;
    this.help = help;
    this.imageSearch = imageSearch;
    this.loadingAnim = loadingAnim;
    this.loadingProgress = loadingProgress;
    this.texture = texture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when every child exists, and the missing-view message is never
    // built.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // id is reassigned before each of the eleven lookups, so after a break it holds the first ID
    // not found. For example, if gallery is absent, id is R.id.gallery.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flashLight;
      ImageView flashLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      // The lookup uses the layout IDs frame_bottom_right and frame_top_right. Both views must
      // exist as ImageViews for bind to succeed, although neither becomes a field.
      id = R.id.frame_bottom_right;
      ImageView frameBottomRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameBottomRight == null) {
        break missingId;
      }

      id = R.id.frame_top_right;
      ImageView frameTopRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameTopRight == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gotoBarcodeFragment;
      // gotoBarcodeFragment is found by its layout ID and kept as an ImageView field.
      ImageView gotoBarcodeFragment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gotoBarcodeFragment == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.loadingAnim;
      // The view under R.id.loadingAnim must be a LottieAnimationView from the Lottie library.
      // Another class throws ClassCastException.
      LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // loadingProgress must be a FrameLayout. A view of another type fails the cast before the
      // remaining lookup for texture.
      FrameLayout loadingProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.texture;
      // texture is looked up last. If every other child exists and this one does not, id holds
      // R.id.texture at the break.
      AutoFitTextureView texture = (AutoFitTextureView) ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object held in constraintLayout, so the
      // first two constructor arguments refer to one view.
      return new FragmentCameraBinding((ConstraintLayout) rootView, constraintLayout, close,
          flashLight, frameBottomRight, frameTopRight, gallery, gotoBarcodeFragment, help,
          imageSearch, loadingAnim, loadingProgress, texture);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
