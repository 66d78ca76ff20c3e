/*
 * Wraps the view_favorite_brand_module layout: a ConstraintLayout root holding two RecyclerViews,
 * recyclerView and tab, and a TextView named title. bind finds them in the order recyclerView,
 * tab, title and throws for the first one that is missing. The inflate overloads create the tree
 * and route it through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewFavoriteBrandModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also a RecyclerView, the same type as recyclerView, so bind tells the two apart only by their
   * ids.
   */
  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final TextView title;

  private ViewFavoriteBrandModuleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView tab, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tab = tab;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteBrandModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not created and the caller
    // attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteBrandModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_favorite_brand_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteBrandModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // recyclerView and tab share a type, so swapping them in this call would still compile yet
      // put each list in the other's field; the order must match the constructor's parameters.
      return new ViewFavoriteBrandModuleBinding((ConstraintLayout) rootView, recyclerView, tab, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
