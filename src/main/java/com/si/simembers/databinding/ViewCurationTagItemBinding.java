/*
 * Binds a layout whose whole content is a single TextView, so the root view is itself the text.
 * inflate builds the view from R.layout.view_curation_tag_item, and bind wraps the root directly
 * with no id lookups.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCurationTagItemBinding implements ViewBinding {
  /**
   * The root is the TextView, so callers set its text through getRoot or through this field.
   */
  @NonNull
  public final TextView rootView;

  public ViewCurationTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurationTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurationTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes. Attaching is done by addView when asked.
    View root = inflater.inflate(R.layout.view_curation_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurationTagItemBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, because there are no child ids to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewCurationTagItemBinding((TextView) rootView);
  }
}
