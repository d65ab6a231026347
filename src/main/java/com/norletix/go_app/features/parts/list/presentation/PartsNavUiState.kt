package com.norletix.go_app.features.parts.list.presentation

/**
 * UI state for the Parts nav screen.
 */
data class PartsNavUiState(
    val isLoading: Boolean = false,
    val showBottomNav: Boolean = true,
    val canCreatePart: Boolean = false,
    val canUpdatePart: Boolean = false,
    val showList: Boolean = false,
)
