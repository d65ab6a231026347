/*
 * A Ktor client plugin that records each exchange. A request-pipeline interceptor stores a start
 * time per URL in pendingRequests. A ResponseObserver later reads the request and response bodies
 * as text, copies both header sets, and takes and removes the start time. It then passes a
 * PayloadDto with Base64 bodies to ManateeSender.enqueue. install registers both hooks, so the
 * time is normally stored before the response arrives; if it is missing, the receive time is used
 * instead. Any failure while building the record is printed and swallowed.
 */
package app.http

import com.norletix.fleetiomultiplatform.core.api.PayloadDto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.util.InternalAPI
import io.ktor.util.encodeBase64
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.concurrent.ConcurrentHashMap

internal class ManateePlugin private constructor() {
    /**
     * Start time keyed by the full URL string, which must match exactly between the interceptor
     * and the observer; the concurrent map is shared by both hooks.
     */
    val pendingRequests: MutableMap<String, Instant> = ConcurrentHashMap()

    companion object : HttpClientPlugin<PluginConfig, ManateePlugin> {
        override val key: AttributeKey<ManateePlugin> = AttributeKey("Manatee")

        override fun prepare(block: PluginConfig.() -> Unit): ManateePlugin {
            PluginConfig().apply(block)

            return ManateePlugin()
        }

        override fun install(plugin: ManateePlugin, scope: HttpClient) {
            plugin.interceptRequests(scope)
            plugin.observeResponses(scope)
        }
    }

    private suspend fun readRequestBody(
        contentStringBuilder: StringBuilder,
        content: OutgoingContent
    ): OutgoingContent {
        val contentType = content.contentType
        // Falls back to UTF-8 when there is no content type or it has no charset parameter.
        val charset = contentType?.charset() ?: Charsets.UTF_8

        // With autoFlush off, written bytes are buffered; readRemaining completes only once
        // observe() or the copy closes the channel.
        val channel = ByteChannel(autoFlush = false)

        // The body copy is read in the background while observe() feeds it.
        val readJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                contentStringBuilder.append(
                    channel
                        .readRemaining()
                        .readText(charset)
                )
            } catch (ex: Throwable) {
                // A read or decode failure leaves this placeholder instead of failing the
                // observer.
                contentStringBuilder.append("[request body omitted]")
            }

            // The trailing newline is removed again by the trim on the caller's side.
            contentStringBuilder.append('\n')
        }
        readJob.invokeOnCompletion {}

        val observed = observe(content, channel)
        // Drain the observed copy so the background copy can finish and close the channel.
        (observed as? OutgoingContent.ReadChannelContent)?.readFrom()?.discard(Long.MAX_VALUE)
        // join makes sure the builder is complete before the caller turns it into a string.
        readJob.join()
        return observed
    }

    private suspend fun readResponseBody(
        contentBuilder: StringBuilder,
        contentType: ContentType?,
        content: ByteReadChannel
    ) {
        // Same charset rule as for the request body: a missing type or charset means UTF-8.
        val charset = contentType?.charset() ?: Charsets.UTF_8

        try {
            contentBuilder.append(
                content
                    .readRemaining()
                    .readText(charset)
            )
        } catch (ex: Throwable) {
            // On failure the logged response body becomes "{}" rather than empty.
            contentBuilder.append("{}")
        }
    }

    private fun interceptRequests(client: HttpClient) {
        client.requestPipeline.intercept(HttpRequestPipeline.State) {
            val request = context
            // Runs in the State phase, before the request is sent, so the stored instant marks
            // when the request started.
            pendingRequests[request.url.toString()] = Clock.System.now()
        }
    }

    @OptIn(InternalAPI::class)
    private fun observeResponses(client: HttpClient) {
        ResponseObserver
            .Plugin
            .install(
                ResponseObserver({ response ->
                    try {
                        val request = response.request
                        val requestBodyBuilder = StringBuilder()

                        readRequestBody(requestBodyBuilder, request.content)

                        val contentStringBuilder = StringBuilder()

                        readResponseBody(contentStringBuilder, response.contentType(), response.content)

                        // trim drops readRequestBody's newline; the sizes below count UTF-16 chars
                        // of the trimmed text, so a body "é" gives 1 although it is two UTF-8
                        // bytes.
                        val requestBody = requestBodyBuilder.toString().trim()
                        val responseBody = contentStringBuilder.toString().trim()

                        val reqHeaders = mutableMapOf<String, String>()
                        // A multi-valued header is stored as its list's toString, e.g. values a
                        // and b become "[a, b]".
                        request.headers.forEach { key, value ->
                            reqHeaders[key] = value.toString()
                        }

                        val respHeaders = mutableMapOf<String, String>()
                        response.headers.forEach { key, value ->
                            respHeaders[key] = value.toString()
                        }

                        // With no stored start, timestamp and received are both roughly now.
                        val timing = pendingRequests[request.url.toString()] ?: Clock.System.now()
                        // Removing the entry keeps the map from growing with every finished
                        // request.
                        pendingRequests.remove(request.url.toString())

                        // apply makes url, method and headers below refer to the request.
                        request.apply {
                            ManateeSender.enqueue(
                                PayloadDto(
                                    url = url.toString(),
                                    method = method.value,
                                    headers = reqHeaders,
                                    body = requestBody.encodeBase64(),
                                    body_size = requestBody.length.toLong(),
                                    response_body = responseBody.encodeBase64(),
                                    response_body_size = responseBody.length.toLong(),
                                    response_headers = respHeaders,
                                    timestamp = timing.toEpochMilliseconds(),
                                    received = Clock.System.now().toEpochMilliseconds()
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        // Errors are printed and not rethrown.
                        println("MANATEE ERROR: $e")
                    }
                }),
                client
            )
    }

    /**
     * Has no settings; it only supplies the config type that HttpClientPlugin requires.
     */
    class PluginConfig
}
