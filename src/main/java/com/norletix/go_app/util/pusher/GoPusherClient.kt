/*
 * Builds a Pusher connection from the environment's cluster and key. On registration it subscribes
 * to the signed-in account's channel. It binds each listed event type there, and each event
 * received is parsed and passed to onPusherEvent. hasSubscribed stops a repeated registration from
 * subscribing again.
 */
package com.norletix.go_app.util.pusher

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PusherEvent
import android.content.Context
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.session.services.SessionService

open class GoPusherClient(
    context: Context,
    val eventTypes: List<PusherEventTypes> = emptyList()
) : PusherClient, PusherEventParser by DefaultPusherEventParser() {

    private val sessionService = SessionService(context)
    override var onPusherEvent: (GoPusherEvents) -> Unit = {}
    private var pusher: Pusher
    /**
     * The name is fixed when the client is built, so account id 42 gives "account-42".
     */
    private var channelName = "account-${sessionService.getAccount().id}"
    private var hasSubscribed = false

    init {
        val totalOptions = PusherOptions().apply {
            setCluster(Environment.getInstance(context).pusherCluster)
        }
        pusher = Pusher(Environment.getInstance(context).pusherKey, totalOptions)
    }

    override fun registerPusher() {
        pusher.connect()
        if (!hasSubscribed && eventTypes.isNotEmpty()) {
            val channel = pusher.subscribe(channelName)
            eventTypes.forEach { PusherEventType ->
                channel
                    .bind(PusherEventType.name) { event: PusherEvent ->
                        onPusherEvent.invoke(parse(event))
                    }
            }
        }
        hasSubscribed = true
    }

    override fun unregisterPusher() {
        // The flag is cleared after leaving the channel, so the next registerPusher subscribes and
        // binds again.
        pusher.unsubscribe(channelName)
        pusher.disconnect()
        hasSubscribed = false
    }
}
