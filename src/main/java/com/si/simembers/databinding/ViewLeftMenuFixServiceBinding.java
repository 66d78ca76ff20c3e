/*
 * Binds the view_left_menu_fix_service layout, a ConstraintLayout holding a name label. inflate
 * builds the tree and optionally adds it to a parent. bind looks up name and throws
 * NullPointerException with its resource name when it is missing.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ViewLeftMenuFixServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  public ViewLeftMenuFixServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuFixServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuFixServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent supplies layout params only, and the view is added
    // explicitly below. When attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_left_menu_fix_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuFixServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block is used even for a single lookup. A break jumps straight to the throw with
    // id still set to R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with ClassCastException.
      return new ViewLeftMenuFixServiceBinding((ConstraintLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
