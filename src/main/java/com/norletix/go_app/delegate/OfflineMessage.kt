/*
 * Exposes a screen's offline state and a way to recheck the connection.
 */
package com.norletix.go_app.delegate

import androidx.lifecycle.LiveData

interface OfflineMessage {
    val isOffline: LiveData<Boolean>
    fun retryConnection()
}
