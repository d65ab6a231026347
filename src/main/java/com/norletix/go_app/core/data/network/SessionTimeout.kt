/*
 * Posts the SessionTimeoutEvent singleton to the default EventBus for registered subscribers.
 */
package com.norletix.go_app.core.data.network

import org.greenrobot.eventbus.EventBus

fun fireSessionTimeoutEvent() = SessionTimeoutEvent.let { sessionTimeoutEvent -> EventBus.getDefault().post(sessionTimeoutEvent) }
