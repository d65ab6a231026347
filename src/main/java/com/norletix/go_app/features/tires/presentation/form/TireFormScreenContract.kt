/*
 * Defines the tire form screen's view model contract: the UI reads a State snapshot, sends Events
 * in, and receives one-off Effects out. State keeps the loaded tire next to an editable copy, and
 * its getters compare the two to decide whether saving is allowed. Its getters also trim the
 * position list for display and build the title from the axle configuration. Events cover field
 * edits, dialogs, model and position selection, saving, closing and removal. Effects ask the host
 * to dismiss, show selectors or toasts, or report that a save or removal finished.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.positionForTire
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import java.util.Date

/**
 * Implementers must expose State, accept Event and emit Effect through the two combined base
 * interfaces.
 */
interface TireFormScreenContract : 
    UnidirectionalViewModel<TireFormScreenContract.State, TireFormScreenContract.Event>, 
    ViewModelWithEffect<TireFormScreenContract.Effect> {

    /* ---------------------------------------------------------------------------------------------- *
     | State
     * ---------------------------------------------------------------------------------------------- */

    data class State(
        val isInstallingTires: Boolean,
        val isLoading: Boolean = false,
        val tire: Tire? = null,
        val editableTire: Tire? = null,
        val vehicle: Vehicle? = null,
        val axleConfig: AxleConfig? = null,
        val positions: List<TirePosition>? = null,
        val showAllPositions: Boolean = false,
        val tireModel: Part? = null,
        val dialog: Dialog? = null,
        val preferences: List<Preference<String>>
    ) {

        /* ------------------------------------------------------------------------------------------ *
         | UI Properties
         * ------------------------------------------------------------------------------------------ */

        val positionsForDisplay: List<TirePosition>
            get() =
                if (showAllPositions) {
                    // A null positions list becomes empty, so callers never need a null check.
                    positions ?: listOf()
                } else {
                    // Collapsed view shows at most the first four, e.g. six positions give four
                    // and three positions give three.
                    positions?.take(4) ?: listOf()
                }

        /**
         * Matches the take(4) cut-off, so the toggle is only needed from five positions up; null
         * counts as zero.
         */
        val hasMoreThan4Options: Boolean
            get() = (positions?.size ?: 0) > 4

        /**
         * Null until a vehicle is loaded.
         */
        val meterSuffix: String?
            get() = vehicle?.meterUnit

        /**
         * Installing always enables save; otherwise one of these five fields must differ, e.g.
         * pressure 30 against 32 enables it, while two null tires disable it.
         */
        val saveButtonEnabled: Boolean
            get() = !(tire?.currentMeter == editableTire?.currentMeter
                && tire?.pressure == editableTire?.pressure
                && tire?.treadDepth == editableTire?.treadDepth
                && tire?.installedAt == editableTire?.installedAt
                && tire?.partId == editableTire?.partId
                && !isInstallingTires)

        /**
         * Null when there is no tire or axle config, or when the config has no position for the
         * tire.
         */
        fun titleForTire(): String? = tire?.let { axleConfig?.positionForTire(it)?.displayName }

        /* ------------------------------------------------------------------------------------------ *
         | Dialog
         * ------------------------------------------------------------------------------------------ */

        sealed interface Dialog {
            /**
             * Each object names one dialog; State.dialog holds at most one, and null means none is
             * shown.
             */
            data object TireMeter : Dialog
            data object TirePressure : Dialog
            data object TreadDepth : Dialog
            data object ConfirmDelete : Dialog
        }
    }

    /* ---------------------------------------------------------------------------------------------- *
     | Event
     * ---------------------------------------------------------------------------------------------- */

    sealed class Event {
        data object Save : Event()
        data object DismissDialog : Event()
        data class ShowDialog(val dialog: State.Dialog) : Event()
        /**
         * The confirmed flag separates a first close request from the confirmed one.
         */
        data class CloseForm(val confirmed: Boolean) : Event()
        data object SelectTireModel : Event()
        data class SetTireModel(val partId: Int) : Event()
        data object ToggleShowAllTirePositions : Event()
        /**
         * Field edits arrive as raw text; parsing is left to the handler.
         */
        data class TireMeterUpdated(val value: String) : Event()
        data class TreadDepthUpdated(val value: String) : Event()
        data class TirePressureUpdated(val value: String) : Event()
        data class UpdateInstallDate(val date: Date) : Event()
        data object ChangeTirePositions : Event()
        /**
         * Carries the full chosen set of position ids, not a single change.
         */
        data class ChangeSelectedTirePositions(val ids: List<Int>) : Event()
        /**
         * Like CloseForm, the flag marks whether the user has already confirmed.
         */
        data class RemoveFromVehicle(val confirmed: Boolean) : Event()
        data class DeleteTirePosition(val position: TirePosition) : Event()
    }

    /* ---------------------------------------------------------------------------------------------- *
     | Effect
     * ---------------------------------------------------------------------------------------------- */

    sealed class Effect {
        data object SaveCompleted : Effect()
        data object Dismiss : Effect()
        data class ShowToast(val text: UiText) : Effect()
        data object ShowTireModelSelector : Effect()
        /**
         * Passes the current selection so the selector can open with these ids preselected.
         */
        data class ShowTirePositionSelector(
            val axleConfigId: Int, 
            val selectedTirePositionIds: List<Int>
        ) : Effect()
        /**
         * Reports both the tire and the position it left, so the receiver knows where it was.
         */
        data class TireRemoved(val tire: Tire, val position: TirePosition) : Effect()
    }
}
