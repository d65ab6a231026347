/*
 * Shows the in-progress label as a full-width text row inside a lazy list item, in gray900 with
 * the callout2 style.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LazyItemScope.InspectionsListScreenLambda2() {
    // Background is set before padding, so the white fill also covers the 16dp sides, 20dp top and
    // 8dp bottom, leaving more space above the text than below.
    Text(
        text = stringResource(R.string.in_progress_plain_text),
        modifier =
            Modifier
                .background(NorletixTheme.color.white)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.callout2
    )
}
