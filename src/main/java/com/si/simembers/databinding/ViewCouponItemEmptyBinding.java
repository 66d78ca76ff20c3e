/*
 * Binds the layout R.layout.view_coupon_item_empty, which has no named children, so the binding
 * holds only its RelativeLayout root. inflate builds the tree, and bind wraps the given root
 * without lookups.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCouponItemEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewCouponItemEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes be read against it.
    // addView below attaches the view once when asked, and it needs parent non-null.
    View root = inflater.inflate(R.layout.view_coupon_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponItemEmptyBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child ids to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new ViewCouponItemEmptyBinding((RelativeLayout) rootView);
  }
}
