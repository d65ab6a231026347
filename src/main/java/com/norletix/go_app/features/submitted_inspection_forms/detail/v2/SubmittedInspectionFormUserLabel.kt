/*
 * Wraps the submitting user's text in an FLLabelCell titled by the localized user string; the
 * instance is invoked like a function from composable code to draw it.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLLabelCell

internal class SubmittedInspectionFormUserLabel(private val text: String) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        FLLabelCell(
            stringResource(R.string.inspection_details_user),
        ) {
            // Uses the same gray900 colour and body1 style as the other detail labels, so the rows
            // look alike.
            Text(
                text = text,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
            )
        }
    }
}
