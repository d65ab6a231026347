/*
 * Holds the location entry chosen for display and exposes it as list rows built by
 * LastKnownLocationBuilder. An entry without an id triggers the no-entries message instead.
 */
package com.norletix.go_app.view_models.last_known_location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.norletix.go_app.features.last_known_location.LastKnownLocationBuilder
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.views.list.form.ListData

import javax.inject.Inject

class LastKnownLocationViewModel @Inject constructor(
    builder: LastKnownLocationBuilder,
) : ViewModel() {

    private val locationEntry = MutableLiveData<LocationEntry>()
    val details: LiveData<List<ListData>> = locationEntry.map(builder::build)

    private val _showNoEntriesMessage = MutableLiveData<Unit>()
    val showNoEntriesMessage: LiveData<Unit> get() = _showNoEntriesMessage

    /**
     * postValue lets this be called off the main thread. The run branch is reached only for a null
     * id, because postValue returns Unit.
     */
    fun setLocationEntry(locationEntry: LocationEntry) {
        locationEntry.id?.let {
            this.locationEntry.postValue(locationEntry)
        } ?: run {
            _showNoEntriesMessage.postValue(Unit)
        }
    }
}
