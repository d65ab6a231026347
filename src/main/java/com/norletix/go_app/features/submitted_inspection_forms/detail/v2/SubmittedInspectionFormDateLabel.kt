/*
 * Renders the inspection date inside an FLLabelCell titled with the localized date string; the
 * text is fixed at construction and drawn by calling the instance.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLLabelCell

internal class SubmittedInspectionFormDateLabel(private val text: String) {
    /**
     * The Compose lint wants Unit-returning composables capitalised, but an operator must be named
     * invoke.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        FLLabelCell(stringResource(R.string.inspection_details_date)) {
            Text(
                text = text,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
            )
        }
    }
}
