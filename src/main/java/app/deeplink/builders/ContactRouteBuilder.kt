/*
 * Turns parsed URL parts into a contact route, copying the id, account token and action straight
 * across. The contact itself is fetched from the injected record source only when includeRecord is
 * true.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import com.norletix.fleetiomultiplatform.deeplinking.records.ContactRecord

class ContactRouteBuilder(private val recordProvider: DeepLinkRecordSource) : RouteBuilder<RecordType.Contact> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.ContactRoute {
    val id = urlParts.id
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    // With includeRecord false no lookup is made and the route carries a null record.
    val record: ContactRecord? = if (includeRecord) recordProvider.getContact(urlParts.id) else null

    return RecordRoute.ContactRoute(id, accountToken, action = action, record = record)
  }
}
