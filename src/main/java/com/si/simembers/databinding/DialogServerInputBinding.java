/*
 * Binds the server input dialog layout: a LinearLayout root with title, edit_box, ok and cancel
 * views. inflate reads R.layout.dialog_server_input and passes the root to bind, which requires
 * all four children by ID. The three TextViews are each stored under two field names, so both
 * names point at the same view object.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogServerInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /** The names ServerInputDialogKt reads title, ok and cancel under. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * The constructor takes four child views but fills seven fields. The last three assignments
   * repeat title, ok and cancel under their second names.
   */
  public DialogServerInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editBox, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editBox = editBox;
    this.ok = ok;
    this.title = title;
    // These are aliases, not copies. Setting text through titleText changes what title shows, and
    // the same holds for okButton with ok and cancelButton with cancel.
    this.titleText = title;
    this.okButton = ok;
    this.cancelButton = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerInputBinding bind(@NonNull View rootView) {
    // Lookups run cancel, edit_box, ok, title. id always holds the ID of the lookup in progress,
    // so the exception names the first view that is absent.
    int id;
    // Breaks out with id set to the first view that is missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The layout ID edit_box fills the field editBox. A view under that ID that is not an
      // EditText throws ClassCastException.
      id = R.id.edit_box;
      EditText editBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found.
      return new DialogServerInputBinding((LinearLayout) rootView, cancel, editBox, ok, title);
    }
    // Reached only after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogServerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_server_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
