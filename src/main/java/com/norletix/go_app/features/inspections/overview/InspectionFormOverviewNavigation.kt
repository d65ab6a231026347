/*
 * Navigates from the inspection form overview fragment to the given destination through the
 * fragment's NavController, using the safeNavigate extension.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.extensions.safeNavigate

internal fun startInspectionNavigation(
    fragment: InspectionFormOverviewFragment,
    destination: NavDirections
) {
    fragment.findNavController()
        .safeNavigate(destination)
}
