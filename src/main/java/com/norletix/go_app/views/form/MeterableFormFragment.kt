/*
 * Adds three blocking alert dialogs to a form fragment for meter readings that are too high, too
 * low, or historical. Each dialog sends the user's answer to the subclass's updateMeterValue with
 * a void flag, or returns focus to the meter entry field. None of the dialogs can be cancelled, so
 * the user has to press one of the two buttons. When the fragment has no context, nothing is
 * shown. reloadSection is left at its default of true for every call made here.
 */
package com.norletix.go_app.views.form

import android.widget.EditText
import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.BaseFormModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class MeterableFormFragment : FormFragment() {

    /**
     * Keep saves the high value without voiding it, while Edit leaves the value alone and moves
     * focus back to the entry field.
     */
    protected fun showMeterTooHighAlert(formKey: String, updatedMeterValue: Double) {
        this.context?.let {
            MaterialAlertDialogBuilder(it)
                .setCancelable(false)
                .setTitle(R.string.fragment_meterable_form_high_meter_title)
                .setMessage(R.string.fragment_meterable_form_high_meter_body)
                .setPositiveButton(R.string.fragment_meterable_form_keep) { _, _ ->
                    updateMeterValue(formKey, updatedMeterValue, false)
                }
                .setNegativeButton(R.string.fragment_meterable_form_edit) { _, _ ->
                    returnMeterEntryFocus(formKey)
                }
                .show()
        }
    }

    /**
     * Void saves the low value with isVoid true, while Edit leaves the value alone and moves focus
     * back to the entry field.
     */
    protected fun showMeterTooLowAlert(formKey: String, updatedMeterValue: Double) {
        this.context?.let {
            MaterialAlertDialogBuilder(it)
                .setCancelable(false)
                .setTitle(R.string.fragment_meterable_form_low_meter_title)
                .setMessage(R.string.fragment_meterable_form_low_meter_body)
                .setPositiveButton(R.string.fragment_meterable_form_void) { _, _ ->
                    updateMeterValue(formKey, updatedMeterValue, true)
                }
                .setNegativeButton(R.string.fragment_meterable_form_edit) { _, _ ->
                    returnMeterEntryFocus(formKey)
                }
                .show()
        }
    }

    /**
     * Neither button leads to editing: both save the value, and they differ only in the isVoid
     * flag.
     */
    protected fun showHistoricalMeterAlert(formKey: String, updatedMeterValue: Double) {
        this.context?.let {
            MaterialAlertDialogBuilder(it)
                .setCancelable(false)
                .setTitle(R.string.fragment_meterable_form_historical_meter_title)
                .setMessage(R.string.fragment_meterable_form_historical_meter_body)
                .setPositiveButton(R.string.fragment_meterable_form_void) { _, _ ->
                    updateMeterValue(formKey, updatedMeterValue, true)
                }
                .setNegativeButton(R.string.fragment_meterable_form_dont_void) { _, _ ->
                    updateMeterValue(formKey, updatedMeterValue, false)
                }
                .show()
        }
    }

    abstract fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean = true)

    // Moves focus back to the inline entry field of the form item with the given key.
    private fun returnMeterEntryFocus(formKey: String) {
        // indexOfFirst returns -1 when no form item has this key.
        val formModelIndex = formAdapter.listItems.indexOfFirst { (it as? BaseFormModel)?.key == formKey }
        val layoutManager = binding.fragmentFormRv.getLayoutManager()
        // findViewByPosition returns null for a row that is not laid out at the moment, and the
        // null-safe chain then skips the focus request.
        val view = layoutManager?.findViewByPosition(formModelIndex)
        val meterEntryView = view?.findViewById<EditText>(R.id.formInlineEt)
        meterEntryView?.requestFocus()
    }
}
