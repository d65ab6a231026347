package com.norletix.go_app.extensions

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// True when a server answers a HEAD request at this URL within the timeout (any HTTP status
// counts as an answer); false when it cannot be reached.
suspend fun URL.isReachable(timeoutMillis: Int = 5000): Boolean = withContext(Dispatchers.IO) {
    runCatching {
        val connection = openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "HEAD"
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            connection.responseCode > 0
        } finally {
            connection.disconnect()
        }
    }.getOrDefault(false)
}
