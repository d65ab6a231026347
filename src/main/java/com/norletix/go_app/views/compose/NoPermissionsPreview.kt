/*
 * Previews NoPermissionsScreen with the meter entry list's no-permission message, resolved from
 * string resources during composition.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R

@Preview
@Composable
fun NoPermissionsPreview() {
    NoPermissionsScreen(
        message = stringResource(
            R.string.fragment_meter_entry_list_no_permission
        ),
    )
}
