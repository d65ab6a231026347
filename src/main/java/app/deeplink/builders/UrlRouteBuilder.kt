package app.deeplink.builders

import app.auth.SessionInfo
import app.auth.SessionInfoImpl
import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import app.deeplink.url.UrlPrefix
import app.deeplinking.validators.PermissionValidator
import app.deeplinking.validators.RouteValidator
import deeplink.DeepLinkRecordProvider
import deeplink.DeepLinkRecordSource
import factories.AppViewLinkUseCaseFactory
import usecases.AppViewLinkUseCase

/**
 * Turns a link into a route. An app link (alvivio://) is taken apart and handed to the builder of
 * its record type; any other text, such as a scanned label, is first looked up as an app view link.
 * The route is then validated and, on request, checked against the account's permissions.
 */
class UrlRouteBuilder(
    private val accountProvider: SessionInfo = SessionInfoImpl(),
    private val recordProvider: DeepLinkRecordSource = DeepLinkRecordProvider(),
    private val routeValidator: RouteValidator = RouteValidator(recordProvider = recordProvider),
    private val permissionValidator: PermissionValidator = PermissionValidator(accountProvider = accountProvider),
    private val appViewLinkUseCase: AppViewLinkUseCase = AppViewLinkUseCaseFactory().create(),
) {
    private fun builderFor(recordType: RecordType): RouteBuilder<RecordType>? = when (recordType) {
        RecordType.Vehicle -> VehicleRouteBuilder(recordProvider)
        RecordType.Equipment -> EquipmentRouteBuilder(recordProvider)
        RecordType.Contact -> ContactRouteBuilder(recordProvider)
        RecordType.FuelEntry -> FuelEntryRouteBuilder(recordProvider)
        RecordType.MeterEntry -> MeterEntryRouteBuilder(recordProvider)
        RecordType.InspectionForm -> InspectionFormBuilder(recordProvider)
        RecordType.SubmittedInspection -> MinimalRouteBuilder(recordProvider)
        RecordType.Issue -> IssueRouteBuilder(recordProvider)
        RecordType.WorkOrder -> WorkOrderRouteBuilder(recordProvider)
        RecordType.Part -> PartRouteBuilder(recordProvider)
        RecordType.ServiceTask -> ServiceTaskRouteBuilder(recordProvider)
        RecordType.ServiceEntry -> SimpleRouteBuilder(recordProvider)
        RecordType.ServiceReminder -> PlainRouteBuilder(recordProvider)
        RecordType.VehicleAssignment -> BasicRouteBuilder(recordProvider)
        RecordType.VehicleRenewalReminder -> UnrecordedRouteBuilder(recordProvider)
        RecordType.Unknown -> null
    }

    suspend fun build(url: String, includeRecord: Boolean = false, checkPermissions: Boolean = true): DeepLinkRoute {
        if (url.isBlank()) return ScreenRoute.InvalidRoute(accountProvider.getRefreshToken())
        // Text that is no link and no app view link is unknown: a scanned label falls back to the barcode search.
        val link = if (url.startsWith(UrlPrefix.NORLETIX_GO.value)) url else appViewLinkUseCase(url)
            ?: return ScreenRoute.UnknownRoute

        val urlParts = UrlParts.parse(link)
        val builder = builderFor(urlParts.recordType) ?: return ScreenRoute.UnknownRoute
        val route = builder.buildRoute(
            urlParts.copy(accountToken = urlParts.accountToken ?: accountProvider.getRefreshToken()),
            includeRecord,
        )
        if (!routeValidator.validateRoute(route)) return ScreenRoute.NotFoundRoute(route.accountToken)
        return if (checkPermissions) permissionValidator.checkPermissions(route) else route
    }
}
