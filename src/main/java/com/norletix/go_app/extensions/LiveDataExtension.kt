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

    // Runs whenever either source emits. Values not emitted yet are null and match no branch.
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

    // Sources are only observed while the mediator itself has an active observer.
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

    // An Error from any source matches no branch, so the previous value is kept.
    val update = {
        val a = this.value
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

    data.addSource(this) { update() }
    data.addSource(secondSource) { update() }
    data.addSource(thirdSource) { update() }

    return data
}
