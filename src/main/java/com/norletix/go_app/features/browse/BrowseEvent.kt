/*
 * Events the browse screen handles: tapping a keyed item, or refreshing.
 */
package com.norletix.go_app.features.browse

sealed interface BrowseEvent {
    class OnItemClick(val key: BrowseKey) : BrowseEvent
    object OnRefresh : BrowseEvent
}
