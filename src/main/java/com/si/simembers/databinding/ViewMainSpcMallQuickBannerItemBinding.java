/*
 * Binds the view_main_spc_mall_quick_banner_item layout and exposes its root ConstraintLayout
 * through getRoot. bind first confirms that the bannerImg ImageView, the dim view and the name
 * CharWrapTextView are all present, in that order, and throws naming the first absent id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainSpcMallQuickBannerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ViewMainSpcMallQuickBannerItemBinding(ConstraintLayout rootView, ImageView bannerImg,
      View dim, CharWrapTextView name) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainSpcMallQuickBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainSpcMallQuickBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the addView below attaches when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_spc_mall_quick_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainSpcMallQuickBannerItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: bannerImg found, dim absent gives an error naming dim, and name is never looked up.
    missingId: {
      id = R.id.bannerImg;
      ImageView bannerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.dim;
      // dim is taken as a plain View, so only its presence matters, not its type.
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.name;
      CharWrapTextView name = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewMainSpcMallQuickBannerItemBinding((ConstraintLayout) rootView, bannerImg, dim,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
