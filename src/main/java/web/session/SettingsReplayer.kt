package web.session

import handlers.SettingsHandler
import heapjs.HeapJsSettings
import java.util.Date

/**
 * Keeps track of recorded [HeapJsSettings] and replays them onto a provided [SettingsHandler].
 */
internal class SettingsReplayer {
    private val cookieTracker = CookieSettingsSync()

    /**
     * Associates count with [HeapJsSettings].
     * @see CookieSettingsSync.recordAndSync
     */
    fun recordSettings(settings: HeapJsSettings) {
        // A null environment means no cookie is written; the settings are only counted for a later
        // replay.
        cookieTracker.recordAndSync(settings, null, Date())
    }

    /**
     * Drains [cookieTracker] and replays each recorded [HeapJsSettings] onto [settingsHandler] as
     * many times as it was recorded, using the given timestamp.
     */
    fun replaySettings(settingsHandler: SettingsHandler, timestamp: Date) =
        cookieTracker.drainCounts().forEach { (settings, count) ->
            (1..count).forEach { _ ->
                settingsHandler.onSettings(settings, timestamp)
            }
        }
}
