/*
 * Wraps the log screen layout: inflate reads R.layout.fragment_log, attaches the result when
 * asked, and hands it to bind. bind validates the tree and returns a binding that exposes only
 * getRoot(). The list RecyclerView is reachable only by looking it up again from the root.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Stores only the root. bind only checks for a RecyclerView with ID list and a ConstraintLayout root.
 */
public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list argument is discarded.
   */
  public FragmentLogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the view that is missing.
    missingId: {
      id = R.id.list;
      // A view under R.id.list of another type throws ClassCastException here, not the
      // NullPointerException below.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast comes after the list check. A missing list is reported by name, while a
      // wrong root type surfaces as ClassCastException.
      return new FragmentLogBinding((ConstraintLayout) rootView, list);
    }
    // Only reached through the break, so id is R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
