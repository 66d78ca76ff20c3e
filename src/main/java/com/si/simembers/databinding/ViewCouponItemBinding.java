/*
 * Binds one coupon row: a ConstraintLayout root holding an icon, a date, two texts, a divider and
 * a view with id margin. inflate builds the tree from R.layout.view_coupon_item, attaches it to a
 * parent only on request, and passes the root to bind. bind finds six children by id in a fixed
 * order and returns them together. Otherwise it throws and names the first id it cannot find.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCouponItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  /**
   * Takes the six views in lookup order after the root. margin is among them, so bind still
   * requires that id in the layout.
   */
  public ViewCouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponIcon,
      @NonNull TextView date, @NonNull View divider, @NonNull View margin,
      @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.couponIcon = couponIcon;
    this.date = date;
    this.divider = divider;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout attributes only. Attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.view_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.couponIcon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // margin is a required id like the others, so a row layout without it makes bind throw.
      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      // The layout id subTxt backs the subText field. Renaming the id in the layout means changing
      // this lookup too.
      id = R.id.subTxt;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // In the same way, the text field comes from the layout id txt.
      id = R.id.txt;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast needs a ConstraintLayout top
      // element.
      return new ViewCouponItemBinding((ConstraintLayout) rootView, couponIcon, date, divider,
          margin, subText, text);
    }
    // Reports whichever id broke out first. For a layout lacking both date and txt, the message
    // names date because date is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
