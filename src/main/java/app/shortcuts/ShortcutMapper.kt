package app.shortcuts

import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.builders.UrlRouteBuilder
import app.deeplink.url.UrlPrefix
import app.shortcut.ShortcutEntity
import app.shortcuts2.Shortcut
import app.shortcuts2.ShortcutId
import java.net.URLEncoder

/**
 * Stored form of a shortcut: the route is kept as its app link. A record route is written as
 * `alvivio:///<type>/<id>/<action>[/<assetId>]` (the form UrlRouteBuilder reads back); a screen
 * route, which has no record type, as `alvivio:///screen/<name>`. The account token is not part of
 * the link: the row carries it.
 */
object ShortcutMapper {
    private const val SCREEN = "screen"

    private val screenNames: Map<String, (String?) -> ScreenRoute> = linkedMapOf(
        "scan" to { token -> ScreenRoute.ScanRoute(token) },
        "shop_instructions" to { token -> ScreenRoute.ShopInstructionsRoute(token) },
        "shop_directory" to { token -> ScreenRoute.ShopDirectoryRoute(token) },
        "notifications" to { token -> ScreenRoute.NotificationsRoute(token) },
        "accounts" to { token -> ScreenRoute.AccountsRoute(token) },
        "settings" to { token -> ScreenRoute.SettingsRoute(token) },
        "browse" to { token -> ScreenRoute.BrowseRoute(token) },
    )

    internal fun screenName(route: ScreenRoute): String? = when (route) {
        is ScreenRoute.ScanRoute -> "scan"
        is ScreenRoute.ShopInstructionsRoute -> "shop_instructions"
        is ScreenRoute.ShopDirectoryRoute -> "shop_directory"
        is ScreenRoute.NotificationsRoute -> "notifications"
        is ScreenRoute.AccountsRoute -> "accounts"
        is ScreenRoute.SettingsRoute -> "settings"
        is ScreenRoute.BrowseRoute -> "browse"
        else -> null
    }

    internal fun assetId(route: RecordRoute): Long = when (route) {
        is RecordRoute.FuelEntryRoute -> route.assetId
        is RecordRoute.MeterEntryRoute -> route.assetId
        is RecordRoute.InspectionRoute -> route.assetId
        is RecordRoute.WorkOrderRoute -> route.assetId
        is RecordRoute.IssueRoute -> route.assetId
        is RecordRoute.ServiceReminderRoute -> route.assetId
        is RecordRoute.ServiceEntryRoute -> route.assetId
        is RecordRoute.VehicleRenewalReminderRoute -> route.assetId
        is RecordRoute.VehicleAssignmentRoute -> route.assetId
        else -> -1L
    }

    /** The route behind a stored link, for the account the row belongs to. */
    suspend fun toRoute(url: String, accountToken: String): DeepLinkRoute {
        val path = url.removePrefix(UrlPrefix.NORLETIX_GO.value).trimStart('/')
        if (path.startsWith("$SCREEN/")) {
            return screenNames[path.removePrefix("$SCREEN/")]?.invoke(accountToken) ?: ScreenRoute.UnknownRoute
        }
        // Shortcuts are opened later with the records loaded on demand, and permissions are
        // checked when the route is opened.
        val link = if (accountToken.isEmpty()) url else "$url?account_token=${URLEncoder.encode(accountToken, "UTF-8")}"
        return UrlRouteBuilder().build(link, includeRecord = false, checkPermissions = false)
    }

    suspend fun toShortcut(entity: ShortcutEntity): Shortcut = Shortcut(
        id = ShortcutId(localValue = entity.id, remoteValue = entity.remoteId),
        route = toRoute(entity.url, entity.accountToken),
        userId = entity.userId,
        accountToken = entity.accountToken,
        sortOrder = entity.sortOrder,
        hidden = entity.hidden,
    )

    fun toEntity(shortcut: Shortcut): ShortcutEntity = ShortcutEntity(
        // A shortcut not stored yet has no local id; inserts leave the id to the database.
        id = shortcut.id.localValue ?: 0L,
        remoteId = shortcut.id.remoteValue,
        url = shortcut.route.buildUrl(shortcut.accountToken).orEmpty(),
        userId = shortcut.userId,
        accountToken = shortcut.accountToken,
        sortOrder = shortcut.sortOrder,
        hidden = shortcut.hidden,
    )
}

/**
 * The app link a shortcut stores for this route (see [ShortcutMapper]); null for the error and
 * placeholder screens, which are never stored.
 */
@Suppress("UNUSED_PARAMETER")
fun DeepLinkRoute.buildUrl(accountToken: String?): String? {
    val prefix = UrlPrefix.NORLETIX_GO.value + "/"
    return when (this) {
        is RecordRoute -> {
            val assetId = ShortcutMapper.assetId(this)
            val assetSegment = if (assetId != -1L) "/$assetId" else ""
            "$prefix${recordType.value}/$id/${action.name.lowercase()}$assetSegment"
        }
        is ScreenRoute -> ShortcutMapper.screenName(this)?.let { "${prefix}screen/$it" }
    }
}
