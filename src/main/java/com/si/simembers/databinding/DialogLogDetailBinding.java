/*
 * Binds the log detail dialog layout, a ConstraintLayout root with two TextViews, copy and msg.
 * inflate reads R.layout.dialog_log_detail and hands the root to bind. bind looks up both children
 * by ID and throws if either is missing, so a returned binding always has both fields set.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogLogDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView msg;

  public DialogLogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.copy = copy;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogDetailBinding bind(@NonNull View rootView) {
    // Lookups run copy first, then msg. id follows the current lookup, so if only msg is absent it
    // holds R.id.msg when the exception is built.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.copy;
      // A view under R.id.copy that is not a TextView throws ClassCastException here, not the
      // missing-view error.
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new DialogLogDetailBinding((ConstraintLayout) rootView, copy, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the layout root, not parent, comes back for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
