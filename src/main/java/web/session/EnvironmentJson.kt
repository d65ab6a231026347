package web.session

import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.net.URLEncoder

/**
 * Appends [environment]'s attributes as a URL-encoded JSON string.
 * @param environment The environment to append.
 * @return the builder
 */
internal fun StringBuilder.appendEnvironment(environment: EnvironmentState): StringBuilder {
    // The quotes and commas between fields are already percent-encoded, to match the URL-encoded
    // values from appendEscaped.
    return this
        .append("{")
        .appendJsonField("sessionId", environment.activeSession.id).append("%2C")
        .appendJsonField("userId", environment.userId).append("%2C").let {
            if (environment.hasIdentity()) {
                it.appendJsonField("identity", environment.identity)
            } else {
                // Written as an unquoted JSON null whenever the environment has no identity.
                it.appendJsonField("identity", null)
            }
        }
        .append("}")
}

/**
 * Appends [s] with JSON string escaping applied and then URL-encoded.
 * @param s The string to encode.
 * @return the builder
 */
internal fun StringBuilder.appendEscaped(s: String): StringBuilder = append(
    s
        .replace("\\", "\\\\")
        .replace("\t", "\\t")
        .replace("\b", "\\b")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("'", "\\u0027")
        .replace("\"", "\\\"")
        // URL-encode the escaped string, with spaces written as %20.
        .let { URLEncoder.encode(it, "UTF-8") }
        .replace("+", "%20")
)

/**
 * Appends [value] as an escaped JSON string, prepending it with [key].
 * @param key The JSON key.
 * @param value The JSON value.
 * @return the builder
 */
internal fun StringBuilder.appendJsonField(key: String, value: String?): StringBuilder = value?.let {
    // For example, ("k", "v") appends %22k%22:%22v%22, and a null value appends %22k%22:null.
    this
        .append("%22${key}%22:%22")
        .appendEscaped(value)
        .append("%22")
} ?: this.append("%22${key}%22:null")
