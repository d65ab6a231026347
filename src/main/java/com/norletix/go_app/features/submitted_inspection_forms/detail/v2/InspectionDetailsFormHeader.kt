/*
 * Shows the submitted form's name under a localized form heading, as a label cell with no start
 * padding. Because the class is a composable function object, callers invoke an instance like a
 * composable lambda.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLLabelCell

/**
 * formName is shown exactly as passed, so an empty name leaves the cell body blank.
 */
internal class InspectionDetailsFormHeader(
    private val formName: String
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FLLabelCell(
            label = stringResource(R.string.inspection_details_form),
            startPadding = 0.dp
        ) {
            Text(text = formName)
        }
    }
}
