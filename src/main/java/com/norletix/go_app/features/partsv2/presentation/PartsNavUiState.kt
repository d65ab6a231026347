/*
 * Immutable flags for the parts screens; only the bottom nav starts enabled.
 */
package com.norletix.go_app.features.partsv2.presentation

data class PartsNavUiState(
    val isLoading: Boolean = false,
    val showBottomNav: Boolean = true,
    val canCreatePart: Boolean = false,
    val canUpdatePart: Boolean = false,
)
