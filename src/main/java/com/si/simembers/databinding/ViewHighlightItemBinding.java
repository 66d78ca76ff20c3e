/*
 * Binds the view_highlight_item layout. inflate creates the view tree, and bind resolves nine
 * required children in a fixed order, throwing on the first absent one with its resource name. Two
 * of those children, brandItem01 and brandItem02, are included sub-layouts. bind hands each of
 * them to ViewPrdItemVerticalBinding.bind and stores the returned nested bindings instead of raw
 * views. txtDim must exist for bind to succeed, but the binding keeps fields for the other eight
 * children only.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

public final class ViewHighlightItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView brand;

  @NonNull
  public final ImageView brandImg;

  /**
   * Nested binding for the first included product item. Its own children are resolved by
   * ViewPrdItemVerticalBinding.bind while this binding is being built.
   */
  @NonNull
  public final ViewPrdItemVerticalBinding brandItem01;

  @NonNull
  public final ViewPrdItemVerticalBinding brandItem02;

  @NonNull
  public final CharWrapTextView brandMore;

  @NonNull
  public final CharWrapTextView noItem;

  @NonNull
  public final CharWrapTextView subTitle;

  @NonNull
  public final CharWrapTextView title;

  public ViewHighlightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView brand, @NonNull ImageView brandImg,
      @NonNull ViewPrdItemVerticalBinding brandItem01,
      @NonNull ViewPrdItemVerticalBinding brandItem02, @NonNull CharWrapTextView brandMore,
      @NonNull CharWrapTextView noItem, @NonNull CharWrapTextView subTitle,
      @NonNull CharWrapTextView title, @NonNull View txtDim) {
    this.rootView = rootView;
    this.brand = brand;
    this.brandImg = brandImg;
    this.brandItem01 = brandItem01;
    this.brandItem02 = brandItem02;
    this.brandMore = brandMore;
    this.noItem = noItem;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_highlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHighlightItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides which id is reported when several views are missing. A layout
    // without both brand and title reports brand, because it is checked first.
    missingId: {
      id = R.id.brand;
      CharWrapTextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brandImg;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brandItem01;
      View brandItem01 = ViewBindings.findChildViewById(rootView, id);
      if (brandItem01 == null) {
        break missingId;
      }
      // The included view is bound before the remaining ids of this layout are checked. A failure
      // inside it therefore surfaces from ViewPrdItemVerticalBinding.bind before brandItem02 or
      // any later id is looked up.
      ViewPrdItemVerticalBinding binding_brandItem01 = ViewPrdItemVerticalBinding.bind(brandItem01);

      id = R.id.brandItem02;
      View brandItem02 = ViewBindings.findChildViewById(rootView, id);
      if (brandItem02 == null) {
        break missingId;
      }
      ViewPrdItemVerticalBinding binding_brandItem02 = ViewPrdItemVerticalBinding.bind(brandItem02);

      id = R.id.brandMore;
      CharWrapTextView brandMore = ViewBindings.findChildViewById(rootView, id);
      if (brandMore == null) {
        break missingId;
      }

      id = R.id.noItem;
      CharWrapTextView noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CharWrapTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CharWrapTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // txtDim is required like the other children, so a layout without it throws with its
      // resource name.
      id = R.id.txtDim;
      View txtDim = ViewBindings.findChildViewById(rootView, id);
      if (txtDim == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The nested
      // bindings are passed in place of the raw included views.
      return new ViewHighlightItemBinding((ConstraintLayout) rootView, brand, brandImg,
          binding_brandItem01, binding_brandItem02, brandMore, noItem, subTitle, title, txtDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
