/*
 * Sealed set of errors, each holding a message and an optional title as UiText, so callers can
 * match the case or just show its text.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

sealed class Error(
    val message: UiText,
    val title: UiText? = null
) {
    /**
     * This is the only case that sets a title, and the available quantity is passed as the
     * argument for the message resource.
     */
    class InsufficientQuantity(available: Double) : Error(
        UiText.StringResource(R.string.error_insufficient_part_sets_msg, available),
        UiText.StringResource(R.string.error_insufficient_part_sets_title)
    )
    object PartLocationNotFound:
        Error(UiText.StringResource(R.string.error_part_location_not_found))
    object PartNotFound: Error(UiText.StringResource(R.string.fragment_part_list_barcode_not_found_title))
    /**
     * Shows the raw errorMessage text instead of a string resource.
     */
    data class Unknown(val errorMessage: String) : Error(UiText.DynamicString(errorMessage))
}
