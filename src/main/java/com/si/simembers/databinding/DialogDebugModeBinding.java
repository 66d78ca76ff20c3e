/*
 * Binds the dialog_debug_mode layout, a LinearLayout root with two SwitchCompat children
 * (chromeDebugToggle and toggle), a TextView ok and a Spinner server. Either inflate overload ends
 * in bind. bind resolves the four ids in that order and throws a NullPointerException naming the
 * first missing id. The binding only holds references; it sets no listeners and reads no switch or
 * spinner state.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.si.simembers.R;

public final class DialogDebugModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chromeDebugToggle;

  @NonNull
  public final TextView ok;

  @NonNull
  public final Spinner server;

  @NonNull
  public final SwitchCompat toggle;

  private DialogDebugModeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat chromeDebugToggle, @NonNull TextView ok, @NonNull Spinner server, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.chromeDebugToggle = chromeDebugToggle;
    this.ok = ok;
    this.server = server;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always gets the inflated root itself. With
    // attachment, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_debug_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chromeDebugToggle;
      SwitchCompat chromeDebugToggle = ViewBindings.findChildViewById(rootView, id);
      if (chromeDebugToggle == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.server;
      // The local's declared type drives the lookup's cast. A view with id server that is not a
      // Spinner throws ClassCastException here instead of being reported as missing.
      Spinner server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The two SwitchCompat arguments share a type, so passing them in swapped order would still
      // compile while exchanging the fields.
      return new DialogDebugModeBinding((LinearLayout) rootView, chromeDebugToggle, ok, server, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
