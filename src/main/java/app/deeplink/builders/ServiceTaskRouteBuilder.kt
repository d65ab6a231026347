/*
 * Builds a ServiceTaskRoute from the id, account token and action in the URL parts, attaching the
 * service task record only when includeRecord is true.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute.RecordRoute.ServiceTaskRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import deeplink.DeepLinkRecordSource

internal class ServiceTaskRouteBuilder(
    private val recordProvider: DeepLinkRecordSource,
) : RouteBuilder<RecordType.ServiceTask> {
    override suspend fun buildRoute(
        urlParts: UrlParts,
        includeRecord: Boolean,
    ): ServiceTaskRoute {
        val serviceTaskId = urlParts.id
        val accountToken = urlParts.accountToken
        val action = urlParts.action

        // With includeRecord false, the default declared on RouteBuilder, no lookup is made and
        // the route's record is null.
        val record = if (includeRecord) recordProvider.getServiceTask(serviceTaskId) else null

        return ServiceTaskRoute(
            id = serviceTaskId,
            accountToken = accountToken,
            action = action,
            record = record,
        )
    }
}
