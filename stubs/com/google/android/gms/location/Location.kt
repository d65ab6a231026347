// Stand-in for Google Play services location (com.google.android.gms.location), kept to the members
// the app calls; Play services does not run on this machine. The fused client reads the platform
// LocationManager instead of Play services' fused provider.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateDistanceMeters: Float = 0f,
    val maxUpdates: Int = Int.MAX_VALUE,
) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateDistanceMeters = 0f
        private var maxUpdates = Int.MAX_VALUE

        fun setMinUpdateDistanceMeters(meters: Float) = apply { minUpdateDistanceMeters = meters }
        fun setMaxUpdates(updates: Int) = apply { maxUpdates = updates }
        fun build() = LocationRequest(priority, intervalMillis, minUpdateDistanceMeters, maxUpdates)
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105

        @JvmStatic
        fun create(): LocationRequest = LocationRequest(PRIORITY_BALANCED_POWER_ACCURACY, 3_600_000L)
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()

    companion object {
        @JvmStatic fun create(locations: List<Location>) = LocationResult(locations)
    }
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()
        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }
        /**
         * The flag is ignored here, while Play services keeps it in the request.
         */
        fun setAlwaysShow(show: Boolean) = this
        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsStates(val isLocationPresent: Boolean, val isLocationUsable: Boolean)

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates? = null)

class SettingsClient internal constructor(private val context: Context) {
    /** Succeeds when the platform has a location provider switched on. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        // The request's contents are ignored here: only whether any platform provider is enabled
        // decides success, unlike Play services, which checks what the request asks for.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val enabled = manager?.getProviders(true)?.isNotEmpty() == true
        val present = manager?.allProviders?.isNotEmpty() == true
        return if (enabled) Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(present, true)))
        else Tasks.forException(com.google.android.gms.common.api.ApiException(com.google.android.gms.common.api.Status(6)))
    }
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val manager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listeners = ConcurrentHashMap<LocationCallback, LocationListener>()

    private fun bestLastKnown(): Location? = manager?.let { m ->
        m.getProviders(true).mapNotNull { runCatching { m.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
    }

    val lastLocation: Task<Location?>
        get() = Tasks.forResult(bestLastKnown())

    /**
     * Unlike Play services, which works out a fresh fix, this stub ignores the priority and the
     * token and answers the newest last-known platform location, which can be null.
     */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> = Tasks.forResult(bestLastKnown())

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val m = manager ?: return Tasks.forResult(null)
        // Only the first enabled platform provider is used and the request's priority is ignored,
        // unlike the fused provider, which chooses its sources from the priority.
        val provider = m.getProviders(true).firstOrNull() ?: return Tasks.forResult(null)
        var delivered = 0
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationResult(LocationResult(listOf(location)))
                // After maxUpdates deliveries the request ends, as the fused provider's does.
                if (++delivered >= request.maxUpdates) removeLocationUpdates(callback)
            }
        }
        listeners[callback] = listener
        m.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    /** Updates are delivered as they come, so there is never a batch to flush. */
    fun flushLocations(): Task<Void?> = Tasks.forResult(null)

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager?.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
    @JvmStatic fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient(activity)
    @JvmStatic fun getSettingsClient(context: Context) = SettingsClient(context)
    @JvmStatic fun getSettingsClient(activity: Activity) = SettingsClient(activity)
}
