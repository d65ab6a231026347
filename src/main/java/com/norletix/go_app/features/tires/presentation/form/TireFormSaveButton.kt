/*
 * Draws the form's Save button inside a row. A click sends the Save event. The button is enabled
 * only while the state allows saving and nothing is loading.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

class TireFormSaveButton(
    private val state: TireFormScreenContract.State,
    private val onEvent: (TireFormScreenContract.Event) -> Unit
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Enabled is recomputed from state on each recomposition. For example, saveButtonEnabled
        // true with isLoading true still disables the button.
        FLButton(
            modifier = Modifier.padding(end = 16.dp),
            text = stringResource(R.string.save_plain_text),
            onClick = { onEvent(TireFormScreenContract.Event.Save) },
            enabled = state.saveButtonEnabled && !state.isLoading,
            shape = RoundedCornerShape(32.dp),
            height = 36.dp,
            buttonColor = NorletixTheme.color.green.core
        )
    }
}
