/*
 * Renders one filter category as a list row with a checkbox that edits a caller-owned set of
 * selected category names in place. The checked state is read from that set while composing, and
 * toggling adds or removes the category's name rather than its title. The selection itself
 * therefore lives with whoever owns the set.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

@Composable
internal fun LazyItemScope.NotificationInboxCategoryItem(
    selectedCategories: MutableSet<String>,
    category: NotificationsInboxCategories,
) {
    ListItem(
        headlineContent = {
            Text(
                text = category.title.asString(),
                style = ThemeAccessor.typography.copy,
            )
        },
        leadingContent = {
            val isChecked = selectedCategories.contains(element = category.name)

            Checkbox(
                checked = isChecked,
                onCheckedChange = { shouldAdd ->
                    if (shouldAdd) {
                        // Adding a name already present leaves the set unchanged, so repeated
                        // checks cannot duplicate it.
                        selectedCategories.add(element = category.name)
                    } else {
                        // Removing an absent name is a no-op.
                        selectedCategories.remove(element = category.name)
                    }
                },
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = ThemeAccessor.colors.fills.background.default.paper,
            headlineColor = ThemeAccessor.colors.text.copy.ink,
        ),
    )
}
