/*
 * Receives the ButtonAction for each click on an enabled header button.
 */
package com.norletix.go_app.features.inspections.overview

interface InspectionFormOverviewHeaderViewHolderListener {
    fun buttonPressed(action: InspectionFormOverviewHeaderViewHolder.ButtonAction)
}
