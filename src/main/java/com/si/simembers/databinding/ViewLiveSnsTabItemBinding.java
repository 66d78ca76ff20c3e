/*
 * Binds the view_live_sns_tab_item layout, keeping its dim overlay, image and name text. bind
 * looks up four children in order, dim, image, imageWrap and name, and fails with a
 * NullPointerException naming the first one missing; inflate is only a route to bind after
 * building the view tree.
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

public final class ViewLiveSnsTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with id dim satisfies the lookup without a cast.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public ViewLiveSnsTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dim,
      @NonNull ImageView image, @NonNull CardView imageWrap, @NonNull TextView name) {
    this.rootView = rootView;
    this.dim = dim;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSnsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSnsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here shapes the root's layout params, but attaching waits for the check
    // below; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_live_sns_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSnsTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // imageWrap must be present for binding to succeed; a layout lacking it throws here even
      // when the other three views exist.
      id = R.id.imageWrap;
      CardView imageWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewLiveSnsTabItemBinding((ConstraintLayout) rootView, dim, image, imageWrap,
          name);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
