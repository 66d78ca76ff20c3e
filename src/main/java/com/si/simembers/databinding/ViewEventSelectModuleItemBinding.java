/*
 * Wraps the view_event_select_module_item layout: a ConstraintLayout root holding an ImageView, a
 * CardView named imageWrap and a TextView named name. bind looks them up in that order below the
 * root and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewEventSelectModuleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * image and imageWrap are found by separate searches of the whole tree, so nothing in bind
   * checks that image sits inside imageWrap.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageWrap;

  @NonNull
  public final TextView name;

  private ViewEventSelectModuleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull CardView imageWrap, @NonNull TextView name) {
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
  public static ViewEventSelectModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventSelectModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_select_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventSelectModuleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only after image was found; if imageWrap is absent, id now holds R.id.imageWrap
      // and the message names it even though image succeeded.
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

      // The unchecked cast requires the inflated root to be a ConstraintLayout or subclass; a root
      // of another type fails with a ClassCastException.
      return new ViewEventSelectModuleItemBinding((ConstraintLayout) rootView, image, imageWrap, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
