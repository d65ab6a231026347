/*
 * Collects strings from a flow and shows each one as a snackbar through the given scaffold state.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarCollector(private val scaffoldState: ScaffoldState) : FlowCollector<String> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next value waits until then.
     */
    override suspend fun emit(value: String) {
        scaffoldState.snackbarHostState.showSnackbar(value)
    }
}
