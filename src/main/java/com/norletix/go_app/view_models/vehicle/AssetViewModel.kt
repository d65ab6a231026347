/*
 * Holds the currently selected asset and broadcasts changes through LiveData. Callers select,
 * update or clear the asset, or signal a meter-entry change. Observers read selectedAsset, or the
 * assetUpdated and meterEntryUpdated streams, which wrap each change in Event. Every setter except
 * clearSelectedAsset assigns .value, so those setters must run on the main thread.
 */
package com.norletix.go_app.view_models.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository
import javax.inject.Inject

class AssetViewModel @Inject constructor(
    private val locationEntryRepository: LocationEntryRepository,
) : ViewModel() {
    private val _selectedAsset = MutableLiveData<Asset>()
    private val _meterEntryUpdated = MutableLiveData<Event<Unit>>()
    val meterEntryUpdated: LiveData<Event<Unit>> get() = _meterEntryUpdated

    private val _assetUpdated = MutableLiveData<Event<Asset>>()
    val assetUpdated: LiveData<Event<Asset>> get() = _assetUpdated

    private val logAssetLocation = MutableLiveData<SingularEvent<Asset.AssetType>>()
    val assetLocationLogged: LiveData<SingularEvent<Asset.AssetType>> get() = logAssetLocation

    fun assetSelected(asset: Asset?) {
        _selectedAsset.value = asset
    }

    fun assetUpdated(asset: Asset?) {
        asset ?: return

        // An update is applied only when nothing is selected or the ids match. For example, if
        // asset 5 is selected, an update for asset 7 is ignored.
        if (selectedAsset.value == null || asset.id == selectedAsset.value?.id) {
            _selectedAsset.value = asset
            _assetUpdated.value = Event(asset)
        }
    }

    fun clearSelectedAsset() {
        // postValue applies the null later on the main thread, so a selection set with .value
        // before then is overwritten.
        _selectedAsset.postValue(null)
    }

    //region getters

    val selectedAsset: LiveData<Asset>
        get() = _selectedAsset

    fun meterEntryUpdated() {
        _meterEntryUpdated.value = Event(Unit)
    }

    fun selectedAsset(): Asset? = selectedAsset.value

    /**
     * Returns null when nothing is selected or the selected asset is not a Vehicle.
     */
    fun selectedVehicle(): Vehicle? = selectedAsset.value as? Vehicle?
    //endregion

}
