/*
 * Turns parsed URL parts into a PartRoute, fetching the part record through the record source only
 * when the caller asks for it.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.PartRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class PartRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.Part> {
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): PartRoute {
        val partId = urlParts.id
        val accountToken = urlParts.accountToken
        val action = urlParts.action

        // The suspend fetch runs only when includeRecord is true; otherwise record stays null.
        val record = if (includeRecord) recordProvider.getPart(urlParts.id) else null

        return PartRoute(
            id = partId,
            accountToken = accountToken,
            action = action,
            record = record,
        )
    }
}
