/*
 * Holds fixed composable lambdas for the add-part-to-work-order form: short text pieces, and
 * sample FormContent screens that each wrap a UiState.Form with a different FormState. Each screen
 * reads its colours from ThemeColorsProvider at composition. lambda3 uses lambda2 as its content,
 * so editing lambda2 changes both.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColorsProvider
import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixColor

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsFormContent {
    /**
     * Wraps the not-selected work order text in StyledText.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            StyledText(stringResource(R.string.add_part_wo_view_wo_card_not_selected))
        }

    internal val lambda2: @Composable () -> Unit =
        {
            StyledText(stringResource(R.string.add_part_wo_view_wo_card_none_available))
        }

    /**
     * Gets lambda2 as its Field content, so the field under the work order card label shows the
     * none-available text.
     */
    internal val lambda3: @Composable () -> Unit =
        {
            Field(
                stringResource(R.string.add_part_wo_view_wo_card_label),
                content = lambda2,
            )
        }

    /**
     * The RowScope receiver lets this fill a row slot. Its colour is read from LocalNorletixColor
     * when it composes.
     */
    internal val lambda4: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.ok_plain_text), color = LocalNorletixColor.current.lightMode900)
        }

    /**
     * Uses the default UiState.Form, so the state comes from the constructor defaults.
     */
    internal val lambda5: @Composable () -> Unit =
        {
            val uiState = UiState.Form()
            FormContent(uiState, uiLibraryColor = ThemeColorsProvider.localColors.current)
        }

    internal val lambda6: @Composable () -> Unit =
        {
            val uiState = UiState.Form(formState = FormState.NoneAvailable)
            FormContent(uiState, uiLibraryColor = ThemeColorsProvider.localColors.current)
        }

    /**
     * Builds a Static form with the third flag true and the last argument null.
     */
    internal val lambda7: @Composable () -> Unit =
        {
            val partToAdd = FormState.Static("123", "\$", true, "A Service Task", 1499, 2.0, 29.98, null)
            val uiState = UiState.Form(formState = partToAdd)
            FormContent(uiState, uiLibraryColor = ThemeColorsProvider.localColors.current)
        }

    /**
     * Uses the same values as lambda7, except the third flag and the last argument are both false.
     */
    internal val lambda8: @Composable () -> Unit =
        {
            val partToAdd = FormState.Static("123", "\$", false, "A Service Task", 1499, 2.0, 29.98, false)
            val uiState = UiState.Form(formState = partToAdd)
            FormContent(uiState, uiLibraryColor = ThemeColorsProvider.localColors.current)
        }

}
