/*
 * Declares a memberless singleton object whose single shared instance carries no data.
 */
package com.norletix.go_app

object AppInitializedEvent
