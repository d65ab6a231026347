/*
 * Draws a row holding an optional notice and an actions button for the reminder list. The notice
 * appears only while crossVehiclesSelected is true. A tap on the button sends ShowActionMenu with
 * the current selectedReminders. All input comes from the given state, and every user action goes
 * out through onEvent.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

@Composable
fun BoxWithConstraintsScope.ActionPopUpBoxContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While crossVehiclesSelected is false the notice is removed from the layout, so the
        // weighted button has the whole row to itself.
        AnimatedVisibility(visible = state.crossVehiclesSelected) {
            // The notice is capped at half the box's maxWidth, and the 8dp padding on each side is
            // added outside that cap. For example, a 360dp box gives a 180dp notice plus 16dp of
            // padding, and the button gets what is left. The resource string goes through
            // applyPreferences with state.preferences before it is shown.
            Text(
                text = stringResource(id = R.string.fragment_service_reminder_list_cross_vehicle_selection_limit_message)
                    .applyPreferences(state.preferences),
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .width(this@ActionPopUpBoxContent.maxWidth / 2),
                color = NorletixTheme.color.gray.gray100,
                style = NorletixTheme.typography.caption,
            )
        }
        // weight(1f) lets the button take all the width the notice leaves. The click sends the
        // selectedReminders from the state used in the latest composition.
        FLButton(
            modifier = Modifier.weight(1f),
            label = stringResource(id = R.string.fragment_service_reminder_list_actions),
            onClick = {
                onEvent(ServiceRemindersListEvent.ShowActionMenu(state.selectedReminders))
            },
            textStyle = NorletixTheme.typography.callout2,
            containerColor = NorletixTheme.color.green.core,
        )
    }
}
