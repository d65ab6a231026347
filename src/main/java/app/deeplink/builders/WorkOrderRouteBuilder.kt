/*
 * Builds a WorkOrderRoute that pairs a work order, keyed by the URL parts' id, with its asset,
 * keyed by the first path segment. When includeRecord is true it fetches both records through the
 * record source.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource
import deeplink.DeepLinkRecordProvider as DefaultRecordProvider

internal class WorkOrderRouteBuilder(
    private val recordProvider: DeepLinkRecordSource = DefaultRecordProvider(),
) : RouteBuilder<RecordType.WorkOrder> {
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): WorkOrderRoute {
        val woRecordId = urlParts.id
        val accountToken = urlParts.accountToken
        val action = urlParts.action

        // The asset id is taken from the first path segment; -1 when it is missing or not a number.
        val assetRecordId = urlParts.segments.firstOrNull()?.toLongOrNull() ?: -1L

        val record = if (includeRecord) recordProvider.getWorkOrder(woRecordId) else null
        // For segments ["42"], assetId is 42 and getVehicle(42) runs after getWorkOrder. With no
        // numeric first segment, the lookup receives -1.
        val assetRecord = if (includeRecord) recordProvider.getVehicle(assetRecordId) else null

        return WorkOrderRoute(
            id = woRecordId,
            assetId = assetRecordId,
            assetRecord = assetRecord,
            accountToken = accountToken,
            action = action,
            record = record,
        )
    }
}
