/*
 * Contact overview events: reload, or a group change with nullable id and name.
 */
package com.norletix.go_app.features.contacts.presentation.overview

sealed class ContactOverviewEvent {
    data object Reload : ContactOverviewEvent()

    class GroupUpdated(
        val id: Int?,
        val name: String?,
    ) : ContactOverviewEvent()
}
