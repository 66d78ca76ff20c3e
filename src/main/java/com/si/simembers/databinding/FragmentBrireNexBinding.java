/*
 * Inflates the fragment_siv_web layout and holds typed references to its RelativeLayout root and
 * two BrireNexView children, so callers skip repeated findViewById calls. Both inflate overloads
 * funnel into bind. bind looks up each child by id, then either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;
import com.si.simembers.webview.BrireNexView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_siv_web, which holds two BrireNexView children under separate ids.
 */
public final class FragmentBrireNexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BrireNexView layerWebView;

  @NonNull
  public final BrireNexView webView;

  public FragmentBrireNexBinding(@NonNull RelativeLayout rootView,
      @NonNull BrireNexView layerWebView, @NonNull BrireNexView webView) {
    this.rootView = rootView;
    this.layerWebView = layerWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrireNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrireNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view yet. The attach happens separately just below, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_siv_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrireNexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layerWebView;
      BrireNexView layerWebView = (BrireNexView) ViewBindings.findChildViewById(rootView, id);
      if (layerWebView == null) {
        break missingId;
      }

      id = R.id.webView;
      BrireNexView webView = (BrireNexView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrireNexBinding((RelativeLayout) rootView, layerWebView, webView);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
