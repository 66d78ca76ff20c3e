/*
 * Wraps the view_common_belt_banner_list_module layout: a ConstraintLayout root holding a
 * DashIndicatorView and a ViewPager2. bind resolves the two children in a fixed order, indicator
 * first, so when both are absent the error names indicator. The binding is built only after both
 * lookups succeed.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.DashIndicatorView;

public final class ViewCommonBeltBannerListModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashIndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewCommonBeltBannerListModuleBinding(@NonNull ConstraintLayout rootView, @NonNull DashIndicatorView indicator, @NonNull ViewPager2 viewPager) {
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
  public static ViewCommonBeltBannerListModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonBeltBannerListModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_belt_banner_list_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonBeltBannerListModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the id that failed,
    // while the success path returns from inside the block, so the throw runs only on a miss. For
    // example, if indicator is found but viewPager is not, id is R.id.viewPager when its name is
    // looked up.
    missingId: {
      id = R.id.indicator;
      DashIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewCommonBeltBannerListModuleBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
