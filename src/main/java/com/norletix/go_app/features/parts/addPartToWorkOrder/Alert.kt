/*
 * Defines a closed set of alerts, each fixed at construction to a UiText message and an optional
 * title; only InsufficientQuantity and NoServiceTasks set a title.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

sealed class Alert(
    val message: UiText,
    val title: UiText? = null,
) {
    /**
     * The available amount becomes the format argument of the message resource.
     */
    class InsufficientQuantity(available: Double) : Alert(
        message = UiText.StringResource(R.string.error_insufficient_part_sets_msg, available),
        title = UiText.StringResource(R.string.error_insufficient_part_sets_title)
    )

    object NoServiceTasks : Alert(
        message = UiText.StringResource(R.string.error_no_service_tasks_message),
        title = UiText.StringResource(R.string.error_no_service_tasks_title)
    )

    /**
     * A null errorMessage falls back to the generic unknown-error resource; otherwise the text is
     * used as a DynamicString.
     */
    data class Message(val errorMessage: String?) : Alert(
        message = errorMessage?.let { message ->
            UiText.DynamicString(message)
        } ?: UiText.StringResource(R.string.error_unknown),
    )

    object PartNotFound : Alert(
        message = UiText.StringResource(R.string.error_part_not_found),
    )

    object PartLocationNotFound : Alert(
        message = UiText.StringResource(R.string.error_part_location_not_found),
    )
}
