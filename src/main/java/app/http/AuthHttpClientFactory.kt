/*
 * Builds a Ktor HttpClient for the auth API from AuthSettings, with JSON content negotiation,
 * logging and default request settings applied in a single configuration pass.
 */
package app.http

import device.DeviceInfo
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import settings.AuthSettings

internal class AuthHttpClientFactory {
    /**
     * Each call builds a separate client from the given settings.
     */
    fun createClient(settings: AuthSettings): HttpClient = HttpClient {
        configure(settings)
    }

    private fun HttpClientConfig<*>.configure(settings: AuthSettings) {
        install(ContentNegotiation) {
            json(
                Json {
                    // Response fields with no matching property are skipped instead of failing
                    // decoding.
                    ignoreUnknownKeys = true
                    // Only declared serial names match JSON keys, so alternative names are never
                    // consulted.
                    useAlternativeNames = false
                },
            )
        }
        install(Logging) {
            logger = ClientLogger("AuthApiClientModule")
            // The level comes from ClientLogger.logLevel() when the client is configured.
            level = ClientLogger.logLevel()
        }
        // Every request carries the client identification headers and the base URL.
        defaultRequest {
            headers {
                append("X-Client-Name", "go")
                append("X-Client-Platform", DeviceInfo().platformName())
                append("X-Client-Device-Id", settings.installId)
            }
            url(settings.baseUrl)
        }
    }
}
