/*
 * Immutable data event carrying the single account it refers to.
 */
package com.norletix.go.common.event_bus_events

import com.norletix.go.common.model.Account

data class LoadShortcutsEvent(val account: Account)
