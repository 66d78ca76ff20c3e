/*
 * Wraps the view_event_common_item_module layout: a ConstraintLayout root with five TextViews, an
 * ImageView and a CommonFlagsView. bind looks up the seven children in a fixed order (bigText,
 * brandMores, brandName, eventTag, flags, image, subText), recording each id in one shared
 * variable. It returns a binding only when every lookup succeeds. The first absent child ends the
 * search, so the thrown message names that one id alone.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;
import com.si.simembers.views.CommonFlagsView;

public final class ViewEventCommonItemModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final TextView brandMores;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView eventTag;

  /**
   * bind requires the flags element in the layout to be a CommonFlagsView or subclass.
   */
  @NonNull
  public final CommonFlagsView flags;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subText;

  private ViewEventCommonItemModuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bigText, @NonNull TextView brandMores, @NonNull TextView brandName, @NonNull TextView eventTag, @NonNull CommonFlagsView flags, @NonNull ImageView image, @NonNull TextView subText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.brandMores = brandMores;
    this.brandName = brandName;
    this.eventTag = eventTag;
    this.flags = flags;
    this.image = image;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCommonItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCommonItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_common_item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCommonItemModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All seven lookups share one exit: each miss breaks to the throw with id left at that
    // lookup's id. For example, with bigText through eventTag present and flags absent, id is
    // R.id.flags at the break, and image and subText are never searched.
    missingId: {
      id = R.id.bigText;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.brandMores;
      TextView brandMores = ViewBindings.findChildViewById(rootView, id);
      if (brandMores == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.eventTag;
      TextView eventTag = ViewBindings.findChildViewById(rootView, id);
      if (eventTag == null) {
        break missingId;
      }

      id = R.id.flags;
      CommonFlagsView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order. Five of them are TextViews, so
      // swapping two still compiles but puts views in the wrong fields.
      return new ViewEventCommonItemModuleBinding((ConstraintLayout) rootView, bigText, brandMores, brandName, eventTag, flags, image, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
