/*
 * Fetches the renewal types for one vehicle as LiveData that starts at Loading and later gets
 * Success with the list or Error. The request runs on a background thread via doAsync, and
 * postValue hands each result to observers on the main thread.
 */
package com.norletix.go_app.repositories.vehicle_renewal_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.api.VehicleRenewalTypeApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NetworkState.Error
import com.norletix.go_app.globals.NetworkState.Loading
import com.norletix.go_app.globals.NetworkState.Success
import com.norletix.go_app.models.vehicle_renewal_type.VehicleRenewalType
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class VehicleRenewalTypeRepository @Inject constructor(private val api: VehicleRenewalTypeApi) {

    fun getVehicleRenewalTypes(vehicleId: Int?): LiveData<NetworkState<List<VehicleRenewalType>>> {
        val vehicleRenewalTypeResponse = MutableLiveData<NetworkState<List<VehicleRenewalType>>>(Loading())

        // A null id skips the request, but postValue still delivers Error asynchronously, so
        // observers may see Loading first.
        if (vehicleId == null) {
            vehicleRenewalTypeResponse.postValue(Error(responseBody = null))
        }
        else {
            // The first lambda is the exception handler: anything thrown by the call, such as a
            // network failure, becomes Error with no body.
            doAsync({ vehicleRenewalTypeResponse.postValue(Error(responseBody = null)) }) {
                val response = api.query(vehicleId.toString(),"1", "100").execute()
                val renewalTypes = response.body() ?: emptyList()
                val errorBody = response.errorBody()

                if(response.isSuccessful){
                    vehicleRenewalTypeResponse.postValue(Success(renewalTypes))
                }
                else{
                    vehicleRenewalTypeResponse.postValue(Error(responseBody = errorBody))
                }
            }
        }
        return vehicleRenewalTypeResponse
    }
}
