/*
 * Gives typed access to a section layout whose ConstraintLayout root holds a title TextView, a
 * HorizontalPlayableRecyclerView named viewPager, a SivProgressIndicator and a ConstraintLayout
 * with id more. bind resolves those four ids in order and throws on the first one absent; the
 * inflate overloads inflate the layout and defer to bind. The binding exposes the root, indicator,
 * titleLive and viewPager.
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
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveHotSaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SivProgressIndicator indicator;

  @NonNull
  public final TextView titleLive;

  @NonNull
  public final HorizontalPlayableRecyclerView viewPager;

  public ViewLiveHotSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SivProgressIndicator indicator, @NonNull ConstraintLayout more,
      @NonNull TextView titleLive, @NonNull HorizontalPlayableRecyclerView viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleLive = titleLive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null, because it receives the view through addView.
    View root = inflater.inflate(R.layout.view_live_hot_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveHotSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order indicator, more, titleLive, viewPager, so when several views are
    // missing the error reports the earliest of them in that order.
    missingId: {
      id = R.id.indicator;
      SivProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.titleLive;
      TextView titleLive = ViewBindings.findChildViewById(rootView, id);
      if (titleLive == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HorizontalPlayableRecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails this cast with a
      // ClassCastException.
      return new ViewLiveHotSaleBinding((ConstraintLayout) rootView, indicator, more, titleLive,
          viewPager);
    }
    // The message gives the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
