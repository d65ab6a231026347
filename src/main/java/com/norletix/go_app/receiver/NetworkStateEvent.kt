/*
 * Immutable value saying whether the network is currently connected.
 */
package com.norletix.go_app.receiver

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class NetworkStateEvent(val isConnected: Boolean)
