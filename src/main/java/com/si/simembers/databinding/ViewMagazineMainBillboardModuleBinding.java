/*
 * Binds the view_magazine_main_billboard_module layout, holding a SivProgressIndicator and a
 * ViewPager2. inflate builds the tree and bind finds both children, throwing if either is absent,
 * before the object is built.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMagazineMainBillboardModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SivProgressIndicator indicator;

  /**
   * Nothing here sets its adapter; the binding only exposes the view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ViewMagazineMainBillboardModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SivProgressIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineMainBillboardModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes get no container to turn them into params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineMainBillboardModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_magazine_main_billboard_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the inflated root itself because attachToRoot was false in the inflate call.
    return bind(root);
  }

  @NonNull
  public static ViewMagazineMainBillboardModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // The indicator is looked up first, so when both views are missing the message names
      // indicator.
      SivProgressIndicator indicator = (SivProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails this cast.
      return new ViewMagazineMainBillboardModuleBinding((ConstraintLayout) rootView, indicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
