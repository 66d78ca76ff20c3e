/*
 * Binds the view_main_spc_mall_quick_menu_item layout, exposing its root ConstraintLayout, the
 * image ImageView and the name CharWrapTextView. bind resolves image, imageWrap and name in that
 * order and throws at the first missing id, so the layout needs all three, with imageWrap being a
 * CardView.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainSpcMallQuickMenuItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final CharWrapTextView name;

  public ViewMainSpcMallQuickMenuItemBinding(ConstraintLayout rootView, ImageView image,
      CardView imageWrap, CharWrapTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainSpcMallQuickMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainSpcMallQuickMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent layout params while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.view_main_spc_mall_quick_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainSpcMallQuickMenuItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks here with id set to that lookup, e.g. R.id.name when image and
    // imageWrap were found.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWrap;
      // A view with this id that is not a CardView makes this cast throw ClassCastException.
      CardView imageWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.name;
      CharWrapTextView name = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewMainSpcMallQuickMenuItemBinding((ConstraintLayout) rootView, image, imageWrap,
          name);
    }
    // getResourceName renders the failed id as a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
