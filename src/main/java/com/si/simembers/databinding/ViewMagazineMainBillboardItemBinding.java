/*
 * Binds one billboard page of the view_magazine_main_billboard_item layout, holding its banner
 * image and two CharWrapTextViews. bind finds banner, bigTxt and subTxt in that order and throws a
 * NullPointerException naming the first missing id; both inflate methods end in bind.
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

/**
 * 主要輪播圖ITEM物件看板
 */
public final class ViewMagazineMainBillboardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 輪播圖檔
   */
  @NonNull
  public final ImageView banner;

  /**
   * 輪播圖大字
   */
  @NonNull
  public final CharWrapTextView bigText;

  /**
   * 輪播圖小字
   */
  @NonNull
  public final CharWrapTextView subText;

  /**
   * Only stores the given views; bind is the route that checks they exist.
   */
  public ViewMagazineMainBillboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull CharWrapTextView bigText,
      @NonNull CharWrapTextView subText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bigText = bigText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineMainBillboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineMainBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; adding to it is a separate step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_magazine_main_billboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagazineMainBillboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Field bigText maps to the id bigTxt, and subText below to subTxt; both views must be
      // CharWrapTextView or the casts throw.
      id = R.id.bigTxt;
      CharWrapTextView bigText = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.subTxt;
      CharWrapTextView subText = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new ViewMagazineMainBillboardItemBinding((ConstraintLayout) rootView, banner, bigText,
          subText);
    }
    // With banner present but bigTxt missing, id still holds bigTxt and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
