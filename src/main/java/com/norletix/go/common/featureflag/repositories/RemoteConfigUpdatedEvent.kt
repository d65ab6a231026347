/*
 * Declares a singleton object with no members, so its only use is as a single shared value.
 */
package com.norletix.go.common.featureflag.repositories

object RemoteConfigUpdatedEvent
