package app.analytics

import com.solraren.android.sdk.DialogController

/**
 * Dismisses the active dialog when present.
 *
 * @property dialogHolder Holder of the currently presented dialog.
 */
class DismissDialogAction(private val dialogHolder: DialogController) : () -> Unit {
    override fun invoke() {
        // Does nothing when no dialog is currently held.
        dialogHolder.dialog?.dismiss()
    }
}
