/*
 * Saves the debug-mode dialog when OK is pressed. Each toggle is compared with the value AppConfig
 * reports now. The chosen server map, shared through an ObjectRef with the spinner listener, is
 * compared with the map the dialog opened with. Only settings that differ are written to
 * preferences. If any was written, a restart notice is shown with RestartAppCallback, and the
 * debug dialog is dismissed in every case.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.si.simembers.databinding.DialogDebugModeBinding;

import kotlin.collections.CollectionsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.settings.AppConfig;
import app.ui.AlertDialogs;

public final class DebugModeSaveListener implements View.OnClickListener {
  public final DialogDebugModeBinding binding;
  /**
   * Mutable holder shared with the spinner listener. Its element is replaced whenever another
   * server is picked, so it is read at click time, not at construction.
   */
  public final ObjectRef serverAfter;
  public final Map serverBefore;
  public final Activity activity;
  public final AlertDialog alert;

  public DebugModeSaveListener(DialogDebugModeBinding dialogDebugModeBinding,
      ObjectRef objectRef, Map map, Activity _activity, AlertDialog alertDialog) {
    this.binding = dialogDebugModeBinding;
    this.serverAfter = objectRef;
    this.serverBefore = map;
    this.activity = _activity;
    this.alert = alertDialog;
  }


  @Override
  public final void onClick(View v) {
    DialogDebugModeBinding _dialogBinding = this.binding;
    ObjectRef server = this.serverAfter;
    Map selectedServer = this.serverBefore;
    Activity _activity = this.activity;
    AlertDialog _alert = this.alert;
    Intrinsics.checkNotNullParameter(_dialogBinding, "$this_apply");
    Intrinsics.checkNotNullParameter(server, "$serverAfter");
    Intrinsics.checkNotNullParameter(selectedServer, "$serverBefore");
    Intrinsics.checkNotNullParameter(_activity, "$this_showDebugModeDialog");

    AppConfig appConfig = AppConfig.INSTANCE;
    boolean changed = false;
    // True when the toggle no longer matches the stored setting. An unchanged toggle writes
    // nothing and does not count toward a restart.
    boolean isLogViewOn = appConfig.isLogViewOn() != _dialogBinding.toggle.isChecked();

    if (isLogViewOn) {
      boolean checked = _dialogBinding.toggle.isChecked();
      AppConfig appConfig2 = AppConfig.INSTANCE;
      SharedPreferences _prefs = appConfig2.getPrefs();
      android.content.SharedPreferences.Editor _editor = _prefs.edit().putBoolean("pref_log_view_on", checked);
      // apply() writes asynchronously, so the value may not be on disk yet when the restart notice
      // appears.
      _editor.apply();
      changed = true;
    }

    boolean isChromeDebugOn = appConfig.isChromeDebugOn() != _dialogBinding.chromeDebugToggle.isChecked();

    if (isChromeDebugOn) {
      boolean checked = _dialogBinding.chromeDebugToggle.isChecked();
      AppConfig appConfig2 = AppConfig.INSTANCE;
      SharedPreferences prefs = appConfig2.getPrefs();
      android.content.SharedPreferences.Editor editor = prefs.edit().putBoolean("pref_chrome_debug_on", checked);
      editor.apply();
      changed = true;
    }

    // Map equality, not identity: the spinner's fallback branch puts the original map back, which
    // compares equal.
    boolean serverChanged = !Intrinsics.areEqual(server.element, selectedServer);

    if (serverChanged) {
      // Only the map's values are saved, joined by ", ". With the single-entry maps the spinner
      // creates, that is just the URL, for example {name -> url} stores url.
      String selectValue = CollectionsKt.joinToString(((Map) server.element).values(), ", ", "", "", -1, "...", null);
      appConfig.getPrefs().edit().putString("pref_server", selectValue).apply();
      changed = true;
    }

    boolean shouldRestart = changed;

    if (shouldRestart) {
      // The notice is shown before the debug dialog is dismissed. Its callback, not this listener,
      // performs the restart.
      AlertDialogs.showAlert(
              _activity,
              "변경사항이 있습니다.\n변경사항을 적용하기 위해 앱을 재시작합니다.",
              null,
              null,
              new RestartAppCallback(_activity),
              true);
    }

    _alert.dismiss();
  }
}
