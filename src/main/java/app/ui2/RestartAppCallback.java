package app.ui2;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Restarts the app so new debug settings apply: a fresh task from the splash screen. */
public final class RestartAppCallback implements Function0<Unit> {
  public final Activity activity;

  public RestartAppCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    // The launcher intent starts SplashActivity.
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.finishAffinity();
    return Unit.INSTANCE;
  }
}
