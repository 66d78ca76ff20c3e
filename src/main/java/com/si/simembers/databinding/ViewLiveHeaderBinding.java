/*
 * Gives typed access to a header layout with a ConstraintLayout root, two logo ImageViews and two
 * TextViews. The inflate overloads create the view tree and pass it to bind. bind resolves all
 * four child ids in order and throws on the first one absent, so a binding is returned only for a
 * complete layout. Callers read snsIcon and timeIcon through the public fields.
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

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView snsIcon;

  @NonNull
  public final TextView timeIcon;

  public ViewLiveHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView onAirLogo,
      @NonNull ImageView siLiveLogo, @NonNull TextView snsIcon, @NonNull TextView timeIcon) {
    this.rootView = rootView;
    this.snsIcon = snsIcon;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the header root, which bind then
    // casts; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the failing id in id. For example, a layout that lacks
    // siLiveLogo exits after the second lookup and reports that name.
    missingId: {
      id = R.id.onAirLogo;
      ImageView onAirLogo = ViewBindings.findChildViewById(rootView, id);
      if (onAirLogo == null) {
        break missingId;
      }

      id = R.id.siLiveLogo;
      ImageView siLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (siLiveLogo == null) {
        break missingId;
      }

      id = R.id.snsIcon;
      TextView snsIcon = ViewBindings.findChildViewById(rootView, id);
      if (snsIcon == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      TextView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      return new ViewLiveHeaderBinding((ConstraintLayout) rootView, onAirLogo, siLiveLogo, snsIcon,
          timeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
