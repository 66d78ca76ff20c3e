/*
 * Binds the bottom_bar layout, a LinearLayout root holding five BottomBarButtonView children with
 * ids icon1 to icon5. inflate creates the tree and hands it to bind. bind resolves icon1 through
 * icon5 in that order and throws a NullPointerException naming the first absent id. The
 * constructor stores each button twice, once under its id name and once under an ordinal name.
 * Both field sets therefore refer to the same five view objects, and a change made through one is
 * seen through the other.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;
import com.si.simembers.views.BottomBarButtonView;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomBarButtonView icon1;

  @NonNull
  public final BottomBarButtonView icon2;

  @NonNull
  public final BottomBarButtonView icon3;

  @NonNull
  public final BottomBarButtonView icon4;

  @NonNull
  public final BottomBarButtonView icon5;

  /** icon1..icon5 under the names MainActivity uses. */
  @NonNull
  public final BottomBarButtonView firstButton;

  @NonNull
  public final BottomBarButtonView secondButton;

  @NonNull
  public final BottomBarButtonView thirdButton;

  @NonNull
  public final BottomBarButtonView fourthButton;

  @NonNull
  public final BottomBarButtonView fifthButton;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull BottomBarButtonView icon1, @NonNull BottomBarButtonView icon2, @NonNull BottomBarButtonView icon3, @NonNull BottomBarButtonView icon4, @NonNull BottomBarButtonView icon5) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    // These assignments reuse the icon references, so firstButton == icon1 holds for every
    // binding, and no second lookup is made.
    this.firstButton = icon1;
    this.secondButton = icon2;
    this.thirdButton = icon3;
    this.fourthButton = icon4;
    this.fifthButton = icon5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon1;
      // A missing icon1 stops the search at once, so with icon1 and icon3 both absent the
      // exception names only icon1.
      BottomBarButtonView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      BottomBarButtonView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      BottomBarButtonView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      BottomBarButtonView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      BottomBarButtonView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // Every button was found before this point, so all ten button fields are non-null. The cast
      // requires the layout root to be a LinearLayout.
      return new BottomBarBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4, icon5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
