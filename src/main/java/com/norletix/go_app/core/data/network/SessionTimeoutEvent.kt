/*
 * Stateless singleton posted by fireSessionTimeoutEvent; subscribers match on its type alone.
 */
package com.norletix.go_app.core.data.network

object SessionTimeoutEvent
