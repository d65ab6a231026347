/*
 * Copies the id, account token and action from parsed URL parts into a VehicleAssignmentRoute for
 * the VehicleAssignment record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.VehicleAssignmentRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class BasicRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.VehicleAssignment> {
    /**
     * The result depends on the URL parts alone, and the route gets no record field.
     */
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): VehicleAssignmentRoute =
        VehicleAssignmentRoute(
            id = urlParts.id,
            accountToken = urlParts.accountToken,
            action = urlParts.action,
        )
}
