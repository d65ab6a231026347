package app.deeplink.url

import app.deeplink.RecordAction
import app.deeplink.RecordType
import java.net.URI
import java.net.URLDecoder

/**
 * A deep link taken apart. Two forms are read:
 * - `alvivio://[accountToken/]<type>[/<id>][/<action>][/<more segments>]` and
 * - the legacy `alvivio://<type>?vehicleId=7` (ids as query values).
 *
 * [id] is the record id (-1 when the link names none), [segments] the path segments after the
 * record id and action, and [ids] the other ids the link carries: numeric extra segments first,
 * then the values of `...Id` / `..._id` query parameters in their order. The action comes from the
 * path or from an `action` query parameter; a link with neither opens the record (Default).
 */
data class UrlParts(
    val url: String,
    val recordType: RecordType,
    val accountToken: String?,
    val id: Long,
    val action: RecordAction,
    val segments: List<String>,
    val ids: List<String>,
) {
    companion object {
        fun parse(url: String): UrlParts {
            val uri = runCatching { URI(url.trim()) }.getOrNull()
            val pathSegments = buildList {
                // With a custom scheme the first segment is read as the URI's host.
                uri?.host?.takeIf { it.isNotEmpty() && uri.scheme != "https" && uri.scheme != "http" }?.let { add(it) }
                uri?.rawPath?.split('/')?.filter { it.isNotEmpty() }?.forEach { add(decode(it)) }
            }
            val query = parseQuery(uri?.rawQuery)

            // The record type is the first segment that names one; a segment before it is the
            // account token.
            val typeIndex = pathSegments.indexOfFirst { RecordType.forType(it) != RecordType.Unknown }
            val recordType = if (typeIndex >= 0) RecordType.forType(pathSegments[typeIndex]) else RecordType.Unknown
            val accountToken = query["account_token"] ?: query["accountToken"]
                ?: if (typeIndex > 0) pathSegments[typeIndex - 1] else null

            val rest = if (typeIndex >= 0) pathSegments.drop(typeIndex + 1).toMutableList() else mutableListOf()
            val id = query["id"]?.toLongOrNull()
                ?: rest.firstOrNull()?.toLongOrNull()?.also { rest.removeAt(0) }
                ?: -1L
            val pathAction = rest.firstOrNull()?.takeIf { it.toLongOrNull() == null }?.also { rest.removeAt(0) }
            val action = RecordAction.fromType(query["action"] ?: pathAction ?: "")

            val queryIds = query.filterKeys { it.endsWith("Id") || it.endsWith("_id") }.values
            val ids = rest.filter { it.toLongOrNull() != null } + queryIds

            return UrlParts(url, recordType, accountToken, id, action, rest, ids)
        }

        private fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")

        private fun parseQuery(rawQuery: String?): Map<String, String> =
            rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate { pair ->
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                decode(key) to decode(value)
            } ?: emptyMap()
    }
}
