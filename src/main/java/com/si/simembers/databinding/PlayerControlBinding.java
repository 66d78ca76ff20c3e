/*
 * Checks and wraps the player_control layout, whose LinearLayout root must contain the
 * control_full and control_mute ImageButtons, two TextViews, pause and play ImageButtons and a
 * DefaultTimeBar. inflate builds the tree and hands it to bind. bind looks up all seven children
 * in a fixed order and constructs the binding only when every one of them is found.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton controlFull, @NonNull ImageButton controlMute,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent. parent,
    // when given, only supplies layout params, and the addView below performs any attachment.
    View root = inflater.inflate(R.layout.player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Seven lookups run in the order below, and the first one that returns null leaves id pointing
    // at that view. For example, a layout that lacks exo_play but holds every earlier view reports
    // exo_play, even if exo_position and exo_progress are also missing.
    missingId: {
      id = R.id.control_full;
      ImageButton controlFull = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (controlFull == null) {
        break missingId;
      }

      id = R.id.control_mute;
      ImageButton controlMute = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (controlMute == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      // Each cast assumes the element with that id has the matching class; a view of an unrelated
      // type fails with ClassCastException rather than the missing-id message.
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // DefaultTimeBar comes from the ExoPlayer UI library, so the layout's exo_progress element
      // must be that class or a subclass of it.
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      return new PlayerControlBinding((LinearLayout) rootView, controlFull, controlMute,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
