/*
 * Copies the id, account token and action from parsed URL parts into a VehicleRenewalReminderRoute
 * for the VehicleRenewalReminder record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRenewalReminderRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class UnrecordedRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.VehicleRenewalReminder> {
    /**
     * The route is built from the URL parts alone, so two calls with equal parts give equal
     * routes.
     */
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): VehicleRenewalReminderRoute =
        VehicleRenewalReminderRoute(
            id = urlParts.id,
            accountToken = urlParts.accountToken,
            action = urlParts.action,
        )
}
