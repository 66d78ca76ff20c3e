/*
 * Binds the dialog_coupon_download layout: a ConstraintLayout root with an ImageView close, a
 * TextView couponAllDownLoad and a RecyclerView recyclerView. inflate builds the tree, optionally
 * attaches it to a parent, and then calls bind. bind looks up the three ids in the order close,
 * couponAllDownLoad, recyclerView. The first id not found ends the search and is reported by
 * resource name in a NullPointerException, so callers get either a fully populated binding or an
 * exception.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class DialogCouponDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView couponAllDownLoad;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCouponDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView couponAllDownLoad, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.couponAllDownLoad = couponAllDownLoad;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_download, parent, false);
    if (attachToParent) {
      // The single-argument inflate passes false, so only callers of this overload who ask for
      // attachment reach this line, and they must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.couponAllDownLoad;
      TextView couponAllDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (couponAllDownLoad == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three children were found; a root that is not a ConstraintLayout fails with
      // ClassCastException on this cast.
      return new DialogCouponDownloadBinding((ConstraintLayout) rootView, close, couponAllDownLoad, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
