/*
 * Wraps the Activity Result API for runtime permissions. The constructor registers a
 * single-permission launcher and a multi-permission launcher, which route results to ResultHandler
 * with kinds 0 and 1. Callers store callbacks in the public fields before launching, and the
 * handler receives the requester when a result arrives. registerForActivityResult must run before
 * the activity is started, so an instance has to be built early in the activity's life.
 */
package app.ui;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {

    public final ComponentActivity activity;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<String[]> multiplePermissionLauncher;
    public Function0<Unit> grantedCallback;
    public Function1<? super String[], Unit> deniedCallback;
    public Function1<? super Boolean, Unit> rationaleCallback;
    /**
     * Starts as an empty string rather than null.
     */
    public String pendingPermission = "";

    public PermissionRequester(ComponentActivity activity) {
        this.activity = activity;
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new ResultHandler(this, 0));
        this.multiplePermissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new ResultHandler(this, 1));
    }

    /**
     * Launches one request for several permissions at once. The granted and denied callbacks
     * replace any earlier ones; the mask argument has no effect.
     */
    public static void requestPermissions(
            PermissionRequester permissionRequester,
            String[] permissions,
            Function0<Unit> granted,
            Function1<? super String[], Unit> denied,
            int mask) {
        Objects.requireNonNull(permissionRequester);
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(granted, "grantedCallback");
        // Callbacks are stored before launch so they are already in place when the result arrives;
        // rationaleCallback is left unchanged.
        permissionRequester.grantedCallback = granted;
        permissionRequester.deniedCallback = denied;
        // A null options argument launches with no ActivityOptionsCompat.
        permissionRequester.multiplePermissionLauncher.launch(permissions, null);
    }

    public final boolean isGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Checks only the current grant state; it never requests a permission or shows a
        // rationale.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean areAllGranted(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Stops at the first permission not granted; an empty array returns true.
        for (String p : permissions) {
            if (!isGranted(p)) return false;
        }
        return true;
    }
}
