package app.http

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.request.HttpRequestBuilder

// Marks the request so the Auth plugin does not handle it
fun HttpRequestBuilder.skipAuth() {
    attributes.put(Auth.AuthCircuitBreaker, Unit)
}

/**
 * Each call registers one more provider instance.
 */
fun Auth.addTokenProvider() {
    providers.add(StatefulTokenAuthProvider())
}
