/*
 * Binds the view_main_home_main_banner_module layout, holding its root ConstraintLayout plus a
 * LinearLayout, a TextView, two ImageViews and a ViewPager2. inflate creates the tree, optionally
 * attaches it to a parent, and passes it to bind, which finds all five children by id or throws
 * naming the first absent one.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainHomeMainBannerModuleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout pageControlContainer;

  public final TextView pageInfo;

  public final ImageView plus;

  public final ImageView toggle;

  public final ViewPager2 viewPager;

  public ViewMainHomeMainBannerModuleBinding(ConstraintLayout rootView,
      LinearLayout pageControlContainer, TextView pageInfo, ImageView plus, ImageView toggle,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pageControlContainer = pageControlContainer;
    this.pageInfo = pageInfo;
    this.plus = plus;
    this.toggle = toggle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainHomeMainBannerModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainHomeMainBannerModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only takes layout params from parent; attaching is done
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_home_main_banner_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainHomeMainBannerModuleBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order pageControlContainer, pageInfo, plus, toggle, viewPager; e.g. with
    // only toggle missing, four lookups run and the message names toggle.
    missingId: {
      id = R.id.pageControlContainer;
      LinearLayout pageControlContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageControlContainer == null) {
        break missingId;
      }

      id = R.id.pageInfo;
      TextView pageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If viewPager's id belongs to a view that is not a ViewPager2, the cast throws
      // ClassCastException instead of the missing-view error.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all five fields of the new binding are non-null.
      return new ViewMainHomeMainBannerModuleBinding((ConstraintLayout) rootView,
          pageControlContainer, pageInfo, plus, toggle, viewPager);
    }
    // Reached only after a break; id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
