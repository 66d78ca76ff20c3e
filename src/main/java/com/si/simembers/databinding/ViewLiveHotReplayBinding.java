/*
 * Gives typed access to a section layout with a ConstraintLayout root, a title TextView, a
 * HorizontalPlayableRecyclerView, and a nested ConstraintLayout with id more that bind requires to
 * be present. Views come either from inflate, which always ends in bind, or from a view passed to
 * bind directly.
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
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveHotReplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalPlayableRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ViewLiveHotReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout more,
      @NonNull HorizontalPlayableRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveHotReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveHotReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_hot_replay, parent, false);
    // attachToParent takes effect only here; parent must be non-null when it is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveHotReplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order more, recyclerView, title. The first null breaks out with id still
    // set to that view, so the error below names it.
    missingId: {
      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalPlayableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three views resolved; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ViewLiveHotReplayBinding((ConstraintLayout) rootView, more, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
