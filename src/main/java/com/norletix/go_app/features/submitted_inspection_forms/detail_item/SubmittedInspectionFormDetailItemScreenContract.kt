/*
 * Defines the contract for the submitted inspection item detail screen's view model: the UI sends
 * Events, reads a State and receives Effects. Each of the three events has an effect of the same
 * name carrying the same data, while ShowToast exists only as an effect. State starts with nothing
 * loaded, and its two helpers derive tire data from the nullable item and vehicle.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.models.vehicle.Vehicle

public interface SubmittedInspectionFormDetailItemScreenContract : UnidirectionalViewModel<SubmittedInspectionFormDetailItemScreenContract.State, SubmittedInspectionFormDetailItemScreenContract.Event>, ViewModelWithEffect<SubmittedInspectionFormDetailItemScreenContract.Effect> {
    public sealed class Event {
        public data object BackClicked : Event()

        public data class ViewIssue(public val issue: Issue) : Event()

        public data class ShowImage(public val url: String) : Event()
    }

    public sealed class Effect {
        public data object GoBack : Effect()

        public data class ViewIssue(public val issue: Issue) : Effect()

        public data class ShowImage(public val url: String) : Effect()

        public data class ShowToast(public val message: UiText) : Effect()
    }

    public data class State(
        public val isLoading: Boolean = false,
        public val submittedInspectionItem: SubmittedInspectionItem? = null,
        public val vehicle: Vehicle? = null,
        public val issue: Issue? = null,
    ) {
        /**
         * Returns null when the item, its result or its value is missing, or when the value is any
         * result kind other than TireReadingValue; the safe cast turns the wrong-type case into
         * null instead of throwing.
         */
        public fun getTireResult(): TireReadingInspectionResult? {
            val result = submittedInspectionItem?.result?.value
            return (result as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data
        }

        /**
         * Returns null when the vehicle or its axle configuration is absent; an empty position
         * list is passed through unchanged.
         */
        public fun getPositions(): List<TirePosition>? = vehicle?.axleConfig?.tirePositions
    }
}
