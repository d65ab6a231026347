/*
 * Uploads a protobuf message to the message API as a gzip-compressed HTTP body and returns the
 * response status code. The request metadata becomes query parameters resolved against the base
 * URL, plus an environment header. Proxy settings are applied by ProxyConfigurator before output
 * is enabled. The shared connectTimeout and readTimeout values apply to every later upload.
 * Network failures are logged and give -1, while encoding and URL-building errors propagate to the
 * caller.
 */
package network

import logging.Logger
import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.protobuf.MessageLite
import http.ProxyConfigurator
import app.errors.ErrorReporter
import users.UserToUpload

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.zip.GZIPOutputStream

object MessageUploader {
    /**
     * The time in milliseconds to wait before timing out connecting to the message API.
     */
    var connectTimeout: Int = 30000

    /**
     * The time in milliseconds to wait before timing out reading from the message API.
     */
    var readTimeout: Int = 30000

    /**
     * Represents the HTTP metadata which is transmitted to the message API.
     */
    data class RequestMetadata(val environmentId: String, val userId: String, val identity: String?) {
        /**
         * Only identity is URL-encoded, as UTF-8, and it comes first. environmentId and userId are
         * inserted as they are. For example, identity "a b", environment "7" and user "9" give
         * "?i=a+b&b=android_core&a=7&u=9". Without an identity the result is
         * "?b=android_core&a=7&u=9".
         */
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryString(): String {
            // The is String test acts as a non-null check on the nullable identity.
            return if (identity is String) {
                val encodedIdentity = URLEncoder.encode(identity, "UTF-8")
                "?i=$encodedIdentity&" +
                    "b=android_core" + "&" +
                    "a=$environmentId" + "&" +
                    "u=$userId"
            } else {
                "?b=android_core&" +
                    "a=$environmentId&" +
                    "u=$userId"
            }
        }

        companion object {
            fun fromUserToUpload(userToUpload: UserToUpload): RequestMetadata =
                RequestMetadata(userToUpload.environmentId, userToUpload.userId, userToUpload.identity)
        }
    }

    /**
     * Sends a message to the message API.
     *
     * @return The HTTP status code of the response from the server, or -1 if none was received
     */
    @Throws(UnsupportedEncodingException::class, MalformedURLException::class)
    fun uploadMessage(baseUrl: URL, message: MessageLite, requestMetadata: RequestMetadata): Int {
        // When ErrorReporter reports disabled, this returns -1 before any logging or connecting,
        // the same value as when no response arrives.
        if (ErrorReporter.isDisabled()) return -1
        Logger.debug { "Attempting to upload message: $message" }

        // This runs outside the try, so a MalformedURLException here reaches the caller instead of
        // being logged.
        val url = URL(baseUrl, requestMetadata.buildQueryString())

        var status = -1
        try {
            val connection = FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance(url.openConnection())) as HttpURLConnection
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.instanceFollowRedirects = true

            connection.setRequestProperty("Content-Type", "application/octet-stream")
            // This header declares the gzip encoding that the body stream below produces.
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty("X-Heap-Env-Id", requestMetadata.environmentId)
            ProxyConfigurator.configure(connection)

            // Enabling output allows a request body, which makes HttpURLConnection default to
            // POST.
            connection.doOutput = true

            try {
                // The use block closes the gzip stream, which writes its trailer and closes the
                // request body before responseCode is read.
                GZIPOutputStream(connection.outputStream).use { outputStream ->
                    outputStream.write(message.toByteArray())
                }
                status = connection.responseCode
            } finally {
                // The connection is disconnected even when writing the body or reading the status
                // throws.
                connection.disconnect()
            }
        } catch (e: IOException) {
            // A caught IOException leaves status at -1, which is what gets logged and returned
            // below.
            Logger.error("Nimbus failed to upload message to API at $url with exception.", throwable = e)
            Logger.warn(
                "A network error occurred while uploading data. Nimbus will try again later."
            )
        }

        // This runs on success and failure alike, so a failed upload logs a response code of -1.
        Logger.info("Message upload completed with response code: $status")
        return status
    }

}
