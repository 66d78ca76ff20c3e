/*
 * Binds view_best_popular_category_tab_expanded_item, a RelativeLayout root holding a
 * MaterialCardView tabContainer and a CharWrapTextView txt. Both children are required. bind
 * resolves them by id and returns a binding that keeps all three views for the caller.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestPopularCategoryTabExpandedItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final CharWrapTextView txt;

  public ViewBestPopularCategoryTabExpandedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView tabContainer, @NonNull CharWrapTextView txt) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestPopularCategoryTabExpandedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBestPopularCategoryTabExpandedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets root take layout params from parent,
    // while leaving attachment to the addView call below or to the caller.
    View root = inflater.inflate(R.layout.view_best_popular_category_tab_expanded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBestPopularCategoryTabExpandedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // tabContainer is resolved before txt, so if both are absent only tabContainer appears in
      // the exception message.
      id = R.id.tabContainer;
      MaterialCardView tabContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.txt;
      CharWrapTextView txt = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; a mismatch throws
      // ClassCastException instead of the missing-id error.
      return new ViewBestPopularCategoryTabExpandedItemBinding((RelativeLayout) rootView,
          tabContainer, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
