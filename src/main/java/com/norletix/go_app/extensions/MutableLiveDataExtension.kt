package com.norletix.go_app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Re-emits the current value so that observers are notified again.
 */
fun <T> MutableLiveData<T>.trigger() {
    // Main thread only. setValue notifies observers even when the value is unchanged.
    value = value
}

/**
 * Re-posts the current value from a background thread so that observers are notified again.
 */
fun <T> MutableLiveData<T>.triggerBackground() {
    postValue(value)
}
