/*
 * Extension functions that run suspend work in a ViewModel's scope and report how it ended. Two
 * variants return a LiveData of NetworkState: Loading first, then Success or Error. Another sets
 * isLoading on a MutableStateFlow and passes failures to a callback. The last two launch a block
 * with start, completion and error hooks, and one of them also logs timing. HTTP errors are kept
 * apart from other exceptions so that the server's error body or status code can be passed on.
 */
package com.norletix.go_app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.globals.NetworkState
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import timber.log.Timber

fun <T : Any?> ViewModel.makeSafeApiRequest(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    success: suspend LiveDataScope<NetworkState<T>>.() -> T
): LiveData<NetworkState<T>> = liveData(viewModelScope.coroutineContext + dispatcher) {
    // Loading goes out before the request starts, so observers see a state right away; the
    // liveData block runs only while the LiveData is observed.
    emit(NetworkState.Loading(null))
    try {
        val result = success.invoke(this)
        emit(NetworkState.Success(result))
    } catch (exception: HttpException) {
        Timber.e(exception)
        // A missing response or error body yields Error(null).
        emit(NetworkState.Error(exception.response()?.errorBody()))
    } catch (exception: Exception) {
        Timber.e(exception)
        // The exception message becomes the body, so a null message gives a null body, and the
        // exception is kept for callers.
        emit(NetworkState.Error(exception.message?.toResponseBody(), exception = exception))
    }
}

fun <T : Any?> ViewModel.makeSafeApiRequest(
    success: suspend LiveDataScope<NetworkState<T>>.() -> T,
    failure: suspend LiveDataScope<NetworkState<T>>.(ResponseBody?) -> ResponseBody?
): LiveData<NetworkState<T>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
    emit(NetworkState.Loading(null))
    try {
        val result = success.invoke(this)
        emit(NetworkState.Success(result))
    } catch (exception: HttpException) {
        Timber.e(exception)
        // The caller's failure lambda can replace or map the server error body before it is
        // emitted.
        val error = failure(exception.response()?.errorBody())
        emit(NetworkState.Error(error, null))
    } catch (exception: Exception) {
        Timber.e(exception)
        // Non-HTTP failures have no server body, so failure always receives null here.
        val error = failure(null)
        emit(NetworkState.Error(error, null, exception))
    }
}

fun <T : Any?> ViewModel.makeSafeApiRequest(
    state: MutableStateFlow<ComposeNetworkState<T>>,
    failure: (suspend (Exception?, Int?, ResponseBody?) -> Unit)? = null,
    action: suspend (CoroutineScope.() -> Unit)
) {
    // The flag is set synchronously, before launch, so the UI sees loading even before the
    // coroutine is dispatched.
    state.value = state.value.copy(isLoading = true)
    viewModelScope.launch {
        try {
            action.invoke(this)
        } catch (exception: HttpException) {
            Timber.e(exception)
            // For example, a 404 passes the exception, 404 and the error body.
            failure?.invoke(exception, exception.code(), exception.response()?.errorBody())
        } catch (exception: Exception) {
            Timber.e(exception)
            // Non-HTTP exceptions, cancellation included, reach failure with a null code and a
            // null body.
            failure?.invoke(exception, null, null)
            // Cancellation must keep propagating to the coroutine
            if (exception is CancellationException) {
                throw exception
            }
        } finally {
            // Runs on success, failure and cancellation alike, so isLoading is always cleared.
            state.value = state.value.copy(isLoading = false)
        }
    }
}

@Deprecated("")
fun ViewModel.launch(
    onStart: () -> Unit = { },
    onCompletion: () -> Unit = { },
    onCatch: (Throwable) -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> Unit
) {
    flow<Unit> {
        block()
    }.onStart {
        onStart()
    }.onCompletion {
        onCompletion()
    }.catch { throwable ->
        onCatch(throwable)
        // Cancellation is rethrown after onCatch so the launched coroutine still ends as
        // cancelled.
        if (throwable is CancellationException) {
            throw throwable
        }
    }.launchIn(
        viewModelScope + dispatcher
    )
}

fun ViewModel.launchAndMeasure(
    metricName: String?,
    onStart: () -> Unit = { },
    onCompletion: () -> Unit = { },
    onCatch: (Throwable) -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    analyticsService: AnalyticsService,
    block: suspend () -> Unit
) {
    // The start time is taken before run is called, and the end time is read in onComplete, so the
    // logged span covers start hooks and scheduling.
    val start = System.currentTimeMillis()

    run(viewModelScope + dispatcher) {
        onStart {
            onStart()
        }
        work {
            block()
        }
        onComplete {
            onCompletion()
            // A null metricName is sent as an empty string.
            analyticsService.logExecutionMetrics(metricName.orEmpty(), start, System.currentTimeMillis())
        }
        onError { throwable ->
            onCatch(throwable)
            // After onCatch, cancellation is rethrown rather than treated as handled.
            if (throwable is CancellationException) {
                throw throwable
            }
        }
    }
}
