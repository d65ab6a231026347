/*
 * Shows the stored inspection time under the localized time title in an FLLabelCell, styled like
 * the other detail labels and drawn by calling the instance.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLLabelCell

internal class SubmittedInspectionFormTimeLabel(private val text: String) {
    /**
     * The lowercase operator name breaks the Compose naming check, which is why it is silenced.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        FLLabelCell(stringResource(R.string.inspection_details_time)) {
            Text(
                text = text,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
            )
        }
    }
}
