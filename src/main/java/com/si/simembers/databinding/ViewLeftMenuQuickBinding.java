/*
 * Binds the view_left_menu_quick layout, whose root is a RecyclerView. bind does no child lookup:
 * it rejects a null root, then casts it once for rootView and once for menuList. Both fields
 * therefore hold the same list.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.si.simembers.R;

public final class ViewLeftMenuQuickBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView menuList;

  public ViewLeftMenuQuickBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_left_menu_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuQuickBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; without this check, casting null would
    // pass and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. Both casts yield the same object, so
    // rootView and menuList are interchangeable.
    return new ViewLeftMenuQuickBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
