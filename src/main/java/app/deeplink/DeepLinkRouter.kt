/*
 * Turns deep-link input into a DeepLinkRoute along two paths. A notification type and its data map
 * go to a NotificationFactory built on the session provider. A URL string goes to the
 * UrlRouteBuilder, and the route that comes back is logged at debug level before being returned.
 */
package app.deeplink

import app.auth.SessionInfo
import app.auth.SessionInfoImpl
import app.deeplinking.validators.PermissionValidator
import app.deeplinking.validators.RouteValidator
import app.deeplink.builders.UrlRouteBuilder
import deeplink.DeepLinkRecordSource
import deeplink.DeepLinkRecordProvider as DefaultRecordProvider
import factories.AppViewLinkUseCaseFactory
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Logger
import notifications.NotificationFactory
import notifications.NotificationType
import usecases.AppViewLinkUseCase

/**
 * This class is used to route a deep link.
 */
class DeepLinkRouter(
    private val recordProvider: DeepLinkRecordSource,
    private val accountProvider: SessionInfo,
    private val routeValidator: RouteValidator,
    private val permissionValidator: PermissionValidator,
    private val appViewLinkUseCase: AppViewLinkUseCase,
    private val builder: UrlRouteBuilder,
) {

    /**
     * Builds fresh default instances for every dependency, including a second, separate set handed
     * to the UrlRouteBuilder, so the router and its builder share no provider or validator
     * objects.
     */
    constructor() : this(
        recordProvider = DefaultRecordProvider(),
        accountProvider = SessionInfoImpl(),
        routeValidator = RouteValidator(recordProvider = DefaultRecordProvider()),
        permissionValidator = PermissionValidator(accountProvider = SessionInfoImpl()),
        appViewLinkUseCase = AppViewLinkUseCaseFactory().create(),
        builder = UrlRouteBuilder(
            accountProvider = SessionInfoImpl(),
            recordProvider = DefaultRecordProvider(),
            routeValidator = RouteValidator(recordProvider = DefaultRecordProvider()),
            permissionValidator = PermissionValidator(accountProvider = SessionInfoImpl()),
            appViewLinkUseCase = AppViewLinkUseCaseFactory().create(),
        ),
    )

    /**
     * A new NotificationFactory is created on each call, and the enum's type string plus the
     * untouched data map decide the route it returns.
     */
    fun resolve(type: NotificationType, data: Map<String, String>): DeepLinkRoute {
        val notification = NotificationFactory(accountProvider).buildNotification(type.type, data)
        return notification
    }

    /**
     * By default the record is not included and permissions are checked; both flags go unchanged
     * to the suspending builder.build call.
     */
    suspend fun routeUrl(
        url: String,
        includeRecord: Boolean = false,
        checkPermissions: Boolean = true,
    ): DeepLinkRoute {
        val result = builder.build(url, includeRecord, checkPermissions)
        // The message is built from the route's string form before the severity check, so it is
        // formed even when nothing is logged.
        val message = "routeUrl: $result"
        val tag = Logger.tag
        // Only log when the configured minimum severity allows debug output
        if (Logger.config.minSeverity <= Severity.Debug) {
            Logger.processLog(Severity.Debug, tag, null, message)
        }
        return result
    }
}
