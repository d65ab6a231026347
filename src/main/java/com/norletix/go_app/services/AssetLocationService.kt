/*
 * Records where an asset is by taking the device's last known location from LocationService and
 * saving it as a LocationEntry through LocationEntryRepository. recordAssetLocation switches to
 * the IO dispatcher, turns the callback-based lookup into a suspend call, builds the entry and
 * reports success as a Boolean. A missing location, a null create result or any thrown error all
 * give false.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.Dispatchers

import android.location.Location

import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository

import java.util.Date

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AssetLocationService @Inject constructor(
    private val locationService: LocationService,
    private val locationEntryRepository: LocationEntryRepository,
) {
    /**
     * Resumes with whatever the callback delivers, which may be null; if getLastLocation throws,
     * it resumes with null instead.
     */
    private suspend fun getLocation(): Location? {
        return suspendCancellableCoroutine { cont ->
                try {
                    locationService.getLastLocation(
                        object : (Location?) -> Unit {
                            override fun invoke(location: Location?) {
                                cont.resume(location)
                            }
                        }
                    )
                } catch (e: Exception) {
                    cont.resume(null)
                }
        }
    }

    suspend fun recordAssetLocation(asset: Asset, contactId: Int?): Boolean {
        return withContext(Dispatchers.IO) {
            val location = getLocation() ?: return@withContext false
            val locationEntry = buildLocationEntry(location, asset, contactId)
            return@withContext try {
                locationEntryRepository.create(locationEntry)?.let { true } ?: false
            } catch (e: Throwable) {
                false
            }
        }
    }

    companion object {
        /**
         * Stamps the entry with the current time in server format rather than the time of the
         * location fix, and tags it with the asset's id and type string.
         */
        fun buildLocationEntry(location: Location, asset: Asset, contactId: Int?): LocationEntry {
            return LocationEntry(
                contactId = contactId,
                date = Date().formatToServerTimestamp(),
                latitude = location.latitude,
                longitude = location.longitude,
                locatableId = asset.id,
                locatableType = asset.assetType().type
            )
        }
    }
}
