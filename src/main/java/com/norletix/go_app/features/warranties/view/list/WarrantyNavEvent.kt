/*
 * Navigation events for the warranty list; its only case toggles bottom-navigation visibility.
 */
package com.norletix.go_app.features.warranties.view.list

sealed class WarrantyNavEvent {
    data class ShowHideBottomNav(
        val show: Boolean
    ) : WarrantyNavEvent()
}
