/*
 * Builds the list screen's body as a composable lambda over padding values. A column padded by
 * those values holds a lazy column with one row per loaded paging item. Each row hands its drawing
 * to a ServiceRemindersItem for that index.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper

internal class ServiceRemindersListContentLambda(
    private val serviceReminders: LazyPagingItems<ServiceRemindersListState.UiModel>,
    private val state: ServiceRemindersListState,
    private val onEvent: (ServiceRemindersListEvent) -> Unit,
) : @Composable (
    (PaddingValues) -> Unit
) {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weight of 1f makes the lazy column take all the height left in the column.
            Material3LazyColumnCsWrapper(
                modifier = Modifier.weight(1f),
                content = {
                    items(serviceReminders.itemCount) { index ->
                        with(ServiceRemindersItem(serviceReminders, state, onEvent)) {
                            invoke(index)
                        }
                    }
                },
            )
        }
    }
}
