/*
 * Wraps an inflated view_magazine_recommended_item layout in an object holding typed references to
 * its root ConstraintLayout, one ImageView and two CharWrapTextViews. Both inflate overloads
 * funnel into bind, which looks up every child by id and fails fast with the resource name of the
 * first one missing, so a caller gets either a fully populated binding or an exception.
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

public final class ViewMagazineRecommendedItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final CharWrapTextView name;

  public final CharWrapTextView txt;

  public ViewMagazineRecommendedItemBinding(ConstraintLayout rootView, ImageView image,
      CharWrapTextView name, CharWrapTextView txt) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.txt = txt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMagazineRecommendedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMagazineRecommendedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params for it; attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_magazine_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMagazineRecommendedItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order image, name, txt, so if both name and txt are absent the message
    // names name.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      CharWrapTextView name = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txt;
      CharWrapTextView txt = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ViewMagazineRecommendedItemBinding((ConstraintLayout) rootView, image, name, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
