/*
 * Binds the curation-module layout: a ConstraintLayout root with a title, a CardView banner with
 * main and sub texts and an arrow image, and two RecyclerViews, tagList and productList. inflate
 * builds the tree from R.layout.view_curation_module and passes it to bind. bind finds the seven
 * children in a fixed order and returns them in one object, or throws and names the first id it
 * cannot find.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCurationModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The banner texts are looked up from the root, not from inside this CardView, so they are found
   * wherever they sit in the tree.
   */
  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final TextView bannerMainText;

  @NonNull
  public final TextView bannerSubText;

  /**
   * A RecyclerView shows no items until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * A separate RecyclerView under the same root; it and productList are independent lists.
   */
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and the seven views in lookup order, starting with bannerArrow, which bind also
   * requires in the layout.
   */
  public ViewCurationModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerArrow, @NonNull CardView bannerLayout,
      @NonNull TextView bannerMainText, @NonNull TextView bannerSubText,
      @NonNull RecyclerView productList, @NonNull RecyclerView tagList, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerMainText = bannerMainText;
    this.bannerSubText = bannerSubText;
    this.productList = productList;
    this.tagList = tagList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes here. The addView below attaches the view when
    // asked and needs parent non-null.
    View root = inflater.inflate(R.layout.view_curation_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurationModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bannerArrow is looked up first, so it is the id reported when the layout lacks it along
      // with any later view.
      id = R.id.bannerArrow;
      AppCompatImageView bannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerArrow == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      CardView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerMainText;
      TextView bannerMainText = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainText == null) {
        break missingId;
      }

      id = R.id.bannerSubText;
      TextView bannerSubText = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubText == null) {
        break missingId;
      }

      // Both lists must be RecyclerView instances; a view of another type under these ids fails
      // this assignment with ClassCastException.
      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a ConstraintLayout.
      return new ViewCurationModuleBinding((ConstraintLayout) rootView, bannerArrow, bannerLayout,
          bannerMainText, bannerSubText, productList, tagList, title);
    }
    // A layout missing only tagList, for example, reaches this line with id equal to R.id.tagList
    // and reports <package>:id/tagList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
