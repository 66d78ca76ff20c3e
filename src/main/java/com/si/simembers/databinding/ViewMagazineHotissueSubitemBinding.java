/*
 * Binds one hot-issue sub-item layout, keeping an ImageView and two CharWrapTextViews. Besides its
 * own inflate methods, bind also receives included roots from ViewMagazineHotissueItemBinding,
 * which is why it works on any existing view and not only on freshly inflated ones.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMagazineHotissueSubitemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CharWrapTextView name;

  /**
   * Filled from the view with id txt, while name uses the id name.
   */
  @NonNull
  public final CharWrapTextView text;

  public ViewMagazineHotissueSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull CharWrapTextView name, @NonNull CharWrapTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineHotissueSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineHotissueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the sub-item root itself for bind, not the parent.
    View root = inflater.inflate(R.layout.view_magazine_hotissue_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagazineHotissueSubitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups fixes which id is reported: with both image and txt missing, the message
      // names image.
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
      CharWrapTextView text = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so an included root of another type throws
      // ClassCastException here.
      return new ViewMagazineHotissueSubitemBinding((ConstraintLayout) rootView, image, name, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
