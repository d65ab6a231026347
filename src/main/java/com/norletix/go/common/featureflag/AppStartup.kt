/*
 * Holds one process-wide mutable flag, false until a caller sets it.
 */
package com.norletix.go.common.featureflag

object AppStartup {
    var isInitialized = false
}
