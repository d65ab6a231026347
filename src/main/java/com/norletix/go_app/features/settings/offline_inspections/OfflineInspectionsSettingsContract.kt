/*
 * Defines the contract for the offline inspections settings view model. The UI sends Events, the
 * view model exposes a State that the screen renders, and it sends one-off Effects for navigation
 * and external actions.
 */
package com.norletix.go_app.features.settings.offline_inspections

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.services.OfflineSyncService
import com.norletix.go_app.services.UserPreferencesService
import java.util.Date

interface OfflineInspectionsSettingsContract : UnidirectionalViewModel<OfflineInspectionsSettingsContract.State,
    OfflineInspectionsSettingsContract.Event>, ViewModelWithEffect<OfflineInspectionsSettingsContract.Effect> {

    /**
     * With the defaults, assigned vehicles are synced, offline mode is off, there is no alert or
     * sync state, and both progress values are zero.
     */
    data class State(
        val vehiclesToSync: UserPreferencesService.VehiclesToSync = UserPreferencesService.VehiclesToSync.AssignedVehicles,
        val isOfflineInspectionsOn: Boolean = false,
        val alert: Alert? = null,
        val pendingInspections: List<SubmittedInspectionForm> = emptyList(),
        val syncState: OfflineSyncService.SyncState? = null,
        val customVehiclesToSync: Set<String> = emptySet(),
        val inspectionFormSyncProgress: Int = 0,
        val vehicleSyncProgress: Int = 0,
        val lastSyncDate: Date? = null,
        val preferences: List<Preference<String>> = emptyList()
    ) {

        /**
         * The alert is held in the state, not sent as an effect, so it stays in every state until
         * that state is replaced.
         */
        sealed class Alert {
            object SignatureRequiredAlert : Alert()
            object SyncErrorOccurred : Alert()
        }
    }

    sealed class Event {
        object BackClicked: Event()
        object LearnMoreClicked : Event()
        /**
         * Carries the new switch value rather than asking the view model to flip it.
         */
        data class ToggleOfflineInspection(val on: Boolean) : Event()
        object InspectionUploadsClicked : Event()
        object EditVehiclesToSyncClicked : Event()
        object ReloadSyncDate : Event()
        object CheckVehiclesToSync : Event()
        object CancelSync : Event()
        object StartSync: Event()
        object SignatureAdded: Event()
        object AddSignatureClicked: Event()
        object DismissAlert: Event()
    }

    /**
     * Effects are one-shot actions, unlike State, which is rendered again.
     */
    sealed class Effect {
        object Dismiss : Effect()
        data class OpenWeb(val url: String) : Effect()
        object OpenSignatureEditor : Effect()
        object EditVehiclesToSync : Effect()
        object OpenInspectionUploads : Effect()
    }
}
