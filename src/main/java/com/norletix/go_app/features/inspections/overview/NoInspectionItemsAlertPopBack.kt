/*
 * Returns to the previous destination by popping this fragment's navigation back stack.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.navigation.fragment.findNavController

private suspend fun InspectionFormOverviewFragment.noInspectionItemsAlertPopBack() {
    findNavController().popBackStack()
}
