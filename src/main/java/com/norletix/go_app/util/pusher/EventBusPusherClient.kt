/*
 * Connects to Pusher with the environment's cluster and key, subscribes to a channel for the
 * session's account, and reposts each bound event on the default EventBus after parsing it through
 * the delegated DefaultPusherEventParser. channelName is the state shared by registration and
 * unregistration, so unregisterPusher only unsubscribes what registerPusher subscribed.
 */
package com.norletix.go_app.util.pusher

import android.content.Context
import com.norletix.go_app.Environment
import com.norletix.go.common.session.services.SessionService
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import org.greenrobot.eventbus.EventBus

open class EventBusPusherClient(context: Context, val eventTypes: List<PusherEventTypes> = listOf())
    : PusherClient, PusherEventParser by DefaultPusherEventParser() {

    override var onPusherEvent: (GoPusherEvents) -> Unit = { }

    private val sessionService: SessionService = SessionService(context)
    private var pusher: Pusher
    private var channelName: String? = null

    init {
        val options = PusherOptions()
        options.setCluster(Environment.getInstance(context).pusherCluster)
        pusher = Pusher(Environment.getInstance(context).pusherKey, options)
    }

    override fun registerPusher() {
        pusher.connect()

        // With no event types the connection still opens but no channel is subscribed, so
        // channelName stays null and unregistering only disconnects.
        if (eventTypes.isEmpty()) return
        val name = "account-${sessionService.account.id}"
        channelName = name
        val channel = pusher.subscribe(name)
        eventTypes.forEach { eventType ->
            channel.bind(eventType.name) { event ->
                post(parse(event))
            }
        }
    }

    private fun post(busEvent: Any) {
        EventBus.getDefault().post(busEvent)
    }

    override fun unregisterPusher() {
        channelName?.let { pusher.unsubscribe(it) }
        channelName = null
        pusher.disconnect()
    }

}
