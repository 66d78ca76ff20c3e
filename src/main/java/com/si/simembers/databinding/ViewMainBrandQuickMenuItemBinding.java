/*
 * Binds the view_main_brand_quick_menu_item layout, exposing its root ConstraintLayout, the image
 * ImageView and the name TextView. bind looks up image, imageWrap and name in that order and
 * throws on the first one absent, so the layout must contain all three ids, imageWrap included,
 * and imageWrap must be a LinearLayoutCompat.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainBrandQuickMenuItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView name;

  public ViewMainBrandQuickMenuItemBinding(ConstraintLayout rootView, ImageView image,
      LinearLayoutCompat imageWrap, TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainBrandQuickMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainBrandQuickMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_brand_quick_menu_item, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainBrandQuickMenuItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWrap;
      // A view with this id that is not a LinearLayoutCompat makes the cast throw
      // ClassCastException rather than report a missing view.
      LinearLayoutCompat imageWrap = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewMainBrandQuickMenuItemBinding((ConstraintLayout) rootView, image, imageWrap,
          name);
    }
    // Only the id of the first failed lookup reaches the message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
