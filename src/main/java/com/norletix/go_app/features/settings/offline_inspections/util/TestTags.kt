/*
 * Holds constant tags that UI tests use to find parts of the offline inspections screen. Each
 * value begins with the screen name and a dot.
 */
package com.norletix.go_app.features.settings.offline_inspections.util

object TestTags {
    const val title = "OfflineInspectionsScreen.title"
    const val switch = "OfflineInspectionsScreen.switch"
    const val firstHeader = "OfflineInspectionsScreen.firstHeader"
    const val learnMore = "OfflineInspectionsScreen.learnMore"
    const val alert = "OfflineInspectionsScreen.alert"
}
