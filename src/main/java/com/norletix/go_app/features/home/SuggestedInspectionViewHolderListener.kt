/*
 * Callbacks a suggested-inspection row reports for a row tap and its button.
 */
package com.norletix.go_app.features.home

interface SuggestedInspectionViewHolderListener {
    fun onInspectionSelected(model: SuggestedInspectionViewHolder.Model)
    fun onInspectionButtonClicked(model: SuggestedInspectionViewHolder.Model)
}
