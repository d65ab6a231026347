/*
 * Copies the id, account token and action from parsed URL parts into a ServiceEntryRoute for the
 * ServiceEntry record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.ServiceEntryRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class SimpleRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.ServiceEntry> {
    /**
     * The result depends on the URL parts alone, and the route gets no record field.
     */
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): ServiceEntryRoute =
        ServiceEntryRoute(
            id = urlParts.id,
            accountToken = urlParts.accountToken,
            action = urlParts.action,
        )
}
