/*
 * Callbacks for the shortcuts row, one for each tap target.
 */
package com.norletix.go_app.features.home

interface ShortcutsViewHolderListener {
    fun scanBarcodeSelected()
    fun startInspectionSelected()
    fun addIssueSelected()
    fun shopInstructionsSelected()
}
