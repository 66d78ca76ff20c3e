/*
 * Binds view_best_popular_category_tab_collapse_module, a ConstraintLayout root with an icon
 * ImageView, a RelativeLayout iconLayer and a RecyclerView. bind requires all three children and
 * throws on the first absent one. The resulting binding gives typed access to the root, iconLayer
 * and recyclerView.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestPopularCategoryTabCollapseModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout iconLayer;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewBestPopularCategoryTabCollapseModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout iconLayer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconLayer = iconLayer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestPopularCategoryTabCollapseModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBestPopularCategoryTabCollapseModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the module's own root, which bind then
    // expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.view_best_popular_category_tab_collapse_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBestPopularCategoryTabCollapseModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // icon is looked up first, so a layout lacking both icon and iconLayer reports icon. The
      // ImageView cast also fails with ClassCastException if icon is some other view type.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // iconLayer is cast to RelativeLayout, so the layout must declare it as that class or a
      // subclass.
      id = R.id.iconLayer;
      RelativeLayout iconLayer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewBestPopularCategoryTabCollapseModuleBinding((ConstraintLayout) rootView, icon,
          iconLayer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
