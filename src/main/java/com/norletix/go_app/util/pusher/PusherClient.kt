package com.norletix.go_app.util.pusher

/**
 * Implement this class in your view model to subscribe to Pusher events.
 *
 * Make sure to subscribe and unsubscribe with the lifecycle of the screen.
 *
 * For lifecycle events, add the following to observe when the app should receive events.
 * `AddPusherToLifecycle(client)`
 */
interface PusherClient {

    /**
     * Implement how you want your events to be handled.
     *
     * ### Note:
     * By default, the `onPusherEvent` will receive the [GoPusherEvents] produced by the default
     * parsing implementation.
     */
    var onPusherEvent: (GoPusherEvents) -> Unit

    /**
     * Called on every resume by AddPusherToLifecycle.
     */
    fun registerPusher()
    /**
     * Called on every pause; pairs with registerPusher.
     */
    fun unregisterPusher()
}
