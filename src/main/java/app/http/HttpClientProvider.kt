/*
 * Builds a configured Ktor HttpClient for API calls from an AuthSettingsStore. Requests are
 * retried up to three times, follow redirects, use lenient JSON and are logged through
 * ClientLogger. Debuggable builds also install an extra network plugin. Every request gets a
 * default host from the settings, HTTPS, and a fixed set of auth and client headers.
 */
package app.http

import app.build.BuildType
import app.build.BuildTypeHolder
import device.DeviceInfo
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import settings.AuthSettingsStore

class HttpClientProvider {
    fun createClient(
        settings: AuthSettingsStore
    ): HttpClient {

        return HttpClient {
            install(HttpRequestRetry) {
                maxRetries = 3
            }
            followRedirects = true

            // Auth setup is delegated by handing this plugin config to MediaCacheUtil.
            install(Auth) {
                MediaCacheUtil.addTokenProvider(
                    authConfig = this
                )
            }

            install(Zb.b_2.a)

            install(ContentNegotiation) {
                json(
                    Json {
                        // ignoreUnknownKeys lets responses carry fields the models lack, and
                        // encodeDefaults sends properties even when they hold their default
                        // values.
                        ignoreUnknownKeys = true
                        prettyPrint = false
                        isLenient = true
                        encodeDefaults = true
                    }
                )
            }

            install(Logging) {
                // The tag labels every logged line, and the level comes from the same build-type
                // policy that ClientLogger uses for its own output.
                logger = ClientLogger(tag = "GetApiClientModule")
                level = ClientLogger.logLevel()
            }

            if (BuildTypeHolder.currentBuildType == BuildType.DEBUGGABLE) {
                install(DebugNetworkPlugin)
            }

            defaultRequest {
                url {
                    host = settings.baseUrl
                    // Every request goes over HTTPS
                    this@defaultRequest.url {
                        protocol = URLProtocol.HTTPS
                    }
                }

                headers {
                    append(name = "Account-Token", value = settings.accountToken)
                    // Exactly one credential header goes with the account token: Access-Token
                    // under the new scheme, otherwise an Authorization bearer header.
                    if (settings.isUsingNewAuthScheme) {
                        append(name = "Access-Token", value = settings.accessToken)
                    } else {
                        append(name = HttpHeaders.Authorization, value = "Bearer ${settings.bearerToken}")
                    }
                    append(name = "X-Client-Name", value = "go")
                    append(name = "X-Client-Platform", value = DeviceInfo().platformName())
                    append(name = "X-Api-Version", value = "2023-03-01")
                    // Accept-Language takes the code of the app language setting.
                    append(name = HttpHeaders.AcceptLanguage, value = settings.appLanguage.code)
                    append(name = "X-Client-Device-Id", value = settings.installId)
                }

                host = settings.baseUrl
            }
        }
    }
}
