/*
 * Copies the id, account token and action from parsed URL parts into a ServiceReminderRoute for
 * the ServiceReminder record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.ServiceReminderRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class PlainRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.ServiceReminder> {
    /**
     * The result depends on the URL parts alone, and the route gets no record field.
     */
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): ServiceReminderRoute =
        ServiceReminderRoute(
            id = urlParts.id,
            accountToken = urlParts.accountToken,
            action = urlParts.action,
        )
}
