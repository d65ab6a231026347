/*
 * Wraps the fused location provider for one Activity, offering one-shot last-location lookups with
 * an optional fresh fix, continuous updates, and a runtime permission prompt. When fine location
 * is not granted, requestPermission registers a PermissionsResultsHandler on the default EventBus
 * and asks for fine and coarse access. Once a PermissionResultEvent with the location request code
 * arrives, the handler unregisters itself and retries either a last-location lookup or continuous
 * updates. Which retry runs depends on requestContinuousWithoutPermissions, which
 * getContinuousLocations sets just before requestPermission reads it. Results reach callers
 * through callbacks, or by resuming a coroutine in the suspend variant.
 */
package com.norletix.go_app.services

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norletix.go_app.event_bus_events.PermissionResultEvent
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import javax.inject.Inject

class LocationService @Inject constructor(val activity: Activity) {

    /**
     * Update interval in milliseconds for the single-fix request built in requestCurrentLocation.
     */
    private val locationInterval: Long = 5000L
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }
    /**
     * getContinuousLocations sets this true right before prompting. Each PermissionsResultsHandler
     * copies it when created, and requestPermission then clears it, so it only affects the handler
     * made in that same call.
     */
    var requestContinuousWithoutPermissions = false
    /**
     * Starts as a no-op callback so that removeLocationUpdates always has a callback to pass, even
     * before any continuous request.
     */
    var continuousLocationCallback: LocationCallback = object : LocationCallback() {}

    companion object {
        /**
         * Request code given to the location-settings resolution dialog, so the dialog's result
         * reaches the activity under this code.
         */
        const val REQUEST_CHECK_LOCATION_SETTINGS = 90091

        fun create(activity: Activity) = LocationService(activity)
    }

    /**
     * Never prompts. Without fine location the callback gets null at once; with it, only the
     * cached last location is returned, with no fresh request when that is null.
     */
    fun getLastLocation(onLocationFound: (location: Location?) -> Unit) {
        val fineLocationAccessGranted = PackageManager.PERMISSION_GRANTED ==
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        if (fineLocationAccessGranted) {
            requestLocation(false, onLocationFound)
        } else {
            onLocationFound(null)
        }
    }

    /**
     * Unlike the one-argument overload, a missing grant triggers the permission prompt. The
     * callback then runs after the user answers, or right away with null when a rationale should
     * be shown.
     */
    fun getLastLocation(requestIfUnavailable: Boolean = false, onLocationFound: (location: Location?) -> Unit) {
        val fineLocationAccessGranted = PackageManager.PERMISSION_GRANTED ==
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
        if (fineLocationAccessGranted) {
            requestLocation(requestIfUnavailable, onLocationFound)
        } else {
            requestPermission(onLocationFound)
        }
    }

    /**
     * Bridges the callback flow into a coroutine. In the permission path, it stays suspended until
     * a PermissionResultEvent with the location request code is posted.
     */
    suspend fun getLastLocation(requestIfUnavailable: Boolean = false): Location? {
        return suspendCoroutine { continuation ->
            val fineLocationAccessGranted = PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
            if (fineLocationAccessGranted) {
                requestLocation(requestIfUnavailable) { location ->
                    continuation.resume(location)
                }
            } else {
                requestPermission { location -> continuation.resume(location) }
            }
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private fun requestContinuousLocation(
        priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        interval: Long = 2500L,
        minUpdateDistanceMeters: Float = 100f,
        onLocationUpdate: ((location: Location?) -> Unit)? = null,
    ) {
        // The desired update interval is interval milliseconds, and a fix is only delivered after
        // the device moves minUpdateDistanceMeters; with the defaults that is 2500 ms and 100 m.
        val locationRequest = LocationRequest.Builder(priority, interval)
            .setMinUpdateDistanceMeters(minUpdateDistanceMeters).build()

        // The field is overwritten on each call, after updates for the previous callback are
        // removed. stopContinousLocationUpdates passes only the most recent callback.
        fusedLocationClient.removeLocationUpdates(continuousLocationCallback)
        // Each result forwards only lastLocation, the newest fix in the batch.
        continuousLocationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                onLocationUpdate?.invoke(result.lastLocation)
            }
        }
        // Passing the main Looper makes the callbacks run on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, continuousLocationCallback, Looper.getMainLooper())
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private fun requestLocation(requestIfUnavailable: Boolean, onLocationFound: (location: Location?) -> Unit) {
        // The cached location may be null. With requestIfUnavailable true, a null starts a single
        // fresh fix through requestCurrentLocation, whose result then goes to onLocationFound.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (requestIfUnavailable && location == null) {
                requestCurrentLocation(onLocationFound)
            } else {
                onLocationFound(location)
            }
        }.addOnFailureListener { exception ->
            onLocationFound(null)
            // The caller has already received null here. The fresh request started below gets no
            // callback, so its fix never reaches this caller.
            val status = (exception as? ApiException)?.status
            // No fresh location request for connection error code 16
            if (status?.connectionResult?.errorCode == 16) {
                return@addOnFailureListener
            }
            requestCurrentLocation()
        }
    }

    private fun requestPermission(onLocationFound: (location: Location?) -> Unit) {
        // This is true after an earlier denial that did not block further prompts. In that case no
        // prompt is shown and the callback gets null immediately.
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (shouldProvideRationale) {
            onLocationFound(null)
        } else {
            // Registered before the prompt so it is already subscribed when the result event is
            // posted.
            EventBus.getDefault().register(PermissionsResultsHandler(onLocationFound))
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // NorletixConstants.REQUEST_LOCATION_PERMISSION is the request code of the location
            // permission prompt
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                NorletixConstants.REQUEST_LOCATION_PERMISSION
            )
            PermissionRequestTrackingUtil.setPermissionsRequested(activity, permissions.toList())
        }
        // Cleared on both branches, after the handler above has copied the flag, so a later plain
        // lookup does not inherit continuous mode.
        requestContinuousWithoutPermissions = false
    }

    inner class PermissionsResultsHandler(val onLocationFound: (location: Location?) -> Unit) {
        /**
         * Copied at construction because the outer flag is cleared as soon as requestPermission
         * returns.
         */
        private val requestContinuous = requestContinuousWithoutPermissions

        @Subscribe
        fun onPermissionResultEvent(event: PermissionResultEvent) {
            val requestCode = event.requestCode
            val grantResults = event.grantResults
            if (requestCode == NorletixConstants.REQUEST_LOCATION_PERMISSION) {
                EventBus.getDefault().unregister(this)
                // Only grantResults[0] is checked, which is fine location because it comes first
                // in the requested array. A coarse-only grant such as [DENIED, GRANTED] therefore
                // ends in null.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestContinuous) {
                        // Updates restart with the default priority, 2500 ms interval and 100 m
                        // distance, not the values the original caller passed.
                        getContinuousLocations { location ->
                            onLocationFound(location)
                        }
                    } else {
                        // Resolves to the one-argument overload, so a null cached location is
                        // returned as is without a fresh request.
                        getLastLocation(onLocationFound)
                    }
                } else {
                    onLocationFound(null)
                }
            }
        }
    }

    fun getContinuousLocations(
        priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        interval: Long = 2500L,
        minUpdateDistanceMeters: Float = 100f,
        onLocationUpdate: (location: Location?) -> Unit = {},
    ) {
        val fineLocationAccessGranted = PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                )
        if (fineLocationAccessGranted) {
            requestContinuousLocation(priority, interval, minUpdateDistanceMeters, onLocationUpdate)
        } else {
            // Must be set before requestPermission, which builds the handler that reads it.
            requestContinuousWithoutPermissions = true
            requestPermission(onLocationUpdate)
        }
    }

    fun hasPermissions(): Boolean {
        return PackageManager.PERMISSION_GRANTED ==
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
    }

    /**
     * True when fine location is granted or a rationale should be shown. It is false both before
     * the first prompt and after a permanent denial.
     */
    fun isPermissionRequested(): Boolean {
        return hasPermissions() ||
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun requestCurrentLocation(onLocationFound: ((location: Location?) -> Unit)? = null) {
        // Capped at one update, so the provider stops after the first fix.
        val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, locationInterval)
            .setMaxUpdates(1)
            .build()

        val settingsRequestBuilder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val settingsClient = LocationServices.getSettingsClient(activity)

        val task = settingsClient.checkLocationSettings(settingsRequestBuilder.build())

        // Kept local rather than stored in continuousLocationCallback, so
        // stopContinousLocationUpdates does not remove it; the one-update cap ends it instead.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                onLocationFound?.invoke(result.lastLocation)
            }
        }

        task.addOnSuccessListener { response ->
            val locationSettingsStates = response.locationSettingsStates
            // Without a present location nothing is requested, and onLocationFound gets null.
            if (locationSettingsStates != null && locationSettingsStates.isLocationPresent) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper()
                )
            } else {
                onLocationFound?.invoke(null)
            }
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(activity, REQUEST_CHECK_LOCATION_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Timber.e(sendEx)
                }
            }
            onLocationFound?.invoke(null)
        }
    }

    fun stopContinousLocationUpdates() {
        // Pending batched fixes are flushed before the callback last stored by
        // requestContinuousLocation is removed.
        fusedLocationClient.flushLocations()
        fusedLocationClient.removeLocationUpdates(continuousLocationCallback)
    }
}
