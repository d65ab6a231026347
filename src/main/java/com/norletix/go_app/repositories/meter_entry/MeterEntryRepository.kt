/*
 * Loads and saves single meter entries. Each call returns LiveData that starts as Loading and is
 * later set to Success or Error by a background request. An exception thrown in that request
 * becomes Error(null).
 */
package com.norletix.go_app.repositories.meter_entry

import org.jetbrains.anko.doAsync
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.api.MeterEntryApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.meter_entry.MeterEntry
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MeterEntryRepository @Inject constructor(val api: MeterEntryApi) {
    fun getMeterEntry(meterEntry: MeterEntry): LiveData<NetworkState<MeterEntry>> {
        val data = MutableLiveData<NetworkState<MeterEntry>>(NetworkState.Loading())
        meterEntry.id?.toInt()?.let { id ->
            doAsync({ data.postValue(NetworkState.Error(null)) }) { api.get(id).execute().also {
                // If a successful response has no body, the entry passed in is reported unchanged.
                val entry = it.body() ?: meterEntry
                val error = it.errorBody()
                if (it.isSuccessful) {
                    data.postValue(NetworkState.Success(entry))
                } else {
                    data.postValue(NetworkState.Error(error))
                }
            }}
        } ?: run {
            // No id to load the entry with
            data.postValue(NetworkState.Error(null))
        }

        return data
    }

    /**
     * isNewEntry, not the presence of an id, decides between create and update.
     */
    fun saveMeterEntry(
        meterEntry: MeterEntry,
        isNewEntry: Boolean,
    ): LiveData<NetworkState<MeterEntry>> {
        val data = MutableLiveData<NetworkState<MeterEntry>>(NetworkState.Loading())
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            if (isNewEntry) {
                val response = api.create(meterEntry).execute()
                if (response.isSuccessful) {
                    // Create reports the body the server returned, which may be null.
                    data.postValue(NetworkState.Success(response.body()))
                } else {
                    data.postValue(NetworkState.Error(response.errorBody()))
                }
            } else {
                // The id is cast straight to Int. If that cast fails, the exception reaches the
                // handler and Error(null) is posted.
                val response = api.update(meterEntry.id as Int, meterEntry).execute()
                if (response.isSuccessful) {
                    // Update reports the entry as it was sent, and the response body is not read.
                    data.postValue(NetworkState.Success(meterEntry))
                } else {
                    data.postValue(NetworkState.Error(response.errorBody()))
                }
            }
        }
        return data
    }
}
