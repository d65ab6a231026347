/*
 * Shows a single-choice dialog listing a custom field's allowed values and passes the chosen value
 * to customFieldValueSelected when OK is pressed. Implementers supply that callback;
 * showCustomFieldAlert is a default helper they can call.
 */
package com.norletix.go_app.views.form

import android.content.Context
import android.content.DialogInterface
import com.norletix.go_app.R
import com.norletix.go_app.view_models.CustomizableForm
import com.google.android.material.dialog.MaterialAlertDialogBuilder

interface CustomFieldableForm {
    fun customFieldValueSelected(formKey: String, value: Any?)

    fun showCustomFieldAlert(context: Context?, customFieldAlert: CustomizableForm.CustomFieldAlert) {
        // With a null context no dialog is shown and the callback is never called.
        context?.let {
            // Holds the last tapped item; pressing OK without tapping one passes this initial
            // value, not null.
            var selected = ""
            // The -1 checked index starts the dialog with no item preselected, and Cancel just
            // closes it.
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog).setTitle(customFieldAlert.title)
                .setSingleChoiceItems(customFieldAlert.values.toTypedArray(), -1) { dialog: DialogInterface?, which: Int ->
                    selected = customFieldAlert.values[which]
                }.setPositiveButton(R.string.ok_plain_text) { dialog: DialogInterface?, which: Int ->
                    customFieldValueSelected(customFieldAlert.key, selected)
                }.setNegativeButton(R.string.cancel_plain_text, null).show()
        }
    }
}
