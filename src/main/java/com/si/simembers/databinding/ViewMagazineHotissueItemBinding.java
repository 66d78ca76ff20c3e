/*
 * Binds a layout holding two included sub-items, each bound with
 * ViewMagazineHotissueSubitemBinding. bind finds item1 and item2 under the root, binds each in
 * turn and throws if either container is missing; the sub-binding can throw on its own views too.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * 個別發行分頁BINDING關聯物件
 */
public final class ViewMagazineHotissueItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 發行的ITEM1
   */
  @NonNull
  public final ViewMagazineHotissueSubitemBinding item1;

  /**
   * 發行的ITEM2
   */
  @NonNull
  public final ViewMagazineHotissueSubitemBinding item2;

  public ViewMagazineHotissueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMagazineHotissueSubitemBinding item1,
      @NonNull ViewMagazineHotissueSubitemBinding item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagazineHotissueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagazineHotissueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_magazine_hotissue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagazineHotissueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      // Kept as a plain View because only its subtree is used, passed straight to the sub-binding.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The sub-binding runs before item2 is looked up, so a broken item1 fails first with the
      // sub-binding's message naming its inner view, e.g. image.
      ViewMagazineHotissueSubitemBinding binding_item1 = ViewMagazineHotissueSubitemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      // The included root must itself be a ConstraintLayout, because the sub-binding casts it.
      ViewMagazineHotissueSubitemBinding binding_item2 = ViewMagazineHotissueSubitemBinding.bind(item2);

      return new ViewMagazineHotissueItemBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2);
    }
    // Only the two container ids reach here; failures inside the sub-items throw from the
    // sub-binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
