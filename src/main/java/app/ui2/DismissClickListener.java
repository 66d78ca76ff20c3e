/*
 * Click listener that dismisses its dialog. Both kind branches currently do the same thing.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public DismissClickListener(AlertDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }
  public final int kind;
  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        AlertDialog alertDialog = dialog;
        alertDialog.dismiss();
        break;
      }
      default: {
        AlertDialog it = dialog;
        it.dismiss();
        break;
      }
    }
  }
}
