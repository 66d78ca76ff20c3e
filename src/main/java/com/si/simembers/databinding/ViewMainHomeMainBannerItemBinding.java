/*
 * Binds the view_main_home_main_banner_item layout, giving typed access to its root
 * ConstraintLayout and seven children: a ConstraintLayout, two TextViews, an ImageView, two
 * CharWrapTextViews and a plain View. Both inflate overloads end in bind, which resolves the
 * children one by one in a fixed order and throws on the first one absent, so every field of a
 * returned binding is non-null.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainHomeMainBannerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout background;

  public final TextView brand;

  public final TextView brandMore;

  public final ImageView image;

  public final CharWrapTextView subTitle;

  public final CharWrapTextView title;

  public final View txtDim;

  public ViewMainHomeMainBannerItemBinding(ConstraintLayout rootView,
      ConstraintLayout background, TextView brand, TextView brandMore, ImageView image,
      CharWrapTextView subTitle, CharWrapTextView title, View txtDim) {
    this.rootView = rootView;
    this.background = background;
    this.brand = brand;
    this.brandMore = brandMore;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
    this.txtDim = txtDim;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainHomeMainBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainHomeMainBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params to the root without attaching it; attachment happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.view_main_home_main_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainHomeMainBannerItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Seven lookups run in the order bg, brand, brandMore, image, subTitle, title, txtDim; the
    // first null one breaks out of the block with id set to it.
    missingId: {
      // The layout id is bg while the field is named background, so an error message names bg.
      id = R.id.bg;
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brandMore;
      TextView brandMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandMore == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CharWrapTextView subTitle = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CharWrapTextView title = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtDim;
      // No cast is needed, so txtDim may be a view of any type; only its presence is checked.
      View txtDim = ViewBindings.findChildViewById(rootView, id);
      if (txtDim == null) {
        break missingId;
      }

      return new ViewMainHomeMainBannerItemBinding((ConstraintLayout) rootView, background, brand,
          brandMore, image, subTitle, title, txtDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: brand present but brandMore absent gives a message naming brandMore, and image
    // onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
