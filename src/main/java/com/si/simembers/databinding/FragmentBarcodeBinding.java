/*
 * Binds the barcode scanning screen layout: a ConstraintLayout root around a DecoratedBarcodeView
 * from the journeyapps scanner library, a RelativeLayout and several ImageViews. inflate reads
 * R.layout.fragment_barcode and passes the root to bind, which requires seven children by ID
 * before building the binding. The box and imageIcon views must exist for bind to succeed, but
 * they are not kept. Only the scanner view and the close, flashLight, help and imageSearch images
 * are reachable from the binding.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Receives all seven children from bind but assigns only five. box and imageIcon are not stored.
   */
  public FragmentBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull RelativeLayout box,
      @NonNull ImageView close, @NonNull ImageView flashLight, @NonNull ImageView help,
      @NonNull ImageView imageIcon, @NonNull ImageView imageSearch) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.close = close;
    this.flashLight = flashLight;
    this.help = help;
    this.imageSearch = imageSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Lookups run barcodeScannerView, box, close, flashLight, help, imageIcon, imageSearch. If
    // only imageIcon is absent, six lookups pass and id holds R.id.imageIcon at the break.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.barcodeScannerView;
      // The view under this ID must be the library's DecoratedBarcodeView or a subclass. Any other
      // class throws ClassCastException.
      DecoratedBarcodeView barcodeScannerView = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.box;
      // box is required and must be a RelativeLayout, even though the binding does not keep it.
      // Changing its type or ID in the layout breaks bind.
      RelativeLayout box = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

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

      id = R.id.help;
      ImageView help = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      // imageIcon, like box, has to be present for bind to succeed.
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // The root cast comes only after all seven children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentBarcodeBinding((ConstraintLayout) rootView, barcodeScannerView, box, close,
          flashLight, help, imageIcon, imageSearch);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the layout root comes back for bind. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
