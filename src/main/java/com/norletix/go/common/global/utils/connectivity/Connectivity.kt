/*
 * Declares a single check for whether a network connection is available.
 */
package com.norletix.go.common.global.utils.connectivity

interface Connectivity {
  fun isConnected(): Boolean
}
