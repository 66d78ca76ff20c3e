/*
 * Binds the view_brand_style_img layout, a ConstraintLayout root holding an ImageView img and four
 * TextViews: brandMore, imgBg, imgBrandNm and imgTitle. inflate builds the tree and calls bind.
 * bind resolves the five ids in the order brandMore, img, imgBg, imgBrandNm, imgTitle and throws a
 * NullPointerException naming the first that is absent. A returned binding therefore has all five
 * children set.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewBrandStyleImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView brandMore;

  @NonNull
  public final ImageView img;

  /**
   * Typed TextView, not ImageView; a layout that puts an ImageView under id imgBg fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final TextView imgBg;

  @NonNull
  public final TextView imgBrandNm;

  @NonNull
  public final TextView imgTitle;

  private ViewBrandStyleImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandMore, @NonNull ImageView img, @NonNull TextView imgBg, @NonNull TextView imgBrandNm, @NonNull TextView imgTitle) {
    this.rootView = rootView;
    this.brandMore = brandMore;
    this.img = img;
    this.imgBg = imgBg;
    this.imgBrandNm = imgBrandNm;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandStyleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandStyleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the branch below adds the root only on
    // request.
    View root = inflater.inflate(R.layout.view_brand_style_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandStyleImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brandMore;
      TextView brandMore = ViewBindings.findChildViewById(rootView, id);
      if (brandMore == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // By this point brandMore and img were found; a missing imgBg yields a message naming imgBg,
      // not any later id.
      id = R.id.imgBg;
      TextView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBrandNm;
      TextView imgBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandNm == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      TextView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // With four TextView arguments in a row, a reordering here still compiles but puts views in
      // the wrong fields.
      return new ViewBrandStyleImgBinding((ConstraintLayout) rootView, brandMore, img, imgBg, imgBrandNm, imgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
