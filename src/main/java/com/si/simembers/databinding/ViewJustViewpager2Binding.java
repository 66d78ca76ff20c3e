/*
 * Binds the view_just_viewpager2 layout, whose root is itself the ViewPager2. bind therefore does
 * no child lookups and just casts the root. getRoot returns that pager, the only view the binding
 * holds.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;

public final class ViewJustViewpager2Binding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  public ViewJustViewpager2Binding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJustViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJustViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_just_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The parent supplies layout params only, since attachToRoot is false. With attachToParent
    // true, parent must be non-null.
    return bind(root);
  }

  @NonNull
  public static ViewJustViewpager2Binding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding
    // around null. Instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. The same pager is passed as both the
    // root and viewPager.
    ViewPager2 viewPager = (ViewPager2) rootView;
    return new ViewJustViewpager2Binding(viewPager, viewPager);
  }
}
