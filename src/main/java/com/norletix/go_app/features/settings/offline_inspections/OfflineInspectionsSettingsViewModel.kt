/*
 * Backs the offline inspections settings screen: it builds its state from stored preferences and
 * session data, then keeps it current from the sync service and the queue of submitted inspection
 * forms. UI events either change that state or are turned into one-shot effects such as navigation
 * through the delegated effect channel. Turning offline inspections on requires a stored
 * signature; without one, a signature alert is raised, and SignatureAdded retries the toggle. A
 * change to the vehicles-to-sync choice, read back from preferences on CheckVehiclesToSync, starts
 * a new sync.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.Effect
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.Event
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.State
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsContract.State.Alert
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.services.UserPreferencesService.VehiclesToSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class OfflineInspectionsSettingsViewModel @Inject constructor(
    private val userPreferencesService: UserPreferencesService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val offlineSyncService: OfflineSyncService,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val sessionService: SessionService,
) : ViewModel(), OfflineInspectionsSettingsContract, ViewModelWithEffect<Effect> by EffectFlowViewModel() {

    /**
     * Initial values are read synchronously from preferences. lastSyncDate stays null when no
     * resync date is stored.
     */
    private val _state = MutableStateFlow(
        OfflineInspectionsSettingsContract.State(
            vehiclesToSync = userPreferencesService.vehiclesToSync,
            isOfflineInspectionsOn = userPreferencesService.isOfflineInspectionsToggledOn(),
            customVehiclesToSync = userPreferencesService.customVehiclesToSync,
            lastSyncDate = sessionService.getLastResyncDate()?.parseTimeStamp(),
            preferences = getPreferences(sessionService.getAccount()),
        )
    )

    /**
     * _state is declared above this block, so it already exists when these collectors launch. They
     * write only to _state, so the later initialisation of state does not affect them.
     */
    init {
        trackInspectionUploads()
        trackSyncState()
    }

    override val state: StateFlow<State> = _state

    /**
     * Every branch either updates _state, calls the sync service, or emits an effect. No branch
     * returns a value.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.LearnMoreClicked -> {
                sendEffect(Effect.OpenWeb(remoteConfigRepository.urls.helpCenterUrl))
            }
            is Event.BackClicked -> {
                sendEffect(Effect.Dismiss)
            }
            is Event.ToggleOfflineInspection -> {
                toggleOfflineInspections(event.on)
            }
            is Event.AddSignatureClicked -> {
                // The alert is cleared before the editor opens, so the signature-required alert is
                // no longer set when the user comes back.
                _state.update { it.copy(alert = null) }
                sendEffect(Effect.OpenSignatureEditor)
            }
            is Event.SignatureAdded -> {
                // This goes through the same signature check. If getSignatureUrl() is still null,
                // SignatureRequiredAlert is shown again instead of enabling.
                toggleOfflineInspections(true)
            }
            is Event.DismissAlert -> {
                _state.update { it.copy(alert = null) }
            }
            is Event.InspectionUploadsClicked -> {
                sendEffect(Effect.OpenInspectionUploads)
            }
            is Event.StartSync -> {
                offlineSyncService.sync()
                // Clearing the alert here also dismisses a SyncErrorOccurred alert once a new sync
                // is requested.
                _state.update { it.copy(alert = null) }
            }
            is Event.CancelSync -> {
                offlineSyncService.cancel()
                _state.update { it.copy(alert = null) }
            }
            is Event.ReloadSyncDate -> {
                // The date is read again from the session, and it becomes null if no resync date
                // is stored.
                _state.update {it.copy(lastSyncDate = sessionService.getLastResyncDate()?.parseTimeStamp()) }
            }
            is Event.EditVehiclesToSyncClicked -> {
                sendEffect(Effect.EditVehiclesToSync)
            }
            is Event.CheckVehiclesToSync -> {
                val vehiclesToSync = userPreferencesService.vehiclesToSync
                // The stored choice is compared with the current state, so a sync starts only when
                // the choice really changed, not on every check.
                if (state.value.vehiclesToSync != vehiclesToSync) {
                    _state.update { it.copy(vehiclesToSync = vehiclesToSync) }
                    offlineSyncService.sync()
                }
                // The custom list is compared only in Custom mode. If the mode changed to Custom
                // and the list also differs, sync() is called once in each branch.
                if (vehiclesToSync == VehiclesToSync.Custom) {
                    val customVehiclesToSync = userPreferencesService.customVehiclesToSync
                    if (state.value.customVehiclesToSync != customVehiclesToSync) {
                        _state.update { it.copy(customVehiclesToSync = customVehiclesToSync) }
                        offlineSyncService.sync()
                    }
                }
            }
        }
    }

    private fun toggleOfflineInspections(isChecked: Boolean) {
        // Only enabling needs a signature, so turning the feature off always proceeds.
        if (isChecked && userPreferencesService.getSignatureUrl() == null) {
            _state.update { it.copy(alert = Alert.SignatureRequiredAlert) }
        } else {
            // The preference is saved first, then the state is set to match it. A refused enable
            // leaves both unchanged.
            userPreferencesService.toggleOfflineInspections(isChecked)
            _state.update { it.copy(isOfflineInspectionsOn = isChecked) }
        }
    }

    private fun trackInspectionUploads() {
        viewModelScope.launch {
            // The observable is turned into a flow. A null emission becomes an empty pending list,
            // so the state never holds null here.
            submittedInspectionFormRepository.fetchObservableQueuedSubmittedInspectionForms()
                .asFlow()
                .collect { list ->
                    _state.update { it.copy(pendingInspections = list.orEmpty()) }
                }
        }
    }

    private fun trackSyncState() {
        viewModelScope.launch {
            // Each sync state is copied into the UI state. ERROR also raises SyncErrorOccurred,
            // while other states leave any existing alert in place.
            offlineSyncService.syncState.collectLatest { state ->
                _state.update { it.copy(syncState = state) }
                if (state == OfflineSyncService.SyncState.ERROR) {
                    _state.update { it.copy(alert = Alert.SyncErrorOccurred) }
                }
            }
        }
        // Each progress stream runs in its own coroutine, so the streams update independently. All
        // of them stop when viewModelScope is cancelled.
        viewModelScope.launch {
            offlineSyncService.inspectionFormProgressState.collectLatest { inspectionFormProgress ->
                _state.update { it.copy(inspectionFormSyncProgress = inspectionFormProgress) }
            }
        }
        viewModelScope.launch {
            offlineSyncService.vehicleProgressState.collectLatest { vehicleProgress ->
                _state.update { it.copy(vehicleSyncProgress = vehicleProgress) }
            }
        }
    }
}
