/*
 * Retrofit callback for a vehicle list query that reports its outcome through a shared
 * NetworkState LiveData and two optional callbacks. A failure or a null body sets Error and calls
 * onFailure on the calling thread. A non-null body is first stored in the local vehicle database
 * on a background thread. Then Success is posted, and onSuccess runs on the UI thread.
 */
package com.norletix.go_app.repositories.vehicle

import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleQueryCallback(
    private val networkState: MutableLiveData<NetworkState<List<Vehicle>>>,
    private val onFailure: ((t: Throwable) -> Unit)?,
    private val vehicleRepository: VehicleRepositoryImpl,
    private val onSuccess: ((response: Response<List<Vehicle>>) -> Unit)?
) : Callback<List<Vehicle>> {
    override fun onFailure(call: Call<List<Vehicle>>, t: Throwable) {
        // Error is given null, so the Throwable reaches only onFailure.
        networkState.value = NetworkState.Error(null)
        onFailure?.invoke(t)
    }

    override fun onResponse(call: Call<List<Vehicle>>, response: Response<List<Vehicle>>) {
        val items = response.body()
        // A null body sets the error state and calls onFailure.
        if (items == null) {
            networkState.value = NetworkState.Error(null)
            onFailure?.invoke(IllegalStateException("Empty response body, HTTP ${response.code()}"))
        } else {
            // The DAO insert runs off the calling thread. That is why postValue is used below,
            // because LiveData's value setter may only be called on the main thread.
            doAsync {
                vehicleRepository.database.vehicleDao().insert(items)
                networkState.postValue(NetworkState.Success(items))
                uiThread { onSuccess?.invoke(response) }
            }
        }
    }
}
