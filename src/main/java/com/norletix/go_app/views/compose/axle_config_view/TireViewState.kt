/*
 * Models each tire slot as empty, filled or selected, each keyed by a TirePosition. Only Filled
 * carries extra data: an optional warning, an optional label and an action flag that defaults to
 * true.
 */
package com.norletix.go_app.views.compose.axle_config_view

import com.norletix.go_app.features.tires.domain.model.TirePosition

sealed interface TireViewState {
    data class Empty(val position: TirePosition) : TireViewState
    data class Filled(
        val position: TirePosition,
        val warning: TireWarning? = null,
        val label: String? = null,
        val allowAction: Boolean = true
    ) : TireViewState

    data class Selected(val position: TirePosition) : TireViewState

    enum class TireWarning {
        TirePressureWarning, TirePressureCritical,
        TireTreadDepthWarning, TireTreadDepthCritical,
        TireWarning, TireCritical
    }
}
