package com.braze.ui.contentcards.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.si.simembers.R;
import com.si.simembers.databinding.DialogServerInputBinding;

import app.ui2.ServerInputDialogKt;

/**
 * The password dialog's OK: closes it, and an entry equal to the debug password (the resource
 * debug_password, empty in this build, so no entry passes) opens the debug-mode dialog.
 */
public final class a_2 implements View.OnClickListener {
  public final DialogServerInputBinding binding;
  public final Activity activity;
  public final AlertDialog dialog;

  public a_2(DialogServerInputBinding binding, Activity activity, AlertDialog dialog) {
    this.binding = binding;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    String password = activity.getString(R.string.debug_password);
    dialog.dismiss();
    if (!password.isEmpty() && password.equals(binding.editBox.getText().toString())) {
      ServerInputDialogKt.showDebugModeDialog(activity);
    }
  }
}
