/*
 * Gives typed access to a live broadcast card layout. Its ConstraintLayout root holds a play area,
 * a player cover, an ExoPlayer PlayerView, a circular loading indicator, thumbnail and icon
 * images, and text views for brand, title and time. inflate builds the view tree and hands it to
 * bind, which looks up all ten child views by id. bind either returns a binding that holds every
 * one of them or throws, naming the first id it did not find. Fields are final and set once in the
 * constructor, so a binding always refers to the view tree it was bound to.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveBroadcastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout areaPlay;

  @NonNull
  public final CharWrapTextView brandNm;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final RelativeLayout playerCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final CharWrapTextView videoTitle;

  /**
   * The constructor stores the views as given and does not look them up or check them; bind is the
   * path that guarantees each one was found.
   */
  public ViewLiveBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout areaPlay, @NonNull CharWrapTextView brandNm, @NonNull ImageView img,
      @NonNull ImageView liveIcon, @NonNull CircularProgressIndicator loading,
      @NonNull RelativeLayout playerCover, @NonNull PlayerView playerView,
      @NonNull ImageView thumbnail, @NonNull TextView videoTime,
      @NonNull CharWrapTextView videoTitle) {
    this.rootView = rootView;
    this.areaPlay = areaPlay;
    this.brandNm = brandNm;
    this.img = img;
    this.liveIcon = liveIcon;
    this.loading = loading;
    this.playerCover = playerCover;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from XML are not turned into LayoutParams,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching is done separately, so the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.view_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path. The ten ids are
    // tried in field order, and the first absent one ends the search.
    missingId: {
      id = R.id.areaPlay;
      RelativeLayout areaPlay = ViewBindings.findChildViewById(rootView, id);
      if (areaPlay == null) {
        break missingId;
      }

      id = R.id.brandNm;
      CharWrapTextView brandNm = ViewBindings.findChildViewById(rootView, id);
      if (brandNm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playerCover;
      RelativeLayout playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      CharWrapTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded; rootView must be a ConstraintLayout
      // for the cast to succeed.
      return new ViewLiveBroadcastBinding((ConstraintLayout) rootView, areaPlay, brandNm, img,
          liveIcon, loading, playerCover, playerView, thumbnail, videoTime, videoTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
