/*
 * Holds offline state in LiveData, set from connectivity at creation and refreshed only when
 * retryConnection is called.
 */
package com.norletix.go_app.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.global.utils.connectivity.Connectivity

class OfflineMessageDelegate(private val connectivity: Connectivity) : OfflineMessage {
    private val _isOffline = MutableLiveData(!connectivity.isConnected())
    override val isOffline: LiveData<Boolean> = _isOffline

    override fun retryConnection() {
        // postValue lets this check be called from any thread.
        _isOffline.postValue(!connectivity.isConnected())
    }
}
