/*
 * Turns parsed URL parts into a meter-entry route tied to an asset. When includeRecord is true,
 * the meter entry and the asset's vehicle are both fetched from the record source, which defaults
 * to a DefaultRecordProvider.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import deeplink.DeepLinkRecordProvider as DefaultRecordProvider
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord

class MeterEntryRouteBuilder(
  private val recordProvider: DeepLinkRecordSource = DefaultRecordProvider(),
) : RouteBuilder<RecordType.MeterEntry> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.MeterEntryRoute {
    val id = urlParts.id
    // The first extra id is read as a Long. For example, ids ["15"] gives 15, and an empty list or
    // ["x1"] gives -1L.
    val assetId = urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    val record: MeterEntryRecord? = if (includeRecord) recordProvider.getMeterEntry(urlParts.id) else null
    // Repeats the assetId parse, so with includeRecord true the vehicle lookup uses -1L when no
    // number was found.
    val assetRecord: VehicleRecord? =
      if (includeRecord) recordProvider.getVehicle(urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L) else null

    return RecordRoute.MeterEntryRoute(id, assetId, assetRecord, accountToken, action = action, record = record)
  }
}
