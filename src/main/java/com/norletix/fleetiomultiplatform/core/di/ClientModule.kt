/*
 * Provides two named Ktor HttpClient singletons through Koin, each built on first resolution from
 * the NorletixSettings obtained after including settingsModule. Both clients use typed resources,
 * lenient JSON decoding and full logging, and resolve request paths against settings.baseUrl. The
 * GET client attaches the account and access tokens as default headers and masks them in its
 * printed log; the POST client sends those header names with empty values and logs through Ktor's
 * default logger.
 */
package com.norletix.fleetiomultiplatform.core.di

import com.norletix.fleetiomultiplatform.core.settings.NorletixSettings
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.headers
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both singles share the HttpClient type, so callers must pick one with named(HttpGetModuleName)
 * or named(HttpPostModuleName).
 */
const val HttpGetModuleName = "GET"
const val HttpPostModuleName = "POST"

val clientModule = module {
    single<HttpClient>(named(HttpGetModuleName)) {
        this@module.includes(settingsModule)
        val settings = get<NorletixSettings>()
        HttpClient {
            install(Resources)
            install(ContentNegotiation) {
                json(Json {
                    // Response fields that the target class lacks are skipped instead of failing
                    // decoding.
                    ignoreUnknownKeys = true
                    useAlternativeNames = false
                })
            }
            install(Logging) {
                logger = object: Logger {
                    override fun log(message: String) {
                        println("HTTP Client\t$message")
                    }
                }
                // ALL logs headers and bodies, which is why the sanitizer below hides the
                // credential headers.
                level = LogLevel.ALL
                // Keep credentials out of the request log
                sanitizeHeader { header -> header == "Account-Token" || header == "Authorization" }
            }
            defaultRequest {
                headers {
                    append("Account-Token", settings.accountToken)
                    append("Authorization", settings.accessToken)
                }
                // Relative resource paths resolve against this base URL.
                url(settings.baseUrl)
            }
        }
    }

    single<HttpClient>(named(HttpPostModuleName)) {
        this@module.includes(settingsModule)
        val settings = get<NorletixSettings>()
        HttpClient {
            install(Resources)
            install(ContentNegotiation) {
                json(Json {
                    ignoreUnknownKeys = true
                    useAlternativeNames = false
                })
            }
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.ALL
            }
            defaultRequest {
                headers {
                    // The header names are present, but their values are empty strings here rather
                    // than values from settings.
                    append("Account-Token", "")
                    append("Authorization", "")
                }
                url(settings.baseUrl)
            }
        }
    }
}
