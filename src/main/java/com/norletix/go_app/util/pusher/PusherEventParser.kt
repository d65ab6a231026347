/*
 * Converts one raw Pusher event into a GoPusherEvents value.
 */
package com.norletix.go_app.util.pusher

import com.pusher.client.channel.PusherEvent

interface PusherEventParser {
    fun parse(event: PusherEvent): GoPusherEvents
}
