/*
 * Wraps a PermissionRequester, built for the given activity, to check, explain and request runtime
 * permissions. Multi-permission requests go through the requester's static helper. Single requests
 * set the requester's state fields themselves and then launch its launcher.
 */
package util

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.ui.PermissionRequester

/** The permission checks and requests of a screen, on app.ui.PermissionRequester (create it before the screen starts). */
class PermissionHelper(private val activity: ComponentActivity) {
    private val requester = PermissionRequester(activity)

    fun hasPermission(permission: String) = requester.isGranted(permission)

    fun hasPermissions(permissions: Array<String>) = requester.areAllGranted(permissions)

    /**
     * Asks ActivityCompat directly rather than going through the requester.
     */
    fun shouldShowRequestPermission(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    fun requestPermissions(permissions: Array<String>, grantedCallback: () -> Unit) =
        PermissionRequester.requestPermissions(requester, permissions, grantedCallback, null, 0)

    fun requestPermission(permission: String, grantedCallback: () -> Unit) {
        // All three fields are set before launch, so the result sees this request's callback and
        // permission, and any earlier denied callback is cleared.
        requester.grantedCallback = grantedCallback
        requester.deniedCallback = null
        requester.pendingPermission = permission
        requester.permissionLauncher.launch(permission)
    }
}
