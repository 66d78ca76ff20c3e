/*
 * Exposes typed references to the children of the view_vtv_image layout. inflate() builds the view
 * tree and hands it to bind(), which looks up each required child by ID and wraps the goods child
 * in its own ViewVtvGoodsItemBinding. bind() throws a NullPointerException naming the first ID it
 * cannot find, so a binding object exists only when every lookup succeeded.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewVtvImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewVtvGoodsItemBinding goods;

  public final CharWrapTextView subTitle;

  public final ImageView thumbnail;

  public final CharWrapTextView title;

  // thumbnailLayout is looked up in bind() but not kept as a field.
  public ViewVtvImageBinding(ConstraintLayout rootView, ViewVtvGoodsItemBinding goods, CharWrapTextView subTitle, ImageView thumbnail, ConstraintLayout thumbnailLayout, CharWrapTextView title) {
    this.rootView = rootView;
    this.goods = goods;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewVtvImageBinding bind(View view) {
    // i always holds the ID of the lookup in progress, so the exception at the end names the child
    // that was missing; each step reassigns it before searching.
    int i = R.id.goods;
    View goodsView = ViewBindings.findChildViewById(view, R.id.goods);
    if (goodsView != null) {
      // The nested binding runs its own lookups on the goods subtree and throws from there if one
      // of its children is absent.
      ViewVtvGoodsItemBinding viewVtvGoodsItemBinding = ViewVtvGoodsItemBinding.bind(goodsView);
      i = R.id.subTitle;
      CharWrapTextView subTitle = (CharWrapTextView)ViewBindings.findChildViewById(view, R.id.subTitle);
      if (subTitle != null) {
        i = R.id.thumbnail;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (imageView != null) {
          i = R.id.thumbnail_layout;
          ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.thumbnail_layout);
          if (constraintLayout != null) {
            i = R.id.title;
            CharWrapTextView title = (CharWrapTextView)ViewBindings.findChildViewById(view, R.id.title);
            // The root itself is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException even after every child was found.
            if (title != null)
              return new ViewVtvImageBinding((ConstraintLayout)view, viewVtvGoodsItemBinding, subTitle, imageView, constraintLayout, title); 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ViewVtvImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVtvImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent still supplies layout params,
    // then added by hand when requested.
    View view = inflater.inflate(R.layout.view_vtv_image, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
