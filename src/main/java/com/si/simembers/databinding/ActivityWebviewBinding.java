/*
 * Binds the activity_webview layout: a FrameLayout root with two FrameLayout children, customView
 * and webContainer. inflate builds the view tree and defers to bind. bind resolves both ids in
 * that order and throws a NullPointerException naming the first one absent, so it never returns a
 * partly filled binding.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout customView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.customView = customView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If customView is missing, webContainer is never looked up, and the error names customView
      // even when both are absent.
      id = R.id.customView;
      FrameLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is only cast, not looked up. A root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityWebviewBinding((FrameLayout) rootView, customView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
