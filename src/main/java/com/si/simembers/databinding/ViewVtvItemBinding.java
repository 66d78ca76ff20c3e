/*
 * Exposes typed references to the children of the view_vtv_item layout, including an ExoPlayer
 * PlayerView alongside the title, subtitle and thumbnail views. inflate() builds the tree and
 * bind() resolves every required child, delegating the goods subtree to ViewVtvGoodsItemBinding.
 * Unlike the image-only binding, this one keeps thumbnailLayout and the extra cl_layout container
 * as fields. A missing child makes bind() throw a NullPointerException naming that ID, so no
 * partly filled binding is ever returned.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewVtvItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clLayout;

  public final ViewVtvGoodsItemBinding goods;

  public final PlayerView playerView;

  public final CharWrapTextView subTitle;

  public final ImageView thumbnail;

  public final ConstraintLayout thumbnailLayout;

  public final CharWrapTextView title;

  public ViewVtvItemBinding(ConstraintLayout rootView, ConstraintLayout clLayout, ViewVtvGoodsItemBinding goods, PlayerView playerView, CharWrapTextView subTitle, ImageView thumbnail, ConstraintLayout thumbnailLayout, CharWrapTextView title) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.goods = goods;
    this.playerView = playerView;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewVtvItemBinding bind(View view) {
    // i tracks the ID being looked up so the final exception names the right resource; lookups run
    // in a fixed order: cl_layout, goods, player_view, subTitle, thumbnail, thumbnail_layout, then
    // title.
    int i = R.id.cl_layout;
    ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_layout);
    if (constraintLayout2 != null) {
      i = R.id.goods;
      View goodsView = ViewBindings.findChildViewById(view, R.id.goods);
      if (goodsView != null) {
        // Nested bind() runs before the remaining lookups, so a fault inside the goods subtree
        // surfaces before a missing player_view would.
        ViewVtvGoodsItemBinding viewVtvGoodsItemBinding = ViewVtvGoodsItemBinding.bind(goodsView);
        i = R.id.player_view;
        // The found view must really be an ExoPlayer PlayerView; any other type at this ID throws
        // ClassCastException rather than the missing-view exception.
        PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(view, R.id.player_view);
        if (playerView != null) {
          i = R.id.subTitle;
          CharWrapTextView subTitle = (CharWrapTextView)ViewBindings.findChildViewById(view, R.id.subTitle);
          if (subTitle != null) {
            i = R.id.thumbnail;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (imageView != null) {
              i = R.id.thumbnail_layout;
              ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.thumbnail_layout);
              if (constraintLayout1 != null) {
                i = R.id.title;
                CharWrapTextView title = (CharWrapTextView)ViewBindings.findChildViewById(view, R.id.title);
                // Only when all seven lookups succeed is the root cast to ConstraintLayout and the
                // binding built.
                if (title != null)
                  return new ViewVtvItemBinding((ConstraintLayout)view, constraintLayout2, viewVtvGoodsItemBinding, playerView, subTitle, imageView, constraintLayout1, title); 
              } 
            } 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ViewVtvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVtvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // letting the caller choose attachment.
    View view = inflater.inflate(R.layout.view_vtv_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
