/*
 * Process-wide singleton with one mutable flag, false until some caller sets it.
 */
package com.norletix.go.common.featureflag

object RemoteConfigState {
    var isInitialized = false
}
