/*
 * Builds and checks the view tree for the image-search help dialog. inflate reads
 * R.layout.dialog_image_search_help and passes the root to bind. bind looks up eight children by
 * ID and builds the binding only when every one is found. Calling bind on its own also works for a
 * view already inflated from that layout. Of the eight children, only close is kept as a field,
 * next to the root FrameLayout.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogImageSearchHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Stores rootView and close only. The other seven arguments let bind pass every view it found,
   * but none of them is kept.
   */
  public DialogImageSearchHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull View dot, @NonNull View dot2, @NonNull View horizontalLine,
      @NonNull TextView tvDetail, @NonNull TextView tvSubTxt, @NonNull TextView tvSubTxt2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSearchHelpBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if tvDetail is absent, close, dot, dot2 and horizontalLine have already passed and
    // id holds R.id.tvDetail.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.close;
      // If a view with this ID exists but is not an ImageView, the cast throws ClassCastException.
      // A null result instead goes to the NullPointerException at the end.
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubTxt;
      TextView tvSubTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt == null) {
        break missingId;
      }

      id = R.id.tvSubTxt2;
      TextView tvSubTxt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all eight children are found. A root of another
      // type therefore throws ClassCastException, not the missing-view error.
      return new DialogImageSearchHelpBinding((FrameLayout) rootView, close, dot, dot2,
          horizontalLine, tvDetail, tvSubTxt, tvSubTxt2, tvTitle);
    }
    // Turns the numeric ID into its resource name, so the message shows a readable name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogImageSearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSearchHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent,
    // and bind runs on the right view. Attaching is done afterwards by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_image_search_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
