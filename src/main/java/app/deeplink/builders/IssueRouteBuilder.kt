/*
 * Turns parsed URL parts into an issue route, copying the id, account token and action. The issue
 * record is fetched from the injected record source only when includeRecord is true.
 */
package app.deeplink.builders

import deeplink.DeepLinkRecordSource
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import com.norletix.fleetiomultiplatform.deeplinking.records.IssueRecord

class IssueRouteBuilder(private val recordProvider: DeepLinkRecordSource) : RouteBuilder<RecordType.Issue> {
  override suspend fun buildRoute(
    urlParts: UrlParts,
    includeRecord: Boolean,
  ): RecordRoute.IssueRoute {
    val id = urlParts.id
    val accountToken = urlParts.accountToken
    val action = urlParts.action
    // When includeRecord is false, no fetch is made and the route's record is null.
    val record: IssueRecord? = if (includeRecord) recordProvider.getIssue(urlParts.id) else null

    return RecordRoute.IssueRoute(id, accountToken = accountToken, action = action, record = record)
  }
}
