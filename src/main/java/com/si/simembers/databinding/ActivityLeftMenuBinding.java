/*
 * Binds the left-menu layout activity_left_menu to typed fields: the root ConstraintLayout, the
 * included bottom bar wrapped in its own BottomBarBinding, and seven more child views. inflate
 * inflates the layout and delegates to bind. bind looks up the eight child ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so no binding exists with
 * a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class ActivityLeftMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The included layout is exposed as a nested binding, not as a plain view, so callers reach its
   * children through it.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  /**
   * Typed only as View, so callers get no narrower type for this child.
   */
  @NonNull
  public final View changeServer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView gotoLogin;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView userName;

  private ActivityLeftMenuBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBarBinding bottomBar, @NonNull View changeServer, @NonNull ImageView close, @NonNull TextView gotoLogin, @NonNull ImageView loginIcon, @NonNull RecyclerView recyclerView, @NonNull ImageView setting, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.changeServer = changeServer;
    this.close = close;
    this.gotoLogin = gotoLogin;
    this.loginIcon = loginIcon;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when attachToParent is true. With the
    // one-argument inflate the parent is null and nothing is added.
    View root = inflater.inflate(R.layout.activity_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeftMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error below. Reaching the return means
    // all eight views were found.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception leaves this
      // bind before changeServer or any later id is checked.
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.changeServer;
      View changeServer = ViewBindings.findChildViewById(rootView, id);
      if (changeServer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gotoLogin;
      TextView gotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (gotoLogin == null) {
        break missingId;
      }

      id = R.id.loginIcon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A missing view stops at the first id checked. For example, if both recyclerView and
      // userName were absent, only recyclerView would be reported.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityLeftMenuBinding((ConstraintLayout) rootView, binding_bottomBar, changeServer, close, gotoLogin, loginIcon, recyclerView, setting, userName);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
