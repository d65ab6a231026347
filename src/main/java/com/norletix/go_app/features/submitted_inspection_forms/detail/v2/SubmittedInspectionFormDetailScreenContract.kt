/*
 * Defines the state, user events and one-shot effects for the submitted inspection form detail
 * screen's view model, which takes Events and exposes State and Effects. State holds the loaded
 * form and vehicle and derives display strings from the form's submission timestamp.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go_app.extensions.formatToFullMonthDayYear
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle

interface SubmittedInspectionFormDetailScreenContract: UnidirectionalViewModel<SubmittedInspectionFormDetailScreenContract.State, SubmittedInspectionFormDetailScreenContract.Event>, ViewModelWithEffect<SubmittedInspectionFormDetailScreenContract.Effect> {
    data class State(
        val isLoading: Boolean = false,
        val inspectionId: Int,
        val submittedInspectionForm: SubmittedInspectionForm? = null,
        val vehicle: Vehicle? = null,
    ) {
        /**
         * Null when there is no form, no submittedAt, or the timestamp fails to parse. The
         * return@let leaves only the lambda, so the getter yields null. It is recomputed on every
         * read.
         */
        val date: String?
            get() = submittedInspectionForm?.submittedAt?.let { submittedAt ->
                val date = submittedAt.parseTimeStamp() ?: return@let null
                date.formatToFullMonthDayYear()
            }

        /**
         * Follows the same null rules as date, but formats the time of day.
         */
        val time: String?
            get() = submittedInspectionForm?.submittedAt?.let { submittedAt ->
                val date = submittedAt.parseTimeStamp() ?: return@let null
                date.formatToTime()
            }
    }

    sealed class Event {
        object BackClicked : Event()
        data class ViewDetail(val inspectionItem: SubmittedInspectionItem) : Event()
    }

    sealed class Effect {
        object GoBack : Effect()
        /**
         * Carries only ids, with the item id as a Long and the others as Int.
         */
        data class ViewDetail(
            val inspectionFormId: Int,
            val inspectionItemId: Long,
            val vehicleId: Int,
        ) : Effect()
    }
}
