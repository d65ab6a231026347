/*
 * Keeps the screen's UiState as Compose state that starts out loading, and load replaces it with
 * the given statuses.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.norletix.go.common.featureflag.services.ServiceOperationalStatus

class ServiceStatusViewModel : ViewModel() {
    val state: MutableState<UiState> = mutableStateOf(UiState(isLoading = true))

    fun load(statuses: List<ServiceOperationalStatus>) {
        // The loading value is overwritten again before load returns.
        state.value = UiState(isLoading = true)
        state.value = UiState(isLoading = false, serviceStatuses = statuses)
    }
}
