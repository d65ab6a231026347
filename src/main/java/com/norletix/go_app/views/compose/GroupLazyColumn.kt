/*
 * Lays out grouped data in a lazy column, emitting a sticky header for each group followed by that
 * group's items, with callers supplying both composables.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper

@Composable
fun <G: Group<I>, I> GroupLazyColumn(
    groups: List<G>,
    header: @Composable (title: String?) -> Unit,
    item: @Composable (groupId: Int, index: Int, lastIndex: Int, item: I) -> Unit,
    modifier: Modifier = Modifier
) {
    Material3LazyColumnCsWrapper(
        modifier = modifier
    ) {
        groups.forEach { group ->
            group.let {
                stickyHeader {
                    header(it.title)
                }
                // Passing the group's id and lastIndex lets callers detect a group's last row
                // (index == lastIndex); an empty group gives only a header.
                itemsIndexed(
                    items = it.items,
                ) { index, item ->
                    item(it.id, index, group.items.lastIndex, item)
                }
            }
        }
    }
}
