package com.norletix.go.common.network.retrofit

/**
 * An event that gets fired on our event bus when the user's session expires (typically it expires when a request gets
 * a 401 error).
 */
object SessionExpiredEvent
