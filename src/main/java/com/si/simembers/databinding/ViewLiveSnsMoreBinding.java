/*
 * Holds typed references to the views of the view_live_sns_more layout. inflate builds the view
 * tree and passes its root to bind, which looks up the more card and the txt text view and throws
 * if either is absent; the two views are exposed twice, as more/txt and as moreCard/text.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveSnsMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView more;

  @NonNull
  public final CharWrapTextView txt;

  /** The names ModuleViewHolder reads: moreCard = more, text = txt. */
  @NonNull
  public final MaterialCardView moreCard;

  @NonNull
  public final CharWrapTextView text;

  public ViewLiveSnsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView more, @NonNull CharWrapTextView txt) {
    this.rootView = rootView;
    this.more = more;
    this.txt = txt;
    // Each alias holds the very object given for more or txt, so a change made through one name
    // shows through the other.
    this.moreCard = more;
    this.text = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSnsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSnsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding to it happens below and only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_live_sns_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSnsMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first view not found
    // and the message names it.
    missingId: {
      id = R.id.more;
      MaterialCardView more = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.txt;
      CharWrapTextView txt = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ViewLiveSnsMoreBinding((ConstraintLayout) rootView, more, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
