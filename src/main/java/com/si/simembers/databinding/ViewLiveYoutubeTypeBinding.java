/*
 * Gives typed access to the image and CharWrapTextView of the view_live_youtube_type layout; bind
 * finds both under the root and throws if either is missing, and the inflate methods build the
 * layout and delegate to bind.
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

public final class ViewLiveYoutubeTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is img; the field name and the layout id differ.
   */
  @NonNull
  public final ImageView image;

  /**
   * Likewise filled from the id txt rather than text.
   */
  @NonNull
  public final CharWrapTextView text;

  public ViewLiveYoutubeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CharWrapTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveYoutubeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root's own layout attributes
    // then get no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveYoutubeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_youtube_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveYoutubeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt;
      CharWrapTextView text = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewLiveYoutubeTypeBinding((ConstraintLayout) rootView, image, text);
    }
    // Here id is img or txt, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
