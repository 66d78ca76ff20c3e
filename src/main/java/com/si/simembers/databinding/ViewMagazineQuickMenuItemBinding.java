/*
 * Binds one quick menu entry of the view_magazine_quick_menu_item layout: an ImageView, a CardView
 * with id imageWrap and a name TextView. bind checks all three in order and throws naming the
 * first missing; all three are kept as fields.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMagazineQuickMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The view with id imageWrap must be a CardView or the cast in bind throws.
   */
  @NonNull
  public final CardView imageWrap;

  @NonNull
  public final TextView name;

  /**
   * Stores exactly the views given, with no checks; bind is where presence is enforced.
   */
  public ViewMagazineQuickMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull CardView imageWrap, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineQuickMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineQuickMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching waits for addView below, and with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.view_magazine_quick_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagazineQuickMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWrap;
      CardView imageWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      // Reached only when image and imageWrap both exist; a missing name then makes the message
      // name it.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewMagazineQuickMenuItemBinding((ConstraintLayout) rootView, image, imageWrap,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
