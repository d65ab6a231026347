/*
 * Holds the last action's type and creation time, plus the current view's optional creation
 * timestamp.
 */
package rum.interactiontonextview

import com.datadog.android.rum.model.ActionEvent

data class PreviousViewLastInteractionContext(
    val actionType: ActionEvent.ActionEventActionType,
    val eventCreatedAtNanos: Long,
    val currentViewCreationTimestamp: Long?,
)
