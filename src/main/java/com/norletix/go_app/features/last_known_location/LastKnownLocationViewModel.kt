/*
 * Loads the last known location of a vehicle or equipment item and exposes it as list rows for the
 * screen. fetchLocation posts any entry the caller already has in its onStart block, then in its
 * work block asks the matching use case for a fresh one. It replaces the entry only when a result
 * comes back, and details rebuilds its rows from that entry through the builder. The onError block
 * logs and signals showNoEntriesMessage. Preferences and the dark-mode check read the session's
 * account and appearance settings.
 */
package com.norletix.go_app.features.last_known_location

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.extensions.isDarkMode
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.features.last_known_location.useCase.LastKnownLocationUseCases
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.views.list.form.ListData
import timber.log.Timber
import javax.inject.Inject

class LastKnownLocationViewModel @Inject constructor(builder: LastKnownLocationBuilder, private val useCases: LastKnownLocationUseCases, private val sessionService: SessionService) : ViewModel() {
    val preferences: List<Preference<String>> = getPreferences(sessionService.account)
    private val locationEntry = MutableLiveData<LocationEntry?>()
    /**
     * A null entry maps to null details rather than to an empty list, so observers see no rows
     * until an entry is posted.
     */
    val details: LiveData<List<ListData>?> = locationEntry.map { it?.let(builder::build) }
    private val _showNoEntriesMessage = MutableLiveData<Unit>()
    val showNoEntriesMessage: LiveData<Unit> = _showNoEntriesMessage

    fun fetchLocation(
        resourceType: ResourceType,
        resourceId: Int,
        currentLocationEntry: LocationEntry? = null,
    ) {
        run(viewModelScope) {
            onStart {
                locationEntry.postValue(currentLocationEntry)
            }
            work {
                val result: LocationEntry? = when (resourceType) {
                    ResourceType.VEHICLE -> useCases.fetchVehicleLocation(resourceId)
                    ResourceType.EQUIPMENT -> useCases.fetchEquipmentLocation(resourceId)
                    else -> throw IllegalArgumentException("Unsupported resource type: $resourceType")
                }

                // A null result leaves the entry from onStart in place and posts no message; only
                // onError reaches showNoEntriesMessage.
                if (result != null) {
                    locationEntry.postValue(result)
                }
            }
            onError {
                Timber.e(it, "Error fetching last known location")
                _showNoEntriesMessage.postValue(Unit)
            }
        }
    }

    /**
     * Passes true to the context extension only when the session's appearance setting is exactly
     * "SYSTEM".
     */
    fun isDarkMode(context: Context): Boolean = context.isDarkMode(sessionService.appearance == "SYSTEM")
}
