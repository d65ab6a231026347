/*
 * Defines the state, input events and one-shot effects for a screen that shows the tires on a
 * vehicle's axle configuration and lets empty positions be selected. The interface binds State and
 * Event to UnidirectionalViewModel and Effect to ViewModelWithEffect, so an implementer takes in
 * Events, exposes a State and emits Effects. State holds the loaded vehicle and axle config
 * alongside screen-only values such as the chosen tab, open bottom sheet, pending alert and
 * selected positions. Its helpers derive selection and warning answers from those fields, and the
 * selection helpers look only at positions whose tire is null.
 */
package com.norletix.go_app.features.tires.presentation.list

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.compose.axle_config_view.TireViewState.TireWarning

interface InstalledTiresScreenContract :
    UnidirectionalViewModel<InstalledTiresScreenContract.State, InstalledTiresScreenContract.Event>,
    ViewModelWithEffect<InstalledTiresScreenContract.Effect> {

    /**
     * Immutable snapshot whose defaults describe a screen that has not loaded yet: no vehicle or
     * axle config, first tab, no sheet or alert, nothing selected and the diagram shown.
     */
    data class State(
        val isLoading: Boolean = false,
        val vehicle: Vehicle? = null,
        val axleConfig: AxleConfig? = null,
        val selectedTabIndex: Int = 0,
        val bottomSheetState: BottomSheetState? = null,
        val alert: Alert? = null,
        val selectedPositions: Set<TirePosition> = setOf(),
        val showTireDiagram: Boolean = true,
        val preferences: List<Preference<String>> = listOf(),
    ) {
        /**
         * Only one sheet kind exists, the options for a single tire position, and a null
         * bottomSheetState means no sheet is open.
         */
        sealed interface BottomSheetState {
            data class TireOptions(val position: TirePosition) : BottomSheetState
        }

        val hasAxleConfig: Boolean
            get() = axleConfig != null

        /**
         * False both when there is no axle config and when its tire list is empty.
         */
        val hasTires: Boolean
            get() = axleConfig?.tires?.isNotEmpty() ?: false

        val tiresAreSelected: Boolean
            get() = selectedPositions.isNotEmpty()

        // True when every empty tire position is selected; false without an axle config.
        val allTiresAreSelected: Boolean
            get() = axleConfig
                ?.tirePositions
                ?.filter { it.tire == null }
                ?.count()
                ?.let { selectedPositions.count() == it } ?: false

        /**
         * Folds the tire's tread-depth and pressure health into one warning, and an empty position
         * gives null. The combined branches come first, so Low tread with Warning pressure yields
         * TireCritical rather than TireTreadDepthCritical. Moving the single-metric checks above
         * them would hide every combined case.
         */
        fun getWarning(tirePosition: TirePosition): TireWarning? {
            val tire = tirePosition.tire ?: return null

            val tdHealth = tire.treadDepthHealth
            val pcHealth = tire.pressureHealth

            val warningLevel =
                when {
                    tdHealth == Tire.Health.Low && pcHealth == Tire.Health.Low -> TireWarning.TireCritical
                    tdHealth == Tire.Health.Warning && pcHealth == Tire.Health.Warning -> TireWarning.TireWarning
                    tdHealth == Tire.Health.Low && pcHealth == Tire.Health.Warning -> TireWarning.TireCritical
                    pcHealth == Tire.Health.Low && tdHealth == Tire.Health.Warning -> TireWarning.TireCritical
                    // Reached only when pressure is neither Low nor Warning, so Low tread with
                    // healthy pressure gives TireTreadDepthCritical.
                    tdHealth == Tire.Health.Low -> TireWarning.TireTreadDepthCritical
                    pcHealth == Tire.Health.Low -> TireWarning.TirePressureCritical
                    tdHealth == Tire.Health.Warning -> TireWarning.TireTreadDepthWarning
                    pcHealth == Tire.Health.Warning -> TireWarning.TirePressureWarning
                    else -> null
                }

            return warningLevel
        }

        fun isPositionSelected(tirePosition: TirePosition) = selectedPositions.contains(tirePosition)

        /**
         * The return inside the inline let exits the whole function, so an axle with no empty
         * positions counts as fully selected.
         */
        fun isAllPositionsSelectedOnAxle(axle: Axle): Boolean =
            axle.tirePositions
                .filter { it.tire == null }
                .let {
                    if (it.isEmpty()) return true
                    it.all(::isPositionSelected)
                }

        /**
         * Gives the opposite empty-case answer to the check above: an axle with no empty positions
         * reports false, otherwise true as soon as one empty position is selected.
         */
        fun isTirePositionSelectedOnAxle(axle: Axle): Boolean =
            axle.tirePositions
                .filter { it.tire == null }
                .let {
                    if (it.isEmpty()) return false
                    it.any(::isPositionSelected)
                }

        /**
         * A null alert in State means no dialog is shown.
         */
        sealed class Alert {
            data class ConfirmTireRemoval(val tirePosition: TirePosition) : Alert()
        }
    }

    sealed class Event {
        data object RefreshData : Event()
        data object InstallTires : Event()
        data object SetAxleConfigClicked : Event()
        data object ChangeAxleConfigTapped : Event()
        data object BackClicked : Event()
        data class SetVehicleConfig(val axleConfigTemplate: AxleConfigTemplate, val axleCount: Int? = null) : Event()
        data class SelectTab(val index: Int) : Event()
        data class ShowTireOptions(val position: TirePosition) : Event()
        data class ShowTireDetail(val tire: Tire) : Event()
        data object DismissAlert : Event()
        data class RemoveTire(val tirePosition: TirePosition, val confirmed: Boolean) : Event()
        data class RestoreTire(val tire: Tire) : Event()
        data object CloseBottomSheet : Event()
        data object SelectAllTirePositions : Event()
        data object UnSelectAllTirePositions : Event()
        data class SelectAxle(val axle: Axle) : Event()
        data class UnSelectAxle(val axle: Axle) : Event()
        data class ToggleTirePositionSelection(val position: TirePosition) : Event()
    }

    sealed class Effect {
        data class ShowToast(val text: UiText) : Effect()

        data class NavigateToTire(val vehicleId: Int, val tireId: Int) : Effect()

        /**
         * Positions travel as a Set, so each one appears at most once.
         */
        data class InstallTiresForPositions(val vehicleId: Int, val positions: Set<TirePosition>) : Effect()

        data object GoBack : Effect()
        data object ChooseAxleConfig : Effect()
        /**
         * Carries the removed tire together with the position it was taken from.
         */
        data class RemovedTire(val tire: Tire, val position: TirePosition) : Effect()
    }
}
