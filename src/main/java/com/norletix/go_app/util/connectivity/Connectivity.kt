/*
 * Contract for asking whether the device currently counts as connected.
 */
package com.norletix.go_app.util.connectivity

interface Connectivity {
    fun isConnected(): Boolean
}
