/*
 * Turns parsed URL parts into a fuel-entry route that also points at an asset. When includeRecord
 * is true, both the fuel entry and the asset's vehicle are fetched from the record source, which
 * defaults to a DefaultRecordProvider.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import deeplink.DeepLinkRecordProvider as DefaultRecordProvider
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import com.norletix.fleetiomultiplatform.deeplinking.records.FuelEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord

class FuelEntryRouteBuilder(
  private val recordProvider: DeepLinkRecordSource = DefaultRecordProvider(),
) : RouteBuilder<RecordType.FuelEntry> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.FuelEntryRoute {
    val id = urlParts.id
    // The asset id is the first extra id parsed as a Long. For example, ids ["42"] gives 42, while
    // an empty list or ["abc"] gives -1L.
    val assetId = urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    val record: FuelEntryRecord? = if (includeRecord) recordProvider.getFuelEntry(urlParts.id) else null
    // Derives the asset id again the same way, so with includeRecord true getVehicle receives -1L
    // when nothing parsed.
    val assetRecord: VehicleRecord? =
      if (includeRecord) recordProvider.getVehicle(urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L) else null

    return RecordRoute.FuelEntryRoute(id, assetId, assetRecord, accountToken, action = action, record = record)
  }
}
