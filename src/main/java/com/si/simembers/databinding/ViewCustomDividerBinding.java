/*
 * Binds a layout made of one plain View with no children. inflate builds it from
 * R.layout.view_custom_divider. bind wraps the given root with no lookups and passes it as both
 * constructor arguments.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCustomDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root element type is accepted and bind needs no cast.
   */
  @NonNull
  public final View rootView;

  public ViewCustomDividerBinding(@NonNull View rootView, @NonNull View dividerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes. addView attaches the view when asked and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.view_custom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDividerBinding bind(@NonNull View rootView) {
    // A null root is the only failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both constructor arguments, since the layout has no separate child to
    // bind.
    return new ViewCustomDividerBinding(rootView, rootView);
  }
}
