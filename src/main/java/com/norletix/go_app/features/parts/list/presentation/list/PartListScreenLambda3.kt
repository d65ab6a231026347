/*
 * A top-level composable lambda with no parameters that shows a message screen.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

/**
 * Uses the search icon with the parts_searching title and the parts_list_sub_message body, both
 * taken from string resources.
 */
internal val PartListScreenLambda3: @Composable () -> Unit = {
    MessageScreen(
        iconRes = R.drawable.ic_search,
        title = stringResource(R.string.parts_searching),
        message = stringResource(R.string.parts_list_sub_message)
    )
}
