/*
 * Exposes typed references to the children of the view_vtv_module layout: a progress indicator, a
 * clickable "more" area with its icon, a horizontally scrolling playable recycler view and a
 * title. inflate() creates the tree and bind() resolves each child by ID in a fixed order. The
 * first missing child makes bind() throw a NullPointerException naming its resource, so callers
 * can rely on every field being non-null.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.HorizontalPlayableRecyclerView;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewVtvModuleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SivProgressIndicator indicator;

  public final ConstraintLayout more;

  public final ImageView moreIcon;

  public final HorizontalPlayableRecyclerView recyclerView;

  public final TextView title;

  public ViewVtvModuleBinding(ConstraintLayout rootView, SivProgressIndicator indicator, ConstraintLayout more, ImageView moreIcon, HorizontalPlayableRecyclerView recyclerView, TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.more = more;
    this.moreIcon = moreIcon;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewVtvModuleBinding bind(View view) {
    // i is reassigned before each lookup so the exception message reports the ID that was actually
    // missing, for example moreIcon when indicator and more were both found.
    int i = R.id.indicator;
    SivProgressIndicator sivProgressIndicator = (SivProgressIndicator)ViewBindings.findChildViewById(view, R.id.indicator);
    if (sivProgressIndicator != null) {
      i = R.id.more;
      ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.more);
      if (constraintLayout != null) {
        i = R.id.moreIcon;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.moreIcon);
        if (imageView != null) {
          i = R.id.recyclerView;
          // The view at recyclerView must be the HorizontalPlayableRecyclerView subclass; a plain
          // RecyclerView there would fail the cast instead of the null check.
          HorizontalPlayableRecyclerView horizontalPlayableRecyclerView = (HorizontalPlayableRecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
          if (horizontalPlayableRecyclerView != null) {
            i = R.id.title;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.title);
            // The root cast to ConstraintLayout happens last, after all five children resolved.
            if (textView != null)
              return new ViewVtvModuleBinding((ConstraintLayout)view, sivProgressIndicator, constraintLayout, imageView, horizontalPlayableRecyclerView, textView); 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ViewVtvModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVtvModuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually when attachToParent is true, so
    // bind() sees the same tree either way.
    View view = inflater.inflate(R.layout.view_vtv_module, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
}
