/*
 * Exposes typed references to the banner image and large text of the view_whats_on_item layout.
 * inflate() builds the tree and bind() resolves both children in order, throwing a
 * NullPointerException that names the first missing ID, so both fields are non-null on any
 * returned binding.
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

public final class ViewWhatsOnItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView banner;

  public final CharWrapTextView bigTxt;

  public ViewWhatsOnItemBinding(ConstraintLayout rootView, ImageView banner, CharWrapTextView bigTxt) {
    this.rootView = rootView;
    this.banner = banner;
    this.bigTxt = bigTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewWhatsOnItemBinding bind(View view) {
    // i starts at banner and moves to bigTxt after the first lookup succeeds, so the message names
    // whichever child failed.
    int i = R.id.banner;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.banner);
    if (imageView != null) {
      i = R.id.bigTxt;
      CharWrapTextView bigTxt = (CharWrapTextView)ViewBindings.findChildViewById(view, R.id.bigTxt);
      // The root is cast to ConstraintLayout only after both children were found.
      if (bigTxt != null)
        return new ViewWhatsOnItemBinding((ConstraintLayout)view, imageView, bigTxt); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ViewWhatsOnItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWhatsOnItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to the parent only when requested.
    View view = inflater.inflate(R.layout.view_whats_on_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
