/*
 * Turns parsed URL parts into an equipment route, copying the id, account token and action
 * unchanged. The equipment record is looked up through the record source only when the caller sets
 * includeRecord.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import com.norletix.fleetiomultiplatform.deeplinking.records.EquipmentRecord

class EquipmentRouteBuilder(private val recordProvider: DeepLinkRecordSource) : RouteBuilder<RecordType.Equipment> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.EquipmentRoute {
    val id = urlParts.id
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    // Skipping the lookup leaves record null, so callers that only need the route pay no fetch
    // cost.
    val record: EquipmentRecord? = if (includeRecord) recordProvider.getEquipment(urlParts.id) else null

    return RecordRoute.EquipmentRoute(id, accountToken, action = action, record = record)
  }
}
