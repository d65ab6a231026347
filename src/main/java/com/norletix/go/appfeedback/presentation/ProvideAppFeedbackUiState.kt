/*
 * Immutable screen state whose defaults describe an idle form opened from settings with the
 * discard dialog hidden.
 */
package com.norletix.go.appfeedback.presentation

import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom

data class ProvideAppFeedbackUiState(
    val page: NavigationFrom = NavigationFrom.SETTINGS,
    val isLoading: Boolean = false,
    val showDiscardDialog: Boolean = false
)
