/*
 * Binds the view_highlight_module layout, which holds a title, a ViewPager2 and a
 * SivProgressIndicator under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind finds the three children in order and throws with the resource name of the first one
 * absent. Otherwise it returns a binding whose fields hold those children and the root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

public final class ViewHighlightModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SivProgressIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewHighlightModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SivProgressIndicator indicator, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighlightModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHighlightModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view. The view is added below, and only then does a null parent matter.
    View root = inflater.inflate(R.layout.view_highlight_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHighlightModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup. If only viewPager is absent, indicator and title pass and id
    // is R.id.viewPager at the break, so the message names that resource.
    missingId: {
      id = R.id.indicator;
      SivProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewHighlightModuleBinding((ConstraintLayout) rootView, indicator, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
