/*
 * Binds the view_big_promotion_whats_on_module layout: a ConstraintLayout root with a TextView
 * title and a RecyclerView viewPager. inflate builds the tree and defers to bind. bind looks up
 * title and then viewPager and throws a NullPointerException naming the first one missing.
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

public final class ViewBigPromotionWhatsOnModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as RecyclerView. bind casts the view under id viewPager to this type, so the layout must
   * put a RecyclerView or a subclass there.
   */
  @NonNull
  public final RecyclerView viewPager;

  private ViewBigPromotionWhatsOnModuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigPromotionWhatsOnModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigPromotionWhatsOnModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_big_promotion_whats_on_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigPromotionWhatsOnModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once title was found; if both are missing, the message names title.
      id = R.id.viewPager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is kept as rootView and returned from getRoot; the cast fails if it is not a
      // ConstraintLayout.
      return new ViewBigPromotionWhatsOnModuleBinding((ConstraintLayout) rootView, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
