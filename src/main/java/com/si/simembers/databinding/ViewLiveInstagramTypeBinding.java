/*
 * Gives typed access to a two-column layout whose ConstraintLayout root holds a left and a right
 * item, each wrapped in its own ViewLiveInstagramTypeItemBinding. bind finds each item's view by
 * id and hands it to that item binding's bind, so the outer binding nests the two inner bindings
 * instead of holding raw views.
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

import androidx.viewbinding.ViewBindings;

public final class ViewLiveInstagramTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewLiveInstagramTypeItemBinding leftItem;

  @NonNull
  public final ViewLiveInstagramTypeItemBinding rightItem;

  public ViewLiveInstagramTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLiveInstagramTypeItemBinding leftItem,
      @NonNull ViewLiveInstagramTypeItemBinding rightItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveInstagramTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveInstagramTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_instagram_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveInstagramTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftItem;
      // The lookup returns a plain View because the item is then bound by its own binding rather
      // than used directly.
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }
      // The left item is bound before rightItem is looked up, so anything thrown by the item's
      // bind leaves this method before the right side is checked.
      ViewLiveInstagramTypeItemBinding binding_leftItem = ViewLiveInstagramTypeItemBinding.bind(leftItem);

      id = R.id.rightItem;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }
      ViewLiveInstagramTypeItemBinding binding_rightItem = ViewLiveInstagramTypeItemBinding.bind(rightItem);

      // rootView must be a ConstraintLayout; both item bindings were built from views found under
      // it.
      return new ViewLiveInstagramTypeBinding((ConstraintLayout) rootView, binding_leftItem,
          binding_rightItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
