/*
 * Wraps the view_event_item_header_module layout: a ConstraintLayout root holding a LinearLayout
 * named eventContainer and two TextViews, filter and text. bind checks eventContainer, then
 * filter, then text, and throws on the first missing one with that id's resource name. The inflate
 * overloads only create the tree, optionally attach it, and defer to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewEventItemHeaderModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, which bind requires of the eventContainer element; the binding exposes
   * it but adds no children to it.
   */
  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView text;

  private ViewEventItemHeaderModuleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout eventContainer, @NonNull TextView filter, @NonNull TextView text) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.filter = filter;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventItemHeaderModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventItemHeaderModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false here. When attachToParent is true, the
    // view is added through addView after inflation, so parent must then be non-null, and bind
    // runs after that attach.
    View root = inflater.inflate(R.layout.view_event_item_header_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventItemHeaderModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eventContainer;
      LinearLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewEventItemHeaderModuleBinding((ConstraintLayout) rootView, eventContainer, filter, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
