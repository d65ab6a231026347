/*
 * Calls registerPusher on resume and unregisterPusher on pause, matching the connection to the
 * screen's resumed period.
 */
package com.norletix.go_app.util.pusher

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.norletix.go.common.ui.compose.OnLifecycleEvent

@Composable
fun AddPusherToLifecycle(client: PusherClient) {
    OnLifecycleEvent(
        doOnEvent = Lifecycle.Event.ON_RESUME
    ) { client.registerPusher() }
    OnLifecycleEvent(
        doOnEvent = Lifecycle.Event.ON_PAUSE
    ) {
        client.unregisterPusher()
    }
}
