/*
 * Fixed composable pieces of the service reminders list screen, kept as static lambdas so one
 * instance can be passed wherever each piece is needed. They cover the overflow menu icon, the
 * select, select all and deselect all labels, the notification and snooze icons with their watch
 * and snooze labels, three snooze period labels, and a full-size screen body built with an empty
 * state. None of them captures outside values; each reads only string and drawable resources,
 * theme colours, or a freshly built state.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import kotlinx.coroutines.flow.emptyFlow

internal object ServiceRemindersListScreenSingletons {
    /**
     * Icons here pass a content description from resources, so screen readers announce them; the
     * overflow icon alone uses the darker gray900 tint.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_more_vert),
            contentDescription = stringResource(id = R.string.cd_more),
            tint = NorletixTheme.color.gray.gray900,
        )
    }

    /**
     * The RowScope receiver makes this lambda fit a row-based content slot; the label itself uses
     * no RowScope members.
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.fragment_service_reminder_list_select))
    }

    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.fragment_service_reminder_list_deselect_all))
    }

    @JvmField
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.fragment_service_reminder_list_select_all))
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_notification),
            contentDescription = stringResource(id = R.string.cd_notification_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    @JvmField
    val lambda6: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.stop_watching))
    }

    /**
     * Same icon, description and tint as lambda5, kept as a separate instance beside the start
     * watching label.
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_notification),
            contentDescription = stringResource(id = R.string.cd_notification_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    @JvmField
    val lambda8: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.start_watching))
    }

    @JvmField
    val lambda9: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_notification_snooze),
            contentDescription = stringResource(id = R.string.cd_snooze),
            tint = NorletixTheme.color.gray.gray600,
        )
    }

    @JvmField
    val lambda10: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.fragment_service_reminder_list_snooze))
    }

    /**
     * The three snooze period labels set gray900 explicitly, while the other labels take their
     * colour from the surrounding content colour.
     */
    @JvmField
    val lambda11: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_service_reminder_list_three_days),
            color = NorletixTheme.color.gray.gray900,
        )
    }

    @JvmField
    val lambda12: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_service_reminder_list_one_week),
            color = NorletixTheme.color.gray.gray900,
        )
    }

    @JvmField
    val lambda13: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.fragment_service_reminder_list_one_month),
            color = NorletixTheme.color.gray.gray900,
        )
    }

    // Preview-style content: a state with only its first value set and an event handler that ignores events.
    @JvmField
    val lambda14: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            // emptyFlow completes without emitting any value, so the state built from it receives
            // nothing from that flow.
            ServiceRemindersListScreenContent(
                ServiceRemindersListState(emptyFlow()),
                {},
            )
        }
    }
}
