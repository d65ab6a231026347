/*
 * Submits an issue resolution on a background thread and returns LiveData that starts as Loading
 * and later receives Success or Error. If the request throws, an Error without a body is posted.
 * Otherwise the HTTP status decides the outcome.
 */
package com.norletix.go_app.repositories.issue_resolution

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.api.IssueResolutionApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.issue_resolution.IssueResolution
import javax.inject.Inject

class IssueResolutionRepository @Inject constructor(private val issueResolutionApi: IssueResolutionApi) {
    fun create(issueResolution: IssueResolution) : LiveData<NetworkState<IssueResolution>> {
        val data = MutableLiveData<NetworkState<IssueResolution>>(NetworkState.Loading())

        doAsync {
            val response = try {
                issueResolutionApi.create(issueResolution).execute()
            } catch (e: Exception) {
                data.postValue(NetworkState.Error(null))
                // Returning here skips the status handling, so only one Error is posted.
                return@doAsync
            }
            var responseObject = response.body()
            if (responseObject == null) {
                // A successful response with an empty body still reports Success, carrying the
                // object that was submitted.
                responseObject = issueResolution
            }
            val error = response.errorBody()
            uiThread {
                if (response.isSuccessful) {
                    data.postValue(NetworkState.Success(responseObject))
                } else {
                    data.postValue(NetworkState.Error(error))
                }
            }
        }
        return data
    }
}
