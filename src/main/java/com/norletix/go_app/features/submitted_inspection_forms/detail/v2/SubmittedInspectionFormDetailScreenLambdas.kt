/*
 * Defines the icons for the submitted inspection form detail screen as stored composable lambdas.
 * Because each is a single top-level value, callers can pass it to any parameter of type
 * @Composable () -> Unit without building a new lambda at the call site. Every icon follows the
 * same shape: a Material3 Icon that draws one drawable resource, takes its description from a
 * string resource, and is tinted gray600 from NorletixTheme.color.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The painter and the description text are looked up on each composition, so they match the
 * current resource configuration.
 */
internal val calendarIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_calendar),
        contentDescription = stringResource(id = R.string.cd_calendar_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}

internal val clockIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_clock),
        contentDescription = stringResource(id = R.string.cd_calendar_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}


internal val stopwatchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_stopwatch),
        contentDescription = stringResource(id = R.string.cd_calendar_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}

internal val userIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_user),
        contentDescription = stringResource(id = R.string.cd_calendar_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}

/**
 * This icon differs from the others only in its drawable; the tint and the description lookup are
 * the same.
 */
internal val clipboardNoteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_clipboard_note),
        contentDescription = stringResource(id = R.string.cd_calendar_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}
