/*
 * Binds the view_left_menu_logout layout, which has no child ids to resolve. The binding holds
 * only its ConstraintLayout root. inflate builds the tree, and bind checks the root for null and
 * casts it.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.si.simembers.R;

public final class ViewLeftMenuLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewLeftMenuLogoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_left_menu_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuLogoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what stops a binding from wrapping a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ViewLeftMenuLogoutBinding((ConstraintLayout) rootView);
  }
}
