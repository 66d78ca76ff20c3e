/*
 * Binds view_best_popular_category_tab_item, whose root is itself a MaterialCardView and whose
 * single required child is a CharWrapTextView txt. bind casts the root once and passes it twice to
 * the constructor, so when built through bind, rootView and root refer to the same card.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestPopularCategoryTabItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A second handle on the root card; when built through bind it is the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final CharWrapTextView txt;

  public ViewBestPopularCategoryTabItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView root, @NonNull CharWrapTextView txt) {
    this.rootView = rootView;
    this.root = root;
    this.txt = txt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestPopularCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBestPopularCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_best_popular_category_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBestPopularCategoryTabItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when txt is present.
    MaterialCardView root = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.txt;
      CharWrapTextView txt = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ViewBestPopularCategoryTabItemBinding(root, root, txt);
    }
    // Only txt can be missing here, so the message always names txt's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
