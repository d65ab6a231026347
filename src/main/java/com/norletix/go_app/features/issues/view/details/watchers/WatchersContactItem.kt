/*
 * Renders one watcher contact as a list row.
 */
package com.norletix.go_app.features.issues.view.details.watchers

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.views.compose.FLContact
import com.norletix.go_app.views.compose.FLDivider

/**
 * Draws the contact's avatar URL, name, group and email, then a divider under it; the Int argument
 * is unused.
 */
internal val WatchersContactItem: @Composable (Contact, Int) -> Unit = { item, _ ->
    FLContact(
        avatarUrl = item.imageUrl,
        name = item.name,
        group = item.groupName,
        email = item.email,
    )
    FLDivider()
}
