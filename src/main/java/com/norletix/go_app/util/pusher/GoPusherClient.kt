package com.norletix.go_app.util.pusher

import W9.b_2
import W9.c
import X9.e
import android.content.Context
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.session.services.SessionService

open class GoPusherClient(
    context: Context,
    val eventTypes: List<PusherEventTypes> = emptyList()
) : PusherClient, PusherEventParser by DefaultPusherEventParser() {

    private val sessionService = SessionService(context)
    override var onPusherEvent: (GoPusherEvents) -> Unit = {}
    private var pusher: b_2
    /**
     * Fixed per account when the client is built; a later account change needs a new client.
     */
    private var channelName = "account-${sessionService.getAccount().id}"
    private var hasSubscribed = false

    init {
        val totalOptions = c().apply {
            i(Environment.getInstance(context).pusherCluster)
        }
        pusher = b_2(Environment.getInstance(context).pusherKey, totalOptions)
    }

    override fun registerPusher() {
        pusher.b()
        // Binds handlers only once, so repeated registerPusher calls add no duplicate callbacks.
        if (!hasSubscribed) {
            // Each enum name is the bound event name. onPusherEvent is read at delivery, so later
            // reassignment applies.
            eventTypes.forEach { PusherEventType ->
                pusher
                    .f(channelName)
                    .g(PusherEventType.name) { event: e ->
                        onPusherEvent.invoke(parse(event))
                    }
            }
        }
        hasSubscribed = true
    }

    override fun unregisterPusher() {
        pusher.h(channelName)
        pusher.d()
        // Reset, so the next registerPusher binds the handlers again.
        hasSubscribed = false
    }
}
