/*
 * Loads and saves a vehicle's renewal reminders, reporting through LiveData that starts as Loading
 * and later gets Success or Error. The list and save paths run blocking calls on a background
 * thread via doAsync and post the outcome, and a thrown exception posts Error(null) through the
 * doAsync error handler. Fetching a single reminder is a plain suspend call.
 */
package com.norletix.go_app.repositories.vehicle_renewal_reminder

import org.jetbrains.anko.doAsync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.api.VehicleRenewalReminderApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import javax.inject.Inject

class VehicleRenewalReminderRepository @Inject constructor(
    private val api: VehicleRenewalReminderApi
) {
    fun getUnpaginatedVehicleRenewalReminders(vehicleId: Int?): LiveData<NetworkState<List<VehicleRenewalReminder>>> {
        val networkState =
            MutableLiveData<NetworkState<List<VehicleRenewalReminder>>>(NetworkState.Loading())

        // With no vehicle id, Error(null) is posted at once and no request is made.
        if (vehicleId == null) {
            networkState.postValue(NetworkState.Error(null))
        } else {
            doAsync({ networkState.postValue(NetworkState.Error(null)) }) {
                // Only the first page, of up to 100 reminders, is requested.
                val response = api.query(vehicleId.toString(), "1", "100").execute()
                // A missing body becomes an empty list, so a success with no body posts an empty
                // list.
                val vehicleRenewalReminders = response.body() ?: listOf()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    networkState.postValue(NetworkState.Success(vehicleRenewalReminders))
                } else {
                    networkState.postValue(NetworkState.Error(errorBody))
                }
            }
        }

        return networkState
    }

    suspend fun getVehicleRenewalReminder(id: Int): VehicleRenewalReminder {
        return api.get(id)
    }

    fun saveVehicleRenewalReminder(
        vehicleRenewalReminder: VehicleRenewalReminder,
        isNewEntry: Boolean
    ): LiveData<NetworkState<VehicleRenewalReminder>> {
        val networkState =
            MutableLiveData<NetworkState<VehicleRenewalReminder>>(NetworkState.Loading())

        // userIds is derived from the attached users before sending, dropping users with no id;
        // with null users it stays null.
        vehicleRenewalReminder.userIds = vehicleRenewalReminder.users?.mapNotNull { it.id }

        doAsync({ networkState.postValue(NetworkState.Error(null)) }) {
            if (isNewEntry){
                val response = api.create(vehicleRenewalReminder).execute()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    networkState.postValue(NetworkState.Success(response.body()))
                } else {
                    networkState.postValue(NetworkState.Error(errorBody))
                }
            } else {
                // Here Success carries the local object rather than the server's reply, while
                // create posts the response body, which may be null.
                val response = api.update(vehicleRenewalReminder.id as Int, vehicleRenewalReminder).execute()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    networkState.postValue(NetworkState.Success(vehicleRenewalReminder))
                } else {
                    networkState.postValue(NetworkState.Error(errorBody))
                }
            }
        }

        return networkState
    }
}
