/*
 * Turns parsed URL parts into an inspection route that also points at an asset. When includeRecord
 * is true, both the inspection form and the asset's vehicle are fetched; the record source
 * defaults to a DefaultRecordProvider.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import deeplink.DeepLinkRecordProvider as DefaultRecordProvider
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord

class InspectionFormBuilder(
  private val recordProvider: DeepLinkRecordSource = DefaultRecordProvider(),
) : RouteBuilder<RecordType.InspectionForm> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.InspectionRoute {
    val id = urlParts.id
    // Only the first extra id is used. For example, ids ["7", "9"] gives 7, and a missing or
    // non-numeric first id falls back to -1L.
    val assetId = urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    val record: InspectionFormRecord? = if (includeRecord) recordProvider.getInspectionForm(urlParts.id) else null
    // Uses the same parse-or -1L rule as assetId, so a -1L asset id is also what getVehicle is
    // asked for.
    val assetRecord: VehicleRecord? =
      if (includeRecord) recordProvider.getVehicle(urlParts.ids.firstOrNull()?.toLongOrNull() ?: -1L) else null

    return RecordRoute.InspectionRoute(id, assetId, assetRecord, accountToken, action = action, record = record)
  }
}
