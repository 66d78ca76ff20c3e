/*
 * Each helper builds an AlertDialog, shows it in one call and returns it already shown. Both
 * helpers default to not cancelable, so the dialog stays until a button is pressed.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context

/** The app's alert and confirm dialogs; a null button text shows the system OK / Cancel. */
object AlertDialogs {
    /**
     * Shows a single positive button: onOk runs on its press, then the dialog closes by itself.
     * Java callers get one overload for each trailing default.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlert(
        context: Context,
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onOk: (() -> Unit)? = null,
        cancelable: Boolean = false
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(buttonText ?: context.getString(android.R.string.ok)) { _, _ -> onOk?.invoke() }
        .show()

    /**
     * Each of the two buttons runs only its own callback. With cancelable true, back or a tap
     * outside closes the dialog without running either callback.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirm(
        context: Context,
        message: String?,
        title: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        cancelable: Boolean = false
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText ?: context.getString(android.R.string.ok)) { _, _ -> onPositive?.invoke() }
        .setNegativeButton(negativeText ?: context.getString(android.R.string.cancel)) { _, _ -> onNegative?.invoke() }
        .show()
}
