/*
 * Merges two or three LiveData streams of NetworkState into one MediatorLiveData. Whenever any
 * source emits, the output is recomputed from the latest value of every source. Each variant
 * exists as a receiver extension and as a plain function with the same logic. The two-source forms
 * let callers build the loading, success and error states, while the three-source forms emit a
 * bare Loading themselves and call back only on success. Nothing is emitted until some source
 * changes, and sources are only followed while the mediator has active observers.
 */
package com.norletix.go_app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norletix.go_app.globals.NetworkState

fun <T, A, B> LiveData<NetworkState<A>>.combineAndComputeNetworkState(
    other: LiveData<NetworkState<B>>,
    onLoading: (a: NetworkState<A>?, b: NetworkState<B>?) -> NetworkState.Loading<T>,
    onSuccess: (a: NetworkState<A>, b: NetworkState<B>) -> NetworkState.Success<T>,
    onError: (a: NetworkState<A>?, b: NetworkState<B>?) -> NetworkState.Error<T>,
): MediatorLiveData<NetworkState<T>> {
    val data = MediatorLiveData<NetworkState<T>>()

    val update = {
        val a = this.value
        val b = other.value

        if (a is NetworkState.Loading<*> || b is NetworkState.Loading<*>) {
            data.value = onLoading(a, b)
        }

        if (a is NetworkState.Error<*> || b is NetworkState.Error<*>) {
            data.value = onError(a, b)
        }

        if (a is NetworkState.Success<*> && b is NetworkState.Success<*>) {
            data.value = onSuccess(a, b)
        }
    }

    // Both sources feed the same update, so whichever one changes, the state is rebuilt from both
    // current values.
    data.addSource(this) { update() }
    data.addSource(other) { update() }

    return data
}

fun <T, A, B, C> LiveData<NetworkState<A>>.combineAndComputeNetworkState(
    secondSource: LiveData<NetworkState<B>>,
    thirdSource: LiveData<NetworkState<C>>,
    onSuccess: (a: NetworkState<A>, b: NetworkState<B>, c: NetworkState<C>) -> NetworkState.Success<T>,
): MediatorLiveData<NetworkState<T>> {
    val data = MediatorLiveData<NetworkState<T>>()

    // Only Loading and all-Success are mapped here; any other mix, such as one source in Error,
    // leaves the previous value in place.
    val update = {
        val a = this.value
        val b = secondSource.value
        val c = thirdSource.value

        if (
            a is NetworkState.Loading<*> ||
            b is NetworkState.Loading<*> ||
            c is NetworkState.Loading<*>
        ) {
            // This Loading carries no data and is built here rather than by a caller callback.
            data.value = NetworkState.Loading()
        }

        if (
            a is NetworkState.Success<*> &&
            b is NetworkState.Success<*> &&
            c is NetworkState.Success<*>
        ) {
            data.value = onSuccess(a, b, c)
        }
    }

    data.addSource(this) { update() }
    data.addSource(secondSource) { update() }
    data.addSource(thirdSource) { update() }

    return data
}

/**
 * Plain-function form of the two-source combination above: loading, success and error are applied
 * the same way, each given the latest state of both sources (null until a source has emitted).
 * (Its JVM name differs from the receiver form's, whose signature it would otherwise share.)
 */
@JvmName("combineAndComputeNetworkStateOf2")
fun <T, A, B> combineAndComputeNetworkState(
    operationLiveData1: LiveData<NetworkState<A>>,
    operationLiveData2: LiveData<NetworkState<B>>,
    loading: (NetworkState<A>?, NetworkState<B>?) -> NetworkState<T>,
    success: (NetworkState<A>?, NetworkState<B>?) -> NetworkState<T>,
    error: (NetworkState<A>?, NetworkState<B>?) -> NetworkState<T>,
): MediatorLiveData<NetworkState<T>> {
    val data = MediatorLiveData<NetworkState<T>>()

    val update = {
        val a = operationLiveData1.value
        val b = operationLiveData2.value

        if (a is NetworkState.Loading<*> || b is NetworkState.Loading<*>) {
            data.value = loading(a, b)
        }

        if (a is NetworkState.Error<*> || b is NetworkState.Error<*>) {
            data.value = error(a, b)
        }

        if (a is NetworkState.Success<*> && b is NetworkState.Success<*>) {
            data.value = success(a, b)
        }
    }

    data.addSource(operationLiveData1) { update() }
    data.addSource(operationLiveData2) { update() }

    return data
}

/**
 * Plain-function form of the three-source combination above: Loading while any source loads, and
 * onSuccess once all three have succeeded.
 */
@JvmName("combineAndComputeNetworkStateOf3")
fun <T, A, B, C> combineAndComputeNetworkState(
    firstSource: LiveData<NetworkState<A>>,
    secondSource: LiveData<NetworkState<B>>,
    thirdSource: LiveData<NetworkState<C>>,
    onSuccess: (NetworkState<A>?, NetworkState<B>?, NetworkState<C>?) -> NetworkState<T>,
): MediatorLiveData<NetworkState<T>> {
    val data = MediatorLiveData<NetworkState<T>>()

    // As in the receiver form, a source in Error or still unset matches neither check below, so
    // the output keeps its previous value.
    val update = {
        val a = firstSource.value
        val b = secondSource.value
        val c = thirdSource.value

        if (
            a is NetworkState.Loading<*> ||
            b is NetworkState.Loading<*> ||
            c is NetworkState.Loading<*>
        ) {
            data.value = NetworkState.Loading()
        }

        if (
            a is NetworkState.Success<*> &&
            b is NetworkState.Success<*> &&
            c is NetworkState.Success<*>
        ) {
            data.value = onSuccess(a, b, c)
        }
    }

    data.addSource(firstSource) { update() }
    data.addSource(secondSource) { update() }
    data.addSource(thirdSource) { update() }

    return data
}
