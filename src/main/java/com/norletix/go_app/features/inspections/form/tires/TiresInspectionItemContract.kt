/*
 * Defines the one-way contract for a tires inspection item: the UI sends Events in, observes a
 * single immutable State, and receives one-off Effects. State holds the requirement settings,
 * vehicle, chosen axle template, editable axle config and per-tire errors. Its computed properties
 * derive visibility and enablement from those fields on each read, so they cannot fall out of step
 * with them. Effects report outward events such as a created axle config or an updated reading
 * result.
 */
package com.norletix.go_app.features.inspections.form.tires

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.models.inspection_item.RequirementSettings
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.models.vehicle.Vehicle

interface TiresInspectionItemContract :
    UnidirectionalViewModel<TiresInspectionItemContract.State, TiresInspectionItemContract.Event>,
    ViewModelWithEffect<TiresInspectionItemContract.Effect> {
    /**
     * Every field has a default, so a bare State() means nothing is loaded, nothing is selected
     * and there are no errors; only showMoreInfo starts as true.
     */
    data class State(
        val isLoading: Boolean = false,
        val initialized: Boolean = false,
        val requirementSettings: RequirementSettings? = null,
        val showMoreInfo: Boolean = true,
        val showAxleAmountDropDown: Boolean = false,
        val editableAxleConfig: AxleConfig? = null,
        val submittedInspectionFormId: Int? = null,
        val vehicle: Vehicle? = null,
        val selectedAxleConfigCodeVehicle: AxleConfigTemplate? = null,
        val selectedAxlesCount: Int? = null,
        val result: TireReadingInspectionResult? = null,
        val isFailed: Boolean = false,
        val fieldHasFocus: Boolean = false,
        val createAxleConfigInProgress: Boolean = false,
        val dismissedInstallMissingTiresAlert: Boolean = false,
        val isRequiredItem: Boolean = false,
        val errors: Map<String, TireError> = emptyMap(),
        val preferences: List<Preference<String>> = emptyList()
    ) {
        /**
         * Pressure and tread are checked separately: null means no error, and Over or Under
         * carries a Double for that reading.
         */
        data class TireError(
            val pressureError: Error? = null,
            val treadDepthError: Error? = null
        ) {
            sealed class Error {
                data class Over(val value: Double) : Error()
                data class Under(val value: Double) : Error()
            }
        }

        /**
         * A null requirementSettings gives false, because comparing a nullable Boolean with true
         * treats null as false.
         */
        val tireTreadDepthEnabled: Boolean
            get() = requirementSettings?.tireTread == true

        val tirePressureEnabled: Boolean
            get() = requirementSettings?.tirePressure == true

        /**
         * Both readings must be enabled for this to be true, so it is also false while
         * requirementSettings is null.
         */
        val pressureAndTreadEnabled: Boolean
            get() = tirePressureEnabled && tireTreadDepthEnabled

        /**
         * This is true only when a template is selected and that template sets axlesCountRequired.
         */
        val needsToSelectAxleCount: Boolean
            get() = selectedAxleConfigCodeVehicle?.axlesCountRequired == true

        /**
         * With no editable axle config yet, this returns an empty list rather than null.
         */
        val missingTirePositions: List<TirePosition>
            get() = editableAxleConfig?.tirePositionsWithMissingTires ?: emptyList()

        /**
         * This needs both a config reporting missing tires and an undismissed alert; once
         * dismissedInstallMissingTiresAlert is true, the alert stays hidden whatever the config
         * holds.
         */
        val showMissingTiresToBeInstalledAlert: Boolean
            get() = editableAxleConfig?.hasMissingTires == true && !dismissedInstallMissingTiresAlert

        // Shown when any position already has a tire, or when the item is optional
        val showNotNowButton: Boolean
            get() = editableAxleConfig?.tirePositions?.any { it.tire != null } == true || !isRequiredItem
    }

    /**
     * Update events identify a tire by a String key and carry the typed text unparsed, so turning
     * it into numbers and validating it happens wherever these events are handled.
     */
    sealed class Event {
        data class Initialize(val item: SubmittedInspectionItem) : Event()
        data class UpdateTirePressure(val key: String, val pressure: String) : Event()
        data class UpdateTireTread(val key: String, val tread: String) : Event()
        data class UpdateTireTreadErrorState(val key: String) : Event()
        data class UpdateTirePressureErrorState(val key: String) : Event()
        data class UpdateFieldFocusState(val hasFocus: Boolean) : Event()
        data class SetAxleConfig(val axleConfig: AxleConfig) : Event()
        data class SelectVehicleConfig(val selection: AxleConfigTemplate) : Event()
        data class SetAxlesCount(val axlesCount: Int) : Event()
        data class SetVehicle(val vehicle: Vehicle) : Event()
        data object ToggleAxleCountDropdown : Event()
        data object UpdateFailedState : Event()
        data object CreateMissingTires : Event()
        data object DismissInstallMissingTiresAlert : Event()
        data object AxleConfigDropdownClicked : Event()
    }

    /**
     * Each Effect is a one-off signal rather than persistent state, so it is not kept in State.
     */
    sealed class Effect {
        data class ShowToast(val text: UiText) : Effect()
        data object ChooseAxleConfig : Effect()
        data class AxleConfigCreated(
            val axleConfig: AxleConfig
        ) : Effect()

        /**
         * The result is sent together with the failed and focus flags, so the receiver gets all
         * three values at once.
         */
        data class ResultUpdated(
            val result: TireReadingInspectionResult,
            val isFailed: Boolean,
            val isFocused: Boolean
        ) : Effect()
    }
}
