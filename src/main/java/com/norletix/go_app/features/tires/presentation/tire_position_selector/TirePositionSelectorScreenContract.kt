/*
 * Holds the state, events and one-off effects for a screen where the user picks tire positions.
 * Events go into the view model, the state keeps the chosen position ids, and effects carry
 * navigation, toasts or the saved ids.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.TirePosition

interface TirePositionSelectorScreenContract : UnidirectionalViewModel<TirePositionSelectorScreenContract.State, TirePositionSelectorScreenContract.Event>,
    ViewModelWithEffect<TirePositionSelectorScreenContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val axleConfig: AxleConfig? = null,
        val selectedTirePositionIds: Set<Int>) {
        val tiresAreSelected: Boolean
            get() = selectedTirePositionIds.isNotEmpty()

        fun isPositionSelected(tirePosition: TirePosition): Boolean =
            tirePosition.id in selectedTirePositionIds

        /**
         * True when at least one position on the axle with no tire mounted is selected. Positions
         * that hold a tire are ignored.
         */
        fun isTirePositionSelectedOnAxle(axle: Axle): Boolean =
            axle.tirePositions.filter { it.tire == null }.any { isPositionSelected(it) }

        /**
         * Only positions with no tire are checked, so an axle whose positions all hold tires
         * returns true, because `all` on an empty list is true.
         */
        fun isAllPositionsSelectedOnAxle(axle: Axle): Boolean =
            axle.tirePositions.filter { it.tire == null }.all { isPositionSelected(it) }
    }

    sealed class Event {
        data object BackClicked : Event()
        data object SaveClicked : Event()
        data class SelectAxle(val axle: Axle) : Event()
        data class UnSelectAxle(val axle: Axle) : Event()
        /**
         * Adds the position's id to the selection if it is absent, or removes it if it is present.
         */
        data class ToggleTirePositionSelection(val position: TirePosition) : Event()
    }

    sealed class Effect {
        data object GoBack : Effect()
        data class Save(val selectedTirePositionIds: Set<Int>) : Effect()
        data class ShowToast(val text: UiText) : Effect()
    }
}
