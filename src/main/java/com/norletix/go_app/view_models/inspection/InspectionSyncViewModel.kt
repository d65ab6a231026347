/*
 * Runs the offline inspection data sync for a view. resyncData sets the trigger LiveData, and both
 * switchMap streams react to it: one starts the sync service and exposes its state, the other
 * exposes the merged progress flows. Turning offline inspection on while a signature URL is
 * stored, or calling resyncDataSelected directly, emits an event asking for the resync alert.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import androidx.lifecycle.switchMap

import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.services.UserPreferencesService

import javax.inject.Inject

class InspectionSyncViewModel @Inject constructor(
    private val offlineSyncService: OfflineSyncService,
    private val userPreferencesService: UserPreferencesService,
) : ViewModel() {

    private val syncStarted = MutableLiveData<Boolean>()

    /**
     * Every value set on syncStarted, even a repeated true, calls sync() again and swaps in a new
     * LiveData over the state flow, with null states dropped. This block only runs while this
     * LiveData has an active observer.
     */
    val syncStateChanged: LiveData<OfflineSyncService.SyncState> = syncStarted.switchMap {
        offlineSyncService.sync()
        offlineSyncService.syncState.filterNotNull().asLiveData()
    }
    // The service reports progress per stage (forms, vehicles, issues); the one dialog shows
    // whichever stage last moved.
    val progressStateChanged: LiveData<Int> = syncStarted.switchMap {
        merge(
            offlineSyncService.inspectionFormProgressState,
            offlineSyncService.vehicleProgressState,
            offlineSyncService.issueProgressState,
        ).asLiveData()
    }

    private val _showResyncDataAlert = MutableLiveData<SingularEvent<Unit>>()
    val showResyncDataAlert: LiveData<SingularEvent<Unit>> get() = _showResyncDataAlert

    fun cancelSync() {
        offlineSyncService.cancel()
    }

    fun offlineInspectionToggled(isChecked: Boolean) {
        when {
            isChecked && userPreferencesService.getSignatureUrl() != null -> {
                resyncDataSelected()
            }
        }
    }

    fun resyncData() {
        syncStarted.value = true
    }

    fun resyncDataSelected() {
        _showResyncDataAlert.value = SingularEvent(Unit)
    }
}
