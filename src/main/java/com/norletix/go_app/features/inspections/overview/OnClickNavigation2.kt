/*
 * Sends the given directions to this fragment's navigation controller through the project's
 * safeNavigate extension instead of navigate.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.extensions.safeNavigate

private suspend fun InspectionFormOverviewFragment.onClickNavigation2(action: NavDirections) {
    findNavController().safeNavigate(action)
}
