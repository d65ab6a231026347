/*
 * Declares the suspend contract each route builder implements, typed by record type.
 */
package app.deeplink.builders

import app.deeplink.DeepLinkRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts

interface RouteBuilder<out T : RecordType> {
    suspend fun buildRoute(urlParts: UrlParts, includeRecord: Boolean = false): DeepLinkRoute
}
