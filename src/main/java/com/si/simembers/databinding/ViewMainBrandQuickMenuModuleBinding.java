/*
 * Binds the view_main_brand_quick_menu_module layout, holding its root ConstraintLayout and the
 * menuList RecyclerView. Either inflate overload ends in bind, which returns a binding only when
 * menuList is found and otherwise throws NullPointerException naming the id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainBrandQuickMenuModuleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView menuList;

  public ViewMainBrandQuickMenuModuleBinding(ConstraintLayout rootView,
      RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMainBrandQuickMenuModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMainBrandQuickMenuModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params
    // while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.view_main_brand_quick_menu_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMainBrandQuickMenuModuleBinding bind(View rootView) {
    int id = R.id.menuList;
    RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (menuList == null) {
      // The resource name rather than the raw int makes the error readable, e.g. a name ending in
      // id/menuList.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewMainBrandQuickMenuModuleBinding((ConstraintLayout) rootView, menuList);
  }
}
