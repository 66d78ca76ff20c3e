/*
 * Binds a layout with no named children, so the binding holds only its ConstraintLayout root.
 * inflate builds the tree from R.layout.view_common_soldout, and bind wraps the root without any
 * id lookups. The only failures are a null root or a root of the wrong type.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCommonSoldoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewCommonSoldoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonSoldoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonSoldoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes here. addView below attaches the view once when
    // asked.
    View root = inflater.inflate(R.layout.view_common_soldout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonSoldoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the one case reported, by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout's top element is not a ConstraintLayout.
    return new ViewCommonSoldoutBinding((ConstraintLayout) rootView);
  }
}
