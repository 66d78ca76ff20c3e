/*
 * Binds the view_hot_video_module layout. Its children include an ExoPlayer PlayerView with a
 * cover, a thumbnail and a loading spinner, plus a RecyclerView, a progress indicator, text views
 * and a more container. inflate builds the tree, and bind checks thirteen child ids in a fixed
 * order. It throws NullPointerException with the resource name of the first one not found.
 * areaPlay is among the required ids but has no field. The other twelve children and the root are
 * exposed as final fields.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;
import com.si.simembers.views.SivProgressIndicator;

public final class ViewHotVideoModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SivProgressIndicator indicator;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout playerCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CharWrapTextView subTxt;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final CharWrapTextView txt;

  @NonNull
  public final ConstraintLayout txtContainer;

  /**
   * Several parameters share a type: areaPlay and playerCover, moreIcon and thumbnail, more and
   * txtContainer, subTxt and txt. They are matched by position only, so reordering the arguments
   * still compiles but stores the wrong views.
   */
  public ViewHotVideoModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout areaPlay, @NonNull SivProgressIndicator indicator,
      @NonNull CircularProgressIndicator loading, @NonNull ConstraintLayout more,
      @NonNull ImageView moreIcon, @NonNull RelativeLayout playerCover,
      @NonNull PlayerView playerView, @NonNull RecyclerView recyclerView,
      @NonNull CharWrapTextView subTxt, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull CharWrapTextView txt, @NonNull ConstraintLayout txtContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loading = loading;
    this.more = more;
    this.moreIcon = moreIcon;
    this.playerCover = playerCover;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.subTxt = subTxt;
    this.thumbnail = thumbnail;
    this.title = title;
    this.txt = txt;
    this.txtContainer = txtContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotVideoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotVideoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_hot_video_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotVideoModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order, with id updated before each search. The first view missing
    // in that order is the one named in the thrown message.
    missingId: {
      id = R.id.areaPlay;
      // areaPlay is required: a layout without it fails here before any other child is checked.
      RelativeLayout areaPlay = ViewBindings.findChildViewById(rootView, id);
      if (areaPlay == null) {
        break missingId;
      }

      id = R.id.indicator;
      SivProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more;
      // findChildViewById is generic and returns whatever type the variable declares. If the id
      // exists on a view of another type, the assignment throws ClassCastException instead of
      // reaching the missing-id message.
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.playerCover;
      RelativeLayout playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Only the presence of the PlayerView is checked; no player is attached to it in this class.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTxt;
      CharWrapTextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      CharWrapTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtContainer;
      ConstraintLayout txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHotVideoModuleBinding((ConstraintLayout) rootView, areaPlay, indicator,
          loading, more, moreIcon, playerCover, playerView, recyclerView, subTxt, thumbnail, title,
          txt, txtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
