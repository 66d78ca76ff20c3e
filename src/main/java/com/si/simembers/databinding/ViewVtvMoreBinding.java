/*
 * Binds the view_vtv_more layout, whose only required child is the "more" frame. bind() checks
 * just that one ID, so it needs no tracking variable and names R.id.more directly in its
 * exception.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewVtvMoreBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // The "more" frame is required by bind() but not kept as a field.
  public ViewVtvMoreBinding(ConstraintLayout rootView, FrameLayout more) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewVtvMoreBinding bind(View view) {
    // The lookup result is cast to FrameLayout, so a different view type at this ID throws
    // ClassCastException rather than the missing-view error.
    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.more);
    if (frameLayout != null)
      return new ViewVtvMoreBinding((ConstraintLayout)view, frameLayout); 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.more)));
  }

  public static ViewVtvMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVtvMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent manually only when attachToParent is true.
    View view = inflater.inflate(R.layout.view_vtv_more, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
