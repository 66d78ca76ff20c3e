/*
 * Turns the view_main_banner_all_item layout into a binding with typed fields for its root
 * ConstraintLayout, the img ImageView and the subTxt and txt TextViews. inflate creates the views
 * and always ends in bind, which resolves each child by id before any object is built, so no
 * binding exists with a null field.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainBannerAllItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView img;

  public final TextView subTxt;

  public final TextView txt;

  public ViewMainBannerAllItemBinding(ConstraintLayout rootView, ImageView img, TextView subTxt,
      TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.subTxt = subTxt;
    this.txt = txt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainBannerAllItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainBannerAllItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_banner_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainBannerAllItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Reaching the end of this block without returning means a lookup failed; id then still holds
    // that lookup's id, e.g. R.id.subTxt when img was found but subTxt was not.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ViewMainBannerAllItemBinding((ConstraintLayout) rootView, img, subTxt, txt);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
