/*
 * Binds the view_main_popup_item layout, exposing its root ConstraintLayout and the img ImageView.
 * inflate builds the views and bind checks img exists before returning the binding.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainPopupItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView img;

  public ViewMainPopupItemBinding(ConstraintLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainPopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainPopupItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent provides layout params only; with the one-argument inflate it is null and the root
    // stays detached.
    View root = inflater.inflate(R.layout.view_main_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainPopupItemBinding bind(View rootView) {
    int id = R.id.img;
    ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing img ends binding with a NullPointerException carrying the id's resource name.
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or the cast throws ClassCastException.
    return new ViewMainPopupItemBinding((ConstraintLayout) rootView, img);
  }
}
