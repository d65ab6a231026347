/*
 * Draws a padded row that pairs a hint about installing several tires with a green install button.
 * The button's label carries the number of selected positions. The row reads state only to count
 * selectedPositions. Tapping the button sends the InstallTires event through the supplied onEvent
 * callback, so the screen's event handler decides what installing means. It is invoked from a
 * column and lays its children out horizontally with space between them, centred vertically.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.materialButton
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class InstalledTiresActionRow(
    private val uiLibraryColor: ThemeColors,
    private val onEvent: (InstalledTiresScreenContract.Event) -> Unit,
    private val state: InstalledTiresScreenContract.State,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.Companion.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is the only weighted child, so weight 0.5f still gives it all the width
            // left after the spacer and button are measured. maxLines = 2 caps its height when
            // that width is narrow.
            Text(
                text = stringResource(R.string.install_multiple_tires_msg),
                modifier = Modifier.Companion.weight(0.5f),
                color = uiLibraryColor.text.copy.ink,
                maxLines = 2,
                style = NorletixTheme.typography.body2,
            )
            // Keeps the hint text from touching the button when the text fills its share of the
            // row.
            Spacer(modifier = Modifier.Companion.width(8.dp))
            // remember keyed on onEvent reuses the same click lambda across recompositions until
            // the callback itself changes. The label formats selectedPositions.size into
            // install_tires_action, so three selected positions pass 3 to the string.
            materialButton(
                onClick = remember(onEvent) { { onEvent(InstalledTiresScreenContract.Event.InstallTires) } },
                modifier = Modifier.Companion.height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = uiLibraryColor.fills.brandGreen),
                content = {
                    Text(
                        text = stringResource(R.string.install_tires_action, state.selectedPositions.size),
                        color = NorletixTheme.color.alwaysWhite,
                        style = NorletixTheme.typography.callout2,
                    )
                },
            )
        }
    }
}
