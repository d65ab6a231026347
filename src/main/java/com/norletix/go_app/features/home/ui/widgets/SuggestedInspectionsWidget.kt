/*
 * Renders the home screen's suggested-inspections section from a SuggestedInspectionsWidgetState.
 * It draws a form section header, then one SuggestedInspection row per model. Each row's start
 * action becomes a StartInspection event that carries the vin value the row reports and is passed
 * to onEvent.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.ui.composables.SuggestedInspection
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask

import app.theme.Spacing2

/**
 * Shows a section header above the suggested inspections. It keeps no state of its own and reports
 * taps only through onEvent.
 */
class SuggestedInspectionsWidget(
    override val state: SuggestedInspectionsWidgetState,
    private val onEvent: (Event) -> Unit
) : Widget {

    @Composable
    override fun Composable() {
        // The header and the Column are emitted as siblings with no layout wrapping them, so how
        // they stack depends on the layout the caller places Composable() in.
        FormSectionHeader(
            titleResourceId = R.string.fragment_home_suggested_inspections,
        )

        // Suggested Inspections
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(shape = RoundedCornerShape(8.dp))
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in list order, and an empty models list leaves only the header and an
            // empty column. The column is clipped to 8dp rounded corners and marked with
            // FullStory's fsUnmask modifier.
            state.models.forEach { model ->
                SuggestedInspection(
                    model = model,
                    onStartClicked = { vin ->
                        onEvent(Event.StartInspection(vin))
                    },
                )
            }
        }
    }
}
