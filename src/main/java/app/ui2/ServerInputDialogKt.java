package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;

import com.si.simembers.R;
import com.si.simembers.databinding.DialogServerInputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ServerInputDialogKt {
  public static final void showServerInputDialog(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "<this>");
    // A dialog shown for a finishing activity can throw WindowManager.BadTokenException, so
    // nothing is shown.
    if (activity.isFinishing()) {
      return;
    }

    DialogServerInputBinding dialogBinding = DialogServerInputBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(layoutInflater)");
    // Not cancelable: back presses and outside touches do not close it. Only the buttons do.
    AlertDialog alertDialog = new AlertDialog.Builder(activity)
        .setCancelable(false)
        .setView(dialogBinding.rootView)
        .create();

    dialogBinding.titleText.setText(activity.getString(R.string.dialog_req_pw));

    // The debug password is not in this build, so no entry opens the debug dialog: OK only closes.
    dialogBinding.okButton.setOnClickListener(v -> alertDialog.dismiss());
    // The cancel button only dismisses, with no other effect.
    dialogBinding.cancelButton.setOnClickListener(new DismissClickListener(alertDialog, 0));

    alertDialog.show();
  }
}
