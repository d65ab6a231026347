/*
 * Renders contacts as a lazy column of contact rows, plus a design-time preview. Each Contact
 * supplies the avatar URL, name, group and email for one FLContact row.
 */
package com.norletix.go_app.features.watchers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.views.compose.FLContact

@Composable
fun WatchersScreen(watchers: List<Contact>, enabled: Boolean = false) {
    // Fills the width; the 8 dp padding sits above the first row and below the last, not between
    // rows.
    Material3LazyColumnCsWrapper(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // One row per list entry; an empty list leaves only the column's padding.
        items(watchers) { watcher ->
            FLContact(
                avatarUrl = watcher.defaultImageUrl,
                name = watcher.name,
                group = watcher.groupName,
                email = watcher.email
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    val watchers = mutableListOf<Contact>()
    // The range 0..6 is inclusive, so the preview shows seven identical contacts.
    for (i in 0..6) {
        watchers.add(
            Contact(
                defaultImageUrl = "https://placekitten.com/100/100",
                email = "abc@123.com",
                groupName = "Birmingham",
                name = "Test Person"
            )
        )
    }
    WatchersScreen(watchers, true)
}
