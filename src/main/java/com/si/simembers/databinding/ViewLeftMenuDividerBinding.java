/*
 * Binds the view_left_menu_divider layout, whose root view is the divider itself. bind only checks
 * the root for null and wraps it. The root, dividerView and marginView all refer to that one view.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.si.simembers.R;

public final class ViewLeftMenuDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerView;

  /** The divider under the name BasicViewHolder sizes it by. */
  @NonNull
  public final View marginView;

  public ViewLeftMenuDividerBinding(@NonNull View rootView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    // marginView and dividerView are the same object. A change to one's layout params or
    // visibility therefore shows on the other, and on the root.
    this.marginView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_left_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than producing a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLeftMenuDividerBinding(rootView, rootView);
  }
}
