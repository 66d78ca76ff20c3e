/*
 * Gives typed access to one replay item layout. Its ConstraintLayout root holds a PlayerView, a
 * thumbnail, video time and view count texts, a replay title, and a product group with a product
 * image, name and price. bind checks nine child ids, starting with player_view, and throws a
 * NullPointerException naming the first one that is absent; it builds the binding only when every
 * lookup succeeds. inflate creates the tree from the replay item layout and always passes it
 * through bind, so an inflated binding and a bound one go through the same checks.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveHotReplayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout prdGroup;

  @NonNull
  public final ImageView prdImg;

  @NonNull
  public final CharWrapTextView prdNm;

  @NonNull
  public final TextView price;

  @NonNull
  public final CharWrapTextView replayTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView viewCount;

  /**
   * The constructor takes views that were already resolved and does not look them up itself; use
   * bind to get a binding whose views were checked.
   */
  public ViewLiveHotReplayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull ConstraintLayout prdGroup, @NonNull ImageView prdImg,
      @NonNull CharWrapTextView prdNm, @NonNull TextView price,
      @NonNull CharWrapTextView replayTitle, @NonNull ImageView thumbnail,
      @NonNull TextView videoTime, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.prdGroup = prdGroup;
    this.prdImg = prdImg;
    this.prdNm = prdNm;
    this.price = price;
    this.replayTitle = replayTitle;
    this.thumbnail = thumbnail;
    this.videoTime = videoTime;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveHotReplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveHotReplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout attributes on the item root take effect, and the view is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_hot_replay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveHotReplayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.prdGroup;
      ConstraintLayout prdGroup = ViewBindings.findChildViewById(rootView, id);
      if (prdGroup == null) {
        break missingId;
      }

      id = R.id.prdImg;
      ImageView prdImg = ViewBindings.findChildViewById(rootView, id);
      if (prdImg == null) {
        break missingId;
      }

      id = R.id.prdNm;
      CharWrapTextView prdNm = ViewBindings.findChildViewById(rootView, id);
      if (prdNm == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.replayTitle;
      CharWrapTextView replayTitle = ViewBindings.findChildViewById(rootView, id);
      if (replayTitle == null) {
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

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // All nine views are non-null here; rootView must be a ConstraintLayout for this cast to
      // succeed.
      return new ViewLiveHotReplayItemBinding((ConstraintLayout) rootView, playerView, prdGroup,
          prdImg, prdNm, price, replayTitle, thumbnail, videoTime, viewCount);
    }
    // For example, a layout missing prdNm passes the first three lookups and breaks at the fourth,
    // and this line resolves id to the resource name of prdNm for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
