/*
 * Wraps an inflated view_magazine_shortcut_module layout, exposing its root ConstraintLayout and
 * the RecyclerView inside it. inflate builds the layout and hands it to bind, which requires the
 * recyclerView child and throws with its resource name when absent.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMagazineShortcutModuleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public ViewMagazineShortcutModuleBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMagazineShortcutModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMagazineShortcutModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it; the caller
    // decides attachment through attachToParent.
    View root = inflater.inflate(R.layout.view_magazine_shortcut_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMagazineShortcutModuleBinding bind(View rootView) {
    int id = R.id.recyclerView;
    // Only rootView's children are searched, so an id on the root itself does not count.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
    return new ViewMagazineShortcutModuleBinding((ConstraintLayout) rootView, recyclerView);
  }
}
