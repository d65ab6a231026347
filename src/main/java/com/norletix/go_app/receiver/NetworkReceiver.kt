package com.norletix.go_app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norletix.go_app.event_bus_events.UpdateBannerConnected
import com.norletix.go_app.services.NetworkService
import org.greenrobot.eventbus.EventBus

/**
 * Registered by BaseActivity for connectivity changes: on each one it reads whether the device is
 * online and posts it on the default EventBus, as NetworkStateEvent (screens that reload when the
 * connection comes back) and UpdateBannerConnected (the offline banner).
 */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val connected = NetworkService(context).hasConnection()
        EventBus.getDefault().post(NetworkStateEvent(connected))
        EventBus.getDefault().post(UpdateBannerConnected(connected))
    }
}
