/*
 * Binds the main popup dialog layout: a ConstraintLayout root with a close TextView, a
 * DashIndicatorView, a todayCloseCheckBox TextView and a ViewPager2. inflate reads
 * R.layout.dialog_main_popup and passes the root to bind. bind looks up the four children by ID in
 * a fixed order and builds the binding only when all are present. Every child it finds is kept as
 * a field.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.DashIndicatorView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogMainPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final DashIndicatorView indicator;

  @NonNull
  public final TextView todayCloseCheckBox;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument goes straight into the field of the same name. bind is the only shown caller,
   * and it passes only views it has already checked for null.
   */
  public DialogMainPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull DashIndicatorView indicator, @NonNull TextView todayCloseCheckBox,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.todayCloseCheckBox = todayCloseCheckBox;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPopupBinding bind(@NonNull View rootView) {
    // The order is close, indicator, todayCloseCheckBox, viewPager. If close and indicator are
    // found but todayCloseCheckBox is not, id holds R.id.todayCloseCheckBox at the break.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast ties this ID to the app's DashIndicatorView class. Any other view class under
      // R.id.indicator throws ClassCastException.
      DashIndicatorView indicator = (DashIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.todayCloseCheckBox;
      TextView todayCloseCheckBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todayCloseCheckBox == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view under R.id.viewPager must be a ViewPager2. An older ViewPager or any other type
      // fails the cast.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new DialogMainPopupBinding((ConstraintLayout) rootView, close, indicator,
          todayCloseCheckBox, viewPager);
    }
    // Builds the message from the resource name of the first missing view, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches itself, so the returned view is the layout root that bind expects.
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_main_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
