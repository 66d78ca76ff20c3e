package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import m1.a_2;

import n2.d_2;

/**
 * Stores no views. bind only checks for a RecyclerView with ID list and a ConstraintLayout root.
 */
public final class FragmentLogBinding implements a_2 {
  /**
   * Both arguments are discarded.
   */
  public FragmentLogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the view that is missing.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) d_2.b(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentLogBinding((ConstraintLayout) rootView, list);
    }
    // list is the only ID checked, so a thrown message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
