/*
 * Shows a tire tread depth in thirty-seconds of an inch. It uses gray when the submitted item's
 * tread check for key passes, and red when that check fails or no item is loaded.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun TreadDepthText(
    value: String?,
    state: SubmittedInspectionFormDetailItemScreenContract.State,
    key: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val text = value?.let {
            "${it.toDoubleOrNull()?.formatNumber() ?: value}/32 in"
        } ?: stringResource(R.string.not_set)
        // tireItemTreadPassed is called only when submittedInspectionItem is non-null.
        val color = state.submittedInspectionItem?.let {
            if (it.tireItemTreadPassed(key)) NorletixTheme.color.gray.gray600 else NorletixTheme.color.red.core
        } ?: NorletixTheme.color.red.core
        Text(
            text = text,
            color = color,
            style = NorletixTheme.typography.body1
        )
    }
}
