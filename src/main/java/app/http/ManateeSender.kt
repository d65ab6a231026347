/*
 * Posts an optional PayloadDto as JSON over plain HTTP to the payload path on localhost port 8080.
 * Each call to enqueue builds its own client through createClient, assembles a POST request by
 * hand and runs it through an HttpStatement. The client is closed in a finally block whether or
 * not the call succeeds. Any exception, including a non-2xx response that expectSuccess turns into
 * a throw, is caught and printed, so callers never see a failure.
 */
package app.http

import com.norletix.fleetiomultiplatform.core.api.PayloadDto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.client.utils.EmptyContent
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

object ManateeSender {
    private fun createClient(): HttpClient {
        val client = HttpClient {
            expectSuccess = true // non-2xx responses throw
            install(ContentNegotiation) {
                // Unknown keys in responses are ignored and properties left at their default
                // values are omitted from the encoded payload.
                json(Json {
                    ignoreUnknownKeys = true
                    encodeDefaults = false
                    isLenient = true
                    coerceInputValues = true
                })
            }
            defaultRequest {
                url {

                    host = "localhost"
                    // resolves to the default request's url block
                    url {
                        protocol = URLProtocol.HTTP
                    }

                    port = 8080

                    path("payload")
                }
            }
        }
        return client
    }


    @OptIn(InternalAPI::class)
    suspend fun enqueue(payloadDto: PayloadDto?) {
        try {

            // A new client is made per call, so no connection or state carries over between calls.
            val client = createClient()

            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post

            builder.contentType(ContentType.Application.Json)
            // A null payload falls through to the else branch and is posted with an empty body.
            if (payloadDto is PayloadDto) {
                builder.body = payloadDto
                builder.bodyType = typeInfo<PayloadDto>()
            } else {
                builder.body = EmptyContent
                builder.bodyType = typeInfo<PayloadDto>()
            }

            val executor = HttpStatement(builder, client)
            val response = try {
                executor.execute()
            } finally {
                // Closing in finally frees the client even when execute throws, and the exception
                // still reaches the outer catch.
                client.close()
            }

        } catch (e: Exception) {
            println("MANATEE EX: $e")
        }
    }
}
