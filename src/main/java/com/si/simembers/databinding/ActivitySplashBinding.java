/*
 * Binds the activity_splash layout, a FrameLayout root, to four children: ImageViews bg and
 * preAnim, a BrireNexView guide and a HorizontalScrollView scrollView. Both inflate overloads
 * funnel into bind. The single-argument one passes a null parent and no attachment, so the root
 * gets no layout params from a parent. bind checks the children in the order bg, guide, preAnim,
 * scrollView. It stops at the first missing one and reports its resource name in a
 * NullPointerException.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;
import com.si.simembers.webview.BrireNexView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final BrireNexView guide;

  @NonNull
  public final ImageView preAnim;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg, @NonNull BrireNexView guide, @NonNull ImageView preAnim, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.bg = bg;
    this.guide = guide;
    this.preAnim = preAnim;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a NullPointerException
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.guide;
      // The lookup's return type is inferred from the declared local type. A view under this id
      // that is not a BrireNexView therefore fails with ClassCastException here rather than being
      // reported as missing.
      BrireNexView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.preAnim;
      ImageView preAnim = ViewBindings.findChildViewById(rootView, id);
      if (preAnim == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All four children were found. The root is only cast, never looked up, so it must be a
      // FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, bg, guide, preAnim, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
