/*
 * Shows the confirmation dialogs for a meter reading that was entered as historical, too high,
 * above a suggested level, or too low. Each dialog either submits the value through the subclass's
 * updateMeterValue, with a flag saying whether the user confirmed voiding, or returns focus to the
 * meter entry field so the user can edit it. One boolean per dialog is set once the dialog is
 * shown and cleared when it is dismissed. While a dialog is up, repeated calls for that same alert
 * do nothing, so the same dialog never stacks.
 */
package com.norletix.go_app.views.form

import android.widget.EditText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.focusAndShowKeyboard
import com.norletix.go_app.views.list.form.BaseFormModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.instrumentation.ViewInstrumentation

abstract class MeterableDialogFormFragment : ListDataDialogFormFragment() {

    /**
     * Each flag is true only while its dialog is on screen. The dismiss listener resets it, and
     * button clicks also dismiss the dialog, so every exit path clears it.
     */
    private var showingHistoricalMeterAlert: Boolean = false
    private var showingMeterTooHighMaxAlert: Boolean = false
    private var showingMeterTooHighSuggestedAlert: Boolean = false
    private var showingMeterTooLowAlert: Boolean = false

    /**
     * Every dialog here calls this with reloadSection left at its default of true. confirmedVoid
     * is true only when the user picked the void option.
     */
    abstract fun updateMeterValue(formKey: String, value: Double?, confirmedVoid: Boolean, reloadSection: Boolean = true)

    /**
     * Offers void or don't-void. Both buttons submit updatedMeterValue, and they differ only in
     * the confirmedVoid argument.
     */
    protected open fun showHistoricalMeterAlert(formKey: String, updatedMeterValue: Double) {
        if (!showingHistoricalMeterAlert) {
            context?.let {
                // Because the dialog is not cancelable, back or outside taps cannot close it, so
                // the user must choose a button.
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setCancelable(false)
                   .setTitle(R.string.fragment_meterable_form_historical_meter_title)
                   .setMessage(R.string.fragment_meterable_form_historical_meter_body)
                   .setOnDismissListener { showingHistoricalMeterAlert = false }
                   .setPositiveButton(R.string.fragment_meterable_form_void) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       updateMeterValue(formKey, updatedMeterValue, true)
                   }.setNegativeButton(R.string.fragment_meterable_form_dont_void) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       updateMeterValue(formKey, updatedMeterValue, false)
                   }.show()
                // This runs inside the context block, so with no context no dialog appears and the
                // flag stays false, which lets a later call try again.
                showingHistoricalMeterAlert = true
            }
        }
    }

    /**
     * When the value is over the maximum, the user can only void it or go back and edit it. There
     * is no option to keep it unvoided.
     */
    protected open fun showMeterTooHighMaxAlert(formKey: String, updatedMeterValue: Double) {
        if (!showingMeterTooHighMaxAlert) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setCancelable(false)
                   .setTitle(R.string.fragment_meterable_form_high_meter_title)
                   .setMessage(R.string.fragment_meterable_form_high_meter_max_body)
                   .setOnDismissListener { showingMeterTooHighMaxAlert = false }
                   .setPositiveButton(R.string.fragment_meterable_form_void) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       updateMeterValue(formKey, updatedMeterValue, true)
                   }.setNegativeButton(getString(R.string.edit_plain_text).uppercase()) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       // The edit choice submits nothing. It only refocuses the entry, and the
                       // user's next change re-runs the checks.
                       returnMeterEntryFocus(formKey)
                   }.show()
                showingMeterTooHighMaxAlert = true
            }
        }
    }

    /**
     * A value over the suggested level may be kept, unlike one over the maximum.
     */
    protected open fun showMeterTooHighSuggestedAlert(formKey: String, updatedMeterValue: Double) {
        if (!showingMeterTooHighSuggestedAlert) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setCancelable(false)
                   .setTitle(R.string.fragment_meterable_form_high_meter_title)
                   .setMessage(R.string.fragment_meterable_form_high_meter_suggested_body)
                   .setOnDismissListener { showingMeterTooHighSuggestedAlert = false }
                   .setPositiveButton(R.string.fragment_meterable_form_keep) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       // Keeping the value submits it with confirmedVoid false.
                       updateMeterValue(formKey, updatedMeterValue, false)
                   }.setNegativeButton(getString(R.string.edit_plain_text).uppercase()) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       returnMeterEntryFocus(formKey)
                   }.show()
                showingMeterTooHighSuggestedAlert = true
            }
        }
    }

    /**
     * A low reading follows the same void-or-edit choice as one over the maximum.
     */
    protected open fun showMeterTooLowAlert(formKey: String, updatedMeterValue: Double) {
        if (!showingMeterTooLowAlert) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setCancelable(false)
                   .setTitle(R.string.fragment_meterable_form_low_meter_title)
                   .setMessage(R.string.fragment_meterable_form_low_meter_body)
                   .setOnDismissListener { showingMeterTooLowAlert = false }
                   .setPositiveButton(R.string.fragment_meterable_form_void) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       updateMeterValue(formKey, updatedMeterValue, true)
                   }.setNegativeButton(getString(R.string.edit_plain_text).uppercase()) { dialog, which ->
                       ViewInstrumentation.onDialogClick(dialog, which)
                       returnMeterEntryFocus(formKey)
                   }.show()
                showingMeterTooLowAlert = true
            }
        }
    }

    /**
     * Sets the focus to the meter value entry of the given form item and shows the keyboard.
     *
     * @param formKey The key of the form item to focus
     */
    private fun returnMeterEntryFocus(formKey: String) {
        // indexOfFirst returns -1 when no BaseFormModel has this key. If no laid-out row view
        // exists at that position, or the row has no inline EditText, the safe-call chain stops
        // and nothing is focused.
        binding.fragmentFormCl.fragmentFormRv.layoutManager?.findViewByPosition(
            formAdapter.items.indexOfFirst { (it as? BaseFormModel)?.key == formKey },
        )?.findViewById<EditText>(R.id.item_form_inline_et)?.let { editText ->
            editText.focusAndShowKeyboard()
        }
    }
}
