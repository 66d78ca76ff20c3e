/*
 * Binds the view_bottom_sheet_log layout: a CoordinatorLayout root holding LinearLayouts bottomLog
 * and buttons, TextViews clear, toggleFull and toggleHalf, and a CustomLogView logView. inflate
 * creates the tree and passes it to bind. bind finds the six children in order and throws a
 * NullPointerException naming the first missing id. Two fields are aliases rather than lookups:
 * set points at the same object as bottomLog, and coordinatorLayout is the root itself.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;
import com.si.simembers.ui.logview.CustomLogView;

public final class ViewBottomSheetLogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLog;

  /** bottomLog (the view under the BottomSheetBehavior) under the name the sheet's listeners use. */
  @NonNull
  public final LinearLayout set;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView clear;

  /**
   * Not looked up by id. bind passes the root view for it, so coordinatorLayout and rootView are
   * always the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomLogView logView;

  @NonNull
  public final TextView toggleFull;

  @NonNull
  public final TextView toggleHalf;

  /**
   * Parameter order differs from both the field order and the lookup order. coordinatorLayout
   * comes second, and set has no parameter because it is copied from bottomLog.
   */
  private ViewBottomSheetLogBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout bottomLog, @NonNull LinearLayout buttons, @NonNull TextView clear, @NonNull CustomLogView logView, @NonNull TextView toggleFull, @NonNull TextView toggleHalf) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomLog = bottomLog;
    this.set = bottomLog;
    this.buttons = buttons;
    this.clear = clear;
    this.logView = logView;
    this.toggleFull = toggleFull;
    this.toggleHalf = toggleHalf;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_log, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bottomLog is checked first, so a layout lacking it fails before any other child is looked
      // up.
      id = R.id.bottomLog;
      LinearLayout bottomLog = ViewBindings.findChildViewById(rootView, id);
      if (bottomLog == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.logView;
      CustomLogView logView = ViewBindings.findChildViewById(rootView, id);
      if (logView == null) {
        break missingId;
      }

      id = R.id.toggleFull;
      TextView toggleFull = ViewBindings.findChildViewById(rootView, id);
      if (toggleFull == null) {
        break missingId;
      }

      id = R.id.toggleHalf;
      TextView toggleHalf = ViewBindings.findChildViewById(rootView, id);
      if (toggleHalf == null) {
        break missingId;
      }

      // rootView is cast twice to fill both the root and the coordinatorLayout parameters. A root
      // that is not a CoordinatorLayout throws ClassCastException here.
      return new ViewBottomSheetLogBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, bottomLog, buttons, clear, logView, toggleFull, toggleHalf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
