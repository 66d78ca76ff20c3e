/*
 * Binds the view_big_promotion_prd_item layout, a ConstraintLayout root holding four TextViews
 * (brandNm, prdNm, price and rank) and two ImageViews (pick and prdImg). The static inflate
 * methods build the tree and call bind. bind resolves the six ids in the order brandNm, pick,
 * prdImg, prdNm, price, rank. The first id it cannot find is turned into its resource name and
 * thrown in a NullPointerException; otherwise the views go to the private constructor, which only
 * stores them.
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

public final class ViewBigPromotionPrdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView brandNm;

  @NonNull
  public final ImageView pick;

  @NonNull
  public final ImageView prdImg;

  @NonNull
  public final TextView prdNm;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rank;

  private ViewBigPromotionPrdItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandNm, @NonNull ImageView pick, @NonNull ImageView prdImg, @NonNull TextView prdNm, @NonNull TextView price, @NonNull TextView rank) {
    this.rootView = rootView;
    this.brandNm = brandNm;
    this.pick = pick;
    this.prdImg = prdImg;
    this.prdNm = prdNm;
    this.price = price;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigPromotionPrdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigPromotionPrdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given. With the single-argument
    // inflate the parent is null, and the root has none until it is added somewhere.
    View root = inflater.inflate(R.layout.view_big_promotion_prd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigPromotionPrdItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brandNm;
      TextView brandNm = ViewBindings.findChildViewById(rootView, id);
      if (brandNm == null) {
        break missingId;
      }

      id = R.id.pick;
      ImageView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.prdImg;
      ImageView prdImg = ViewBindings.findChildViewById(rootView, id);
      if (prdImg == null) {
        break missingId;
      }

      id = R.id.prdNm;
      TextView prdNm = ViewBindings.findChildViewById(rootView, id);
      if (prdNm == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Four of the six children share the type TextView, so the constructor's argument order
      // alone decides which field each one lands in.
      return new ViewBigPromotionPrdItemBinding((ConstraintLayout) rootView, brandNm, pick, prdImg, prdNm, price, rank);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
