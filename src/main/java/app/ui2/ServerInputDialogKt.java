/*
 * Two debug dialog builders on an Activity. One is a non-cancelable prompt whose OK goes to a_2
 * and whose cancel just dismisses. The other opens the debug-mode dialog. That dialog shares one
 * ObjectRef between ServerSpinnerListener, which writes the chosen server, and
 * DebugModeSaveListener, which reads it on OK.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.si.simembers.R;
import com.si.simembers.databinding.DialogDebugModeBinding;
import com.si.simembers.databinding.DialogServerInputBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.settings.AppConfig;

public final class ServerInputDialogKt {
  public static final void showServerInputDialog(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "<this>");
    // Skips building a dialog for an activity that is already going away.
    if (activity.isFinishing()) {
      return;
    }

    DialogServerInputBinding dialogBinding = DialogServerInputBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(layoutInflater)");
    // Not cancelable, so back or outside taps do not close it; only the two buttons do.
    AlertDialog alertDialog = new AlertDialog.Builder(activity)
        .setCancelable(false)
        .setView(dialogBinding.rootView)
        .create();

    dialogBinding.titleText.setText(activity.getString(R.string.dialog_req_pw));

    dialogBinding.okButton.setOnClickListener(new com.braze.ui.contentcards.view.a_2(dialogBinding, activity, alertDialog));
    dialogBinding.cancelButton.setOnClickListener(new DismissClickListener(alertDialog, 0));

    alertDialog.show();
  }

  /**
   * The debug-mode dialog, opened behind the password: the server (first the one in use, then the
   * known ones), the API log view and Chrome debugging; its OK saves them and restarts on a change.
   */
  public static final void showDebugModeDialog(Activity activity) {
    DialogDebugModeBinding binding = DialogDebugModeBinding.inflate(activity.getLayoutInflater());
    AlertDialog alertDialog = new AlertDialog.Builder(activity)
        .setView(binding.rootView)
        .setPositiveButton(R.string.str_ok, null)
        .create();
    binding.toggle.setChecked(AppConfig.isLogViewOn());
    binding.chromeDebugToggle.setChecked(AppConfig.isChromeDebugOn());
    // Single-entry map with the current base URL as both key and value. Its key becomes spinner
    // index 0 and the save listener's comparison baseline.
    Map<String, String> serverBefore = MapsKt.mapOf(new Pair<>(AppConfig.baseUrl, AppConfig.baseUrl));
    ObjectRef<Map<String, String>> serverAfter = new ObjectRef<>();
    // Starts equal to serverBefore, so the save listener sees no server change until the spinner
    // picks another entry.
    serverAfter.element = serverBefore;
    Map<String, String> serverUrls = MapsKt.mapOf(new Pair<>("운영", "https://m.shop.example"));
    // Spinner order is the current server first, then the known server names.
    List<String> names = new ArrayList<>(serverBefore.keySet());
    names.addAll(serverUrls.keySet());
    binding.server.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names));
    binding.server.setOnItemSelectedListener(new ServerSpinnerListener(serverBefore, serverAfter, serverUrls, binding));
    alertDialog.show();
    // getButton returns null before show(), so the listener is attached afterwards. Replacing the
    // button's listener also stops the dialog from dismissing itself, which DebugModeSaveListener
    // then does.
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
        new DebugModeSaveListener(binding, serverAfter, serverBefore, activity, alertDialog));
  }
}
