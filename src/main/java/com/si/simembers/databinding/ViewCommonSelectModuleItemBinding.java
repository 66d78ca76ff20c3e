/*
 * Binds one select-module item: a ConstraintLayout root with an ImageView (image), a CardView
 * (imageWrap) and a TextView (name). inflate builds the tree from
 * R.layout.view_common_select_module_item, adds it to a parent only when asked, and passes the
 * root to bind. bind finds the three children in order. It returns them in one object, or throws
 * and names the first absent id.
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

/**
 * Declaration of a data binding layout.
 */
public final class ViewCommonSelectModuleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageWrap;

  @NonNull
  public final TextView name;

  public ViewCommonSelectModuleItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewCommonSelectModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonSelectModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. It only decides whether addView runs below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_select_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonSelectModuleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, imageWrap, name. If several are missing, the first in that order is the
    // one reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWrap;
      CardView imageWrap = ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root cast requires a
      // ConstraintLayout top element.
      return new ViewCommonSelectModuleItemBinding((ConstraintLayout) rootView, image, imageWrap,
          name);
    }
    // id holds whichever of the three ids failed. When only imageWrap is missing, for example, the
    // message names <package>:id/imageWrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
