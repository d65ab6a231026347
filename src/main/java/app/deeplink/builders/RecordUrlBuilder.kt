package app.deeplink.builders

import app.auth.SessionInfo
import app.auth.SessionInfoImpl
import app.deeplink.RecordType
import app.deeplink.url.UrlPrefix

/**
 * Builds legacy web URLs for records.
 */
internal class RecordUrlBuilder(
    private val accountProvider: SessionInfo = SessionInfoImpl(),
) {
    /**
     * Builds the legacy web URL for the given [recordType] and [recordId]. Equipment records are
     * addressed by `equipmentId`, all others by `vehicleId`.
     */
    fun buildUrl(
        recordType: RecordType,
        recordId: Long,
    ): String {
        // Every type other than Equipment falls back to vehicleId, including unrelated record
        // types.
        val param = if (recordType == RecordType.Equipment) "equipmentId" else "vehicleId"
        // For example, Equipment with id 7 gives "<pluralName>?equipmentId=7". A Long needs no
        // query encoding.
        val url = "${recordType.plural}?$param=$recordId"
        // The legacy prefix is prepended as is, with no separator added between it and the plural
        // name.
        return UrlPrefix.NORLETIX_GO_LEGACY.value + url
    }
}
