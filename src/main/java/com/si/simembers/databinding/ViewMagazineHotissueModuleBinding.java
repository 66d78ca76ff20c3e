/*
 * Binds the view_magazine_hotissue_module layout: a SivProgressIndicator, a title TextView and a
 * RecyclerView. bind looks them up in that order and stops at the first one absent, reporting its
 * id; inflate builds the layout and delegates to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMagazineHotissueModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SivProgressIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewMagazineHotissueModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SivProgressIndicator indicator, @NonNull TextView title,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineHotissueModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineHotissueModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.view_magazine_hotissue_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagazineHotissueModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // The cast needs the view with id indicator to be a SivProgressIndicator.
      SivProgressIndicator indicator = (SivProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Field recyclerView is filled from id viewPager, and that view must be a RecyclerView or
      // the cast throws; if indicator and title exist but this view does not, the exception names
      // viewPager.
      id = R.id.viewPager;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewMagazineHotissueModuleBinding((ConstraintLayout) rootView, indicator, title,
          recyclerView);
    }
    // id holds indicator, title or viewPager, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
