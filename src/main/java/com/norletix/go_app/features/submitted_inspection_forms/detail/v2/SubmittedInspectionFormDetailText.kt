/*
 * Draws one fixed string in gray900 and body1 with no titled cell around it; callers write
 * SubmittedInspectionFormDetailText(text)() from composable code.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

internal class SubmittedInspectionFormDetailText(private val text: String) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
