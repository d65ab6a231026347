/*
 * Finds the view a user clicked in a platform or AppCompat AlertDialog and returns its collected
 * view nodes, or null when it cannot. Platform dialogs are accessed directly, while other dialogs
 * go through findAlertDialog and reflection, so AppCompat need not be present at runtime. Results
 * are dropped when the view, or for list clicks its ListView, is marked ignored in the hierarchy.
 */
package app.fragmentvisibility

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.config.FeatureFlags
import logging.Logger
import app.tracking.ClassMapping

/** This class includes methods to help capture dialog clicks for autocapture */
internal object DialogClickCapturer {
  /**
   * Returns the dialog typed as the AppCompat AlertDialog, or null if that class cannot be loaded
   * or the dialog is a different type. Only the second case logs a warning.
   */
  private fun findAlertDialog(dialog: DialogInterface): Any? {
    // AppCompat may be missing at runtime
    val alertDialogClass: Class<AlertDialog>? =
        try {
          AlertDialog::class.java
        } catch (ignored: ClassNotFoundException) {
          Logger.info(
              "Unable to find androidx.appcompat.app.AlertDialog.",
              FeatureFlags.config.logLevel,
              ignored)
          null
        }
    if (alertDialogClass != null) {
      if (alertDialogClass.isAssignableFrom(dialog.javaClass)) {
        return alertDialogClass.cast(dialog)
      }
      Logger.warn(
          "Dialog type (${dialog.javaClass.name}) not recognized. Event will not be captured.",
          FeatureFlags.config.logLevel)
    }
    return null
  }

  /** Captures a click on an android.app.AlertDialog or androidx.appcompat.app.AlertDialog */
  fun captureDialogClick(dialog: DialogInterface, whichButton: Int): List<ClassMapping>? {
    val alertDialogButton: View? = if (dialog is android.app.AlertDialog) {
      dialog.getButton(whichButton)
    } else {
      // Dynamic dispatch for androidx.appcompat.app.AlertDialog
      val alertDialog = findAlertDialog(dialog)
      if (alertDialog != null) {
        // Looks up getButton(int) by reflection. A non-View result becomes null, and a missing
        // method throws to the caller.
        val getButton =
            alertDialog::class.java.getMethod(
                "getButton", Integer.TYPE
                          )
        (getButton.invoke(alertDialog, whichButton) as? View)
      } else {
        null
      }
    }

    val shouldCapture =
        alertDialogButton != null && !ViewTreeCollector.isIgnoredInHierarchy(alertDialogButton)
    return if (shouldCapture) {
      // The double-bang cannot fail because shouldCapture already required a non-null button.
      ViewTreeCollector.collectViewNodes(alertDialogButton!!)
    } else {
      null
    }
  }

  /**
   * Captures a click on a list item of an android.app.AlertDialog or
   * androidx.appcompat.app.AlertDialog
   */
  fun captureListItemClick(dialog: DialogInterface, position: Int): List<ClassMapping>? {
    val listView: ListView? = if (dialog is android.app.AlertDialog) {
      dialog.listView
    } else {
      // Dynamic dispatch for androidx.appcompat.app.AlertDialog
      val alertDialog = findAlertDialog(dialog)
      if (alertDialog != null) {
        val getListView =
            alertDialog::class.java.getMethod(
                "getListView", )
        (getListView.invoke(alertDialog) as? ListView)
      } else {
        null
      }
    }

    val listItem =
        try {
          // Passing null as convertView makes the adapter build a fresh item view for this
          // position. Any exception, such as one from an invalid position, yields null.
          listView?.adapter?.getView(position, null, listView)
        } catch (ignored: Throwable) {
          Logger.info(
              "Value of position ($position) does not correspond to a valid list item position. Event will not be captured.",
              FeatureFlags.config.logLevel,
              ignored)
          null
        }

    return if (listItem != null &&
        !ViewTreeCollector.isIgnoredInHierarchy(listItem) &&
        !ViewTreeCollector.isIgnoredInHierarchy(listView!!)) {
      ViewTreeCollector.collectViewNodes(listItem, listView)
    } else {
      null
    }
  }
}
