package com.norletix.go_app.globals

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import timber.log.Timber

/** Runs one request as the NetworkState LiveData screens read: Loading, then Success, or Error with the HTTP error body. */
fun <T> networkState(request: suspend () -> T): LiveData<NetworkState<T>> = liveData(Dispatchers.IO) {
    emit(NetworkState.Loading())
    try {
        emit(NetworkState.Success(request()))
    } catch (exception: HttpException) {
        Timber.e(exception)
        emit(NetworkState.Error(exception.response()?.errorBody()))
    } catch (exception: Exception) {
        Timber.e(exception)
        emit(NetworkState.Error(exception.message?.toResponseBody(), exception = exception))
    }
}
