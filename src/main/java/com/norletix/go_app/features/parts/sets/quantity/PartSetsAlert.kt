/*
 * Defines the alerts for the part set quantity screen, each pairing a fixed title resource with a
 * message.
 */
package com.norletix.go_app.features.parts.sets.quantity

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.Alert

sealed class PartSetsAlert(
    override val title: UiText,
    override val message: UiText,
) : Alert {

    /**
     * The available amount is passed as a format argument to the message resource.
     */
    class InsufficientQuantity(available: Double) : PartSetsAlert(
        title = UiText.StringResource(R.string.error_insufficient_part_sets_title),
        message = UiText.StringResource(R.string.error_insufficient_part_sets_msg, available),
    )

    class UnknownError(errorMessage: String?) : PartSetsAlert(
        title = UiText.StringResource(R.string.error_part_sets_unknown_title),
        message = errorMessage?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.error_part_sets_unknown_message)
    )
}
