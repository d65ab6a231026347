/*
 * A suspending mapping function that turns one contact into a selector sheet option with the
 * contacts toWatcher mapper. It is suitable for paging data map.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.features.contacts.data.mapper.toWatcher
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal class WatcherItemMapper : suspend (Contact) -> SelectorSheetOption {
    override suspend fun invoke (contact: Contact) = contact.toWatcher()
}
