/*
 * Copies the id, account token and action from parsed URL parts into a SubmittedInspectionRoute
 * for the SubmittedInspection record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.SubmittedInspectionRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class MinimalRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.SubmittedInspection> {
    /**
     * The route is built from the URL parts alone, so two calls with equal parts give equal
     * routes.
     */
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): SubmittedInspectionRoute =
        SubmittedInspectionRoute(
            id = urlParts.id,
            accountToken = urlParts.accountToken,
            action = urlParts.action,
        )
}
