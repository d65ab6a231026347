/*
 * Renders the inspection duration as the content of an FLLabelCell whose title comes from the
 * localized duration string, resolved at composition time.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLLabelCell

internal class SubmittedInspectionFormDurationLabel(private val text: String) {
    /**
     * Suppressed because the operator name invoke cannot follow the Compose capitalisation rule.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        FLLabelCell(stringResource(R.string.inspection_details_duration)) {
            Text(
                text = text,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
            )
        }
    }
}
