/*
 * Binds the main layout activity_main to typed fields: the CoordinatorLayout root and fifteen
 * child views. Three of these are included layouts: the top bar, the bottom bar and the bottom log
 * sheet. Each is wrapped in its own nested binding. inflate inflates the layout and delegates to
 * bind, which checks the fifteen ids in order and throws a NullPointerException naming the first
 * one missing. The private constructor also fills four alias fields from the same objects, so each
 * of those views is reachable under two or three names.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.si.simembers.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding built by BottomBarBinding.bind from the child found under R.id.bottomBar.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  /**
   * The same binding object is also stored in logLayout and set, so all three fields refer to one
   * ViewBottomSheetLogBinding.
   */
  @NonNull
  public final ViewBottomSheetLogBinding bottomLog;

  @NonNull
  public final TextView cartToast;

  /**
   * Typed as a LottieAnimationView, so callers can drive the animation directly.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FrameLayout onAirBtn1;

  @NonNull
  public final FrameLayout onAirBtn2;

  @NonNull
  public final ImageView onAirImg1;

  @NonNull
  public final ImageView onAirImg2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final FrameLayout topButtonView;

  /**
   * An androidx.viewpager ViewPager, not a ViewPager2, so pager callers must use that API.
   */
  @NonNull
  public final ViewPager viewPager;

  /** The same views under the names other callers use: headerBar = topBar, logLayout and set =
   * bottomLog, appBarLayout = appBar. */
  @NonNull
  public final TopBarBinding headerBar;

  /**
   * Assigned from bottomLog in the constructor, not looked up again.
   */
  @NonNull
  public final ViewBottomSheetLogBinding logLayout;

  @NonNull
  public final ViewBottomSheetLogBinding set;

  /**
   * Assigned from appBar in the constructor, so both names refer to the same AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Takes the fifteen found views plus the root. The alias fields get no parameters of their own
   * and are copied from topBar, bottomLog and appBar at the end.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull BottomBarBinding bottomBar, @NonNull ViewBottomSheetLogBinding bottomLog, @NonNull TextView cartToast, @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout loadingLayout, @NonNull FrameLayout onAirBtn1, @NonNull FrameLayout onAirBtn2, @NonNull ImageView onAirImg1, @NonNull ImageView onAirImg2, @NonNull TabLayout tabs, @NonNull TopBarBinding topBar, @NonNull ImageView topButton, @NonNull FrameLayout topButtonView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.bottomLog = bottomLog;
    this.cartToast = cartToast;
    this.loadingAnimation = loadingAnimation;
    this.loadingLayout = loadingLayout;
    this.onAirBtn1 = onAirBtn1;
    this.onAirBtn2 = onAirBtn2;
    this.onAirImg1 = onAirImg1;
    this.onAirImg2 = onAirImg2;
    this.tabs = tabs;
    this.topBar = topBar;
    this.topButton = topButton;
    this.topButtonView = topButtonView;
    this.viewPager = viewPager;
    // The aliases are assigned after the main fields. Each alias reads a constructor parameter, so
    // it holds the same object as the field it mirrors.
    this.headerBar = topBar;
    this.logLayout = bottomLog;
    this.set = bottomLog;
    this.appBarLayout = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when attachToParent is true. The
    // one-argument inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error below. Reaching the return means
    // all fifteen views were found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs between lookups. If it throws, the exception leaves this bind before
      // bottomLog or any later id is checked.
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.bottomLog;
      View bottomLog = ViewBindings.findChildViewById(rootView, id);
      if (bottomLog == null) {
        break missingId;
      }
      // Built before cartToast is looked up. Its binding is the one later shared by bottomLog,
      // logLayout and set.
      ViewBottomSheetLogBinding binding_bottomLog = ViewBottomSheetLogBinding.bind(bottomLog);

      id = R.id.cartToast;
      TextView cartToast = ViewBindings.findChildViewById(rootView, id);
      if (cartToast == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.onAirBtn1;
      FrameLayout onAirBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (onAirBtn1 == null) {
        break missingId;
      }

      id = R.id.onAirBtn2;
      FrameLayout onAirBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (onAirBtn2 == null) {
        break missingId;
      }

      id = R.id.onAirImg1;
      ImageView onAirImg1 = ViewBindings.findChildViewById(rootView, id);
      if (onAirImg1 == null) {
        break missingId;
      }

      id = R.id.onAirImg2;
      ImageView onAirImg2 = ViewBindings.findChildViewById(rootView, id);
      if (onAirImg2 == null) {
        break missingId;
      }

      // Only the first missing id is reported. For example, if tabs and viewPager were both
      // absent, the message would name tabs alone.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The third nested binding. It is stored both as topBar and as headerBar.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.topButton;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.topButtonView;
      FrameLayout topButtonView = ViewBindings.findChildViewById(rootView, id);
      if (topButtonView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBar, binding_bottomBar, binding_bottomLog, cartToast, loadingAnimation, loadingLayout, onAirBtn1, onAirBtn2, onAirImg1, onAirImg2, tabs, binding_topBar, topButton, topButtonView, viewPager);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
