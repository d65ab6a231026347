/*
 * Builds a VehicleRoute from parsed URL parts and, on request, loads the vehicle record by the
 * same id through the record source.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class VehicleRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.Vehicle> {
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): VehicleRoute {
        val vehicleId = urlParts.id
        val accountToken = urlParts.accountToken
        val action = urlParts.action

        // Only a true includeRecord triggers the suspend lookup, and the id it receives is the
        // route's own id.
        val record = if (includeRecord) recordProvider.getVehicle(vehicleId) else null

        return VehicleRoute(
            id = vehicleId,
            accountToken = accountToken,
            action = action,
            record = record,
        )
    }
}
