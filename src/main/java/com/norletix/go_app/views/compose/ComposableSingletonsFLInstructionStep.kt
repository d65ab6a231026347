/*
 * Stores one composable lambda that stacks two FLInstructionStep entries, steps 2 and 3 of the
 * shop services instructions. They sit in a top-aligned, start-aligned column on a white
 * background. Titles and details are read with stringResource, so the shown text follows the app's
 * resources for the current configuration.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLInstructionStep {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.background(NorletixTheme.color.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this first step gets 24dp bottom padding, which spaces it from step 3.
                // stepCount is passed as a literal, not derived from the step's position in the
                // column.
                FLInstructionStep(
                    modifier = Modifier.padding(bottom = 24.dp),
                    stepCount = 2,
                    title = stringResource(id = R.string.fragment_shop_services_instructions_step_2_title),
                    details = stringResource(id = R.string.fragment_shop_services_instructions_step_2_details)
                )
                // This is the last entry, so it gets no bottom padding.
                FLInstructionStep(
                    stepCount = 3,
                    title = stringResource(id = R.string.fragment_shop_services_instructions_step_3_title),
                    details = stringResource(id = R.string.fragment_shop_services_instructions_step_3_details)
                )
            }
        }

}
