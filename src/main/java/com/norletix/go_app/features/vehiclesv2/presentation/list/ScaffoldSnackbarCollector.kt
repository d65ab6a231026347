/*
 * Flow collector that shows each emitted string as a snackbar. Because showSnackbar suspends until
 * the snackbar is dismissed, messages appear one at a time.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.flow.FlowCollector

private class ScaffoldSnackbarCollector(
    private val scaffoldState: ScaffoldState,
) : FlowCollector<String> {
    override suspend fun emit(message: String) {
        scaffoldState.snackbarHostState.showSnackbar(message)
    }
}
