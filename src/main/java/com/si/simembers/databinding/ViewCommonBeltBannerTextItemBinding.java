/*
 * Wraps the view_common_belt_banner_text_item layout: a ConstraintLayout root with two TextViews,
 * count and txt, and a CardView, txtBanner. bind checks them in the order count, txt, txtBanner
 * and stops at the first one it cannot find, so the exception names only that id even if later
 * ones are also absent.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewCommonBeltBannerTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView txt;

  /**
   * Typed as CardView, so the txtBanner element in the layout must be a CardView or subclass; a
   * different view type there fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CardView txtBanner;

  private ViewCommonBeltBannerTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count, @NonNull TextView txt, @NonNull CardView txtBanner) {
    this.rootView = rootView;
    this.count = count;
    this.txt = txt;
    this.txtBanner = txtBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonBeltBannerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonBeltBannerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_belt_banner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonBeltBannerTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtBanner;
      CardView txtBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtBanner == null) {
        break missingId;
      }

      return new ViewCommonBeltBannerTextItemBinding((ConstraintLayout) rootView, count, txt, txtBanner);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name in the package:id/count form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
