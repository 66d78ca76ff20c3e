/*
 * Wraps the view tree of the view_brand_style_prd_item layout, a ConstraintLayout root with one
 * ImageView, so callers reach both views without their own id lookups. Both inflate overloads end
 * in bind, which finds the image below the root and throws if it is absent. The binding it builds
 * then holds each view under two field names.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewBrandStylePrdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView prdImg;

  /** rootView and prdImg under the names HotVideoViewHolder's goods list uses. */
  @NonNull
  public final ConstraintLayout a;

  /**
   * Same ImageView object as prdImg, set in the constructor; neither field is reassigned after
   * that.
   */
  @NonNull
  public final ImageView b;

  private ViewBrandStylePrdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prdImg) {
    this.rootView = rootView;
    this.prdImg = prdImg;
    this.a = rootView;
    this.b = prdImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandStylePrdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandStylePrdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so parent only supplies layout params, and the
    // addView below is the one attach step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_brand_style_prd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandStylePrdItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.prdImg;
      ImageView prdImg = ViewBindings.findChildViewById(rootView, id);
      if (prdImg == null) {
        break missingId;
      }

      return new ViewBrandStylePrdItemBinding((ConstraintLayout) rootView, prdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
