/*
 * Binds the fragment_main_common_modules layout: a ConstraintLayout root containing a
 * BetterRecyclerView list, a RecyclerView stickyTab and a SwipeRefreshLayout. Callers either
 * inflate a fresh copy or bind a view that is already inflated. Both paths end in bind, which
 * resolves the three children by id in a fixed order and fails fast if any is absent.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.si.simembers.R;
import com.si.simembers.views.BetterRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMainCommonModulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BetterRecyclerView list;

  @NonNull
  public final RecyclerView stickyTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentMainCommonModulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterRecyclerView list, @NonNull RecyclerView stickyTab,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.list = list;
    this.stickyTab = stickyTab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCommonModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommonModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent, so the inflater has no parent to
    // derive layout params from and the XML root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_main_common_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCommonModulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup break to a single error path instead of repeating
    // the throw three times. A successful pass returns from inside the block, so the code after it
    // runs only on a miss.
    missingId: {
      id = R.id.list;
      BetterRecyclerView list = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stickyTab;
      RecyclerView stickyTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stickyTab == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // raises ClassCastException here rather than a missing-id error.
      return new FragmentMainCommonModulesBinding((ConstraintLayout) rootView, list, stickyTab,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
