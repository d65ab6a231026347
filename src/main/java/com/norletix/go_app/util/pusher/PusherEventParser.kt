package com.norletix.go_app.util.pusher

import X9.e

interface PusherEventParser {
    /**
     * Maps one raw event to a GoPusherEvents value.
     */
    fun parse(event: e): GoPusherEvents
}
