/*
 * Binds the event filter screen layout to a set of typed fields. inflate reads
 * R.layout.fragment_event_filter and passes the root to bind. bind looks up five children by ID
 * (applyBtn, buttonContainer, filterList, resetBtn, top) and builds the binding only if all are
 * found. Fields are final and set once in the constructor.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the event filter. Only the root, applyBtn, filterList, resetBtn and top are
 * reachable.
 */
public final class FragmentEventFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final FrameLayout top;

  /**
   * buttonContainer is dropped.
   */
  public FragmentEventFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyBtn, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView filterList, @NonNull TextView resetBtn, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.filterList = filterList;
    this.resetBtn = resetBtn;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventFilterBinding bind(@NonNull View rootView) {
    // id follows the current lookup. If applyBtn exists but buttonContainer does not, the break
    // leaves id at R.id.buttonContainer.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.applyBtn;
      TextView applyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      // buttonContainer must exist and be a LinearLayout for bind to succeed, even though the
      // binding does not hold it.
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.filterList;
      // A view under R.id.filterList that is not a RecyclerView throws ClassCastException here.
      RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.top;
      // top is the last lookup. It must be a FrameLayout, or the cast throws.
      FrameLayout top = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new FragmentEventFilterBinding((ConstraintLayout) rootView, applyBtn, buttonContainer,
          filterList, resetBtn, top);
    }
    // Reached only after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not allowed to attach, so bind receives the layout root. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
