/*
 * Wraps the log dialog layout: inflate reads R.layout.fragment_log_dialog, attaches the result
 * when asked, and passes it to bind. bind validates the tree before returning a binding that
 * exposes only getRoot(). The msg TextView is reachable only by looking it up again from the root.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Stores only the root. bind only checks for a TextView with ID msg and a ConstraintLayout root.
 */
public final class FragmentLogDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The msg argument is discarded.
   */
  public FragmentLogDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the view that is missing.
    missingId: {
      id = R.id.msg;
      // A view under R.id.msg that is not a TextView throws ClassCastException here instead of the
      // missing-view error.
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once msg has been found.
      return new FragmentLogDialogBinding((ConstraintLayout) rootView, msg);
    }
    // Only reached through the break, so the message always names msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, so bind receives the layout root. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_log_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
