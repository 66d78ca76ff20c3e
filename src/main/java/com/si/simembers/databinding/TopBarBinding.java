/*
 * Binds the top_bar layout, a RelativeLayout root holding cart, logo and search ImageViews, a
 * LottieAnimationView drop-down arrow and a cart-count TextView. bind resolves the five children
 * by id and the constructor stores them. The constructor also publishes three of them a second
 * time under other field names: mallButton, gnbLogo and mainHeaderNewCnt are the very same objects
 * as dropDownArrow, logo and tvCartCount.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final LottieAnimationView dropDownArrow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvCartCount;

  /** The mall drop-down arrow, the logo and the cart count under the names MainActivityObserver uses. */
  @NonNull
  public final LottieAnimationView mallButton;

  /**
   * Same object as logo, so changes made through either field act on one view.
   */
  @NonNull
  public final ImageView gnbLogo;

  /**
   * Same TextView as tvCartCount, so text set through one field is what the other reads.
   */
  @NonNull
  public final TextView mainHeaderNewCnt;

  public TopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cart,
      @NonNull LottieAnimationView dropDownArrow, @NonNull ImageView logo,
      @NonNull ImageView search, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.cart = cart;
    this.dropDownArrow = dropDownArrow;
    this.logo = logo;
    this.search = search;
    this.tvCartCount = tvCartCount;
    // These three assignments reuse the arguments rather than looking up new views, so top_bar
    // needs no extra ids for the alias fields.
    this.mallButton = dropDownArrow;
    this.gnbLogo = logo;
    this.mainHeaderNewCnt = tvCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cart;
      ImageView cart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      // The arrow must be a LottieAnimationView in the layout; a plain ImageView with this id
      // would pass the null check but fail the cast.
      id = R.id.drop_down_arrow;
      LottieAnimationView dropDownArrow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      return new TopBarBinding((RelativeLayout) rootView, cart, dropDownArrow, logo, search,
          tvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
