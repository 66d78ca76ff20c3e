/*
 * Gives typed access to one hot sale item layout. Its ConstraintLayout root holds a brand name, a
 * live title, a video container, a PlayerView, a thumbnail, time and view count texts, and two
 * sets of product views: containers, images, names, prices and the rate texts dcRate1 and dcRate2.
 * bind looks up seventeen child views, in alphabetical order of their ids, and builds the binding
 * only if all of them resolve; otherwise it throws a NullPointerException naming the first missing
 * id. Both inflate overloads lead to bind, so every binding passes the same checks.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveHotSaleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView brandNm;

  /**
   * Fields with the suffixes 1 and 2 come in matching sets: dcRate, prdImg, prdNm and price each
   * appear once per suffix, as do the prd1Container and prd2Container layouts.
   */
  @NonNull
  public final TextView dcRate1;

  @NonNull
  public final TextView dcRate2;

  @NonNull
  public final CharWrapTextView liveTitle;

  @NonNull
  public final ConstraintLayout prd1Container;

  @NonNull
  public final ConstraintLayout prd2Container;

  @NonNull
  public final ImageView prdImg1;

  @NonNull
  public final ImageView prdImg2;

  @NonNull
  public final CharWrapTextView prdNm1;

  @NonNull
  public final CharWrapTextView prdNm2;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView viewCount;

  /**
   * Parameters follow the lookup order in bind, so code that builds a binding by hand must pass
   * eighteen views, root first, in that same order; the constructor does not check them.
   */
  public ViewLiveHotSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView brandNm, @NonNull TextView dcRate1, @NonNull TextView dcRate2,
      @NonNull CharWrapTextView liveTitle, @NonNull PlayerView playerView,
      @NonNull ConstraintLayout prd1Container, @NonNull ConstraintLayout prd2Container,
      @NonNull ImageView prdImg1, @NonNull ImageView prdImg2, @NonNull CharWrapTextView prdNm1,
      @NonNull CharWrapTextView prdNm2, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout videoContainer,
      @NonNull TextView videoTime, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.brandNm = brandNm;
    this.dcRate1 = dcRate1;
    this.dcRate2 = dcRate2;
    this.liveTitle = liveTitle;
    this.prd1Container = prd1Container;
    this.prd2Container = prd2Container;
    this.prdImg1 = prdImg1;
    this.prdImg2 = prdImg2;
    this.prdNm1 = prdNm1;
    this.prdNm2 = prdNm2;
    this.price1 = price1;
    this.price2 = price2;
    this.thumbnail = thumbnail;
    this.videoTime = videoTime;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveHotSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveHotSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned view is the item root rather than parent;
    // attaching is handled separately on the next lines.
    View root = inflater.inflate(R.layout.view_live_hot_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveHotSaleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen lookups reassigns id before searching, so when the block is left
    // early, id is the one that failed. For example, a layout without price2 passes twelve lookups
    // and breaks at the thirteenth.
    missingId: {
      id = R.id.brandNm;
      CharWrapTextView brandNm = ViewBindings.findChildViewById(rootView, id);
      if (brandNm == null) {
        break missingId;
      }

      id = R.id.dcRate1;
      TextView dcRate1 = ViewBindings.findChildViewById(rootView, id);
      if (dcRate1 == null) {
        break missingId;
      }

      id = R.id.dcRate2;
      TextView dcRate2 = ViewBindings.findChildViewById(rootView, id);
      if (dcRate2 == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      CharWrapTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.prd1Container;
      ConstraintLayout prd1Container = ViewBindings.findChildViewById(rootView, id);
      if (prd1Container == null) {
        break missingId;
      }

      id = R.id.prd2Container;
      ConstraintLayout prd2Container = ViewBindings.findChildViewById(rootView, id);
      if (prd2Container == null) {
        break missingId;
      }

      id = R.id.prdImg1;
      ImageView prdImg1 = ViewBindings.findChildViewById(rootView, id);
      if (prdImg1 == null) {
        break missingId;
      }

      id = R.id.prdImg2;
      ImageView prdImg2 = ViewBindings.findChildViewById(rootView, id);
      if (prdImg2 == null) {
        break missingId;
      }

      id = R.id.prdNm1;
      CharWrapTextView prdNm1 = ViewBindings.findChildViewById(rootView, id);
      if (prdNm1 == null) {
        break missingId;
      }

      id = R.id.prdNm2;
      CharWrapTextView prdNm2 = ViewBindings.findChildViewById(rootView, id);
      if (prdNm2 == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeeded; rootView must be a
      // ConstraintLayout for the cast.
      return new ViewLiveHotSaleItemBinding((ConstraintLayout) rootView, brandNm, dcRate1, dcRate2,
          liveTitle, playerView, prd1Container, prd2Container, prdImg1, prdImg2, prdNm1, prdNm2,
          price1, price2, thumbnail, videoContainer, videoTime, viewCount);
    }
    // Resolves the last assigned id to its resource name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
