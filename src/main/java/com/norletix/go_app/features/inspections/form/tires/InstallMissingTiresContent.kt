/*
 * Shows a prompt that lists the tire positions lacking a tire and offers to create them. The class
 * holds the missing positions, the screen state, a width flag and an event callback, and invoke
 * draws everything from them: a title, a count message, one bullet per position, then the buttons.
 * The main button sends CreateMissingTires. A "Not now" button sends
 * DismissInstallMissingTiresAlert and is drawn only when state.showNotNowButton is true. Compact
 * width stacks the buttons at full width, and wider layouts place them side by side.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.theme.NorletixTheme

/**
 * The list supplies both the count in the message and the bullet lines, so an empty list shows a
 * count of zero and no bullets.
 */
class InstallMissingTiresContent(
    private val missingPositions: List<TirePosition>,
    private val state: TiresInspectionItemContract.State,
    private val isCompactWidth: Boolean,
    private val onEvent: (TiresInspectionItemContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.install_missing_tires_title),
                style = NorletixTheme.typography.callout1,
                color = NorletixTheme.color.gray.gray900
            )

            // The list size fills the message placeholder, so three positions pass 3. The
            // formatted string is then passed through applyPreferences with the state's
            // preferences.
            Text(
                text = stringResource(R.string.install_missing_tires_msg, missingPositions.size).applyPreferences(state.preferences),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray900
            )

            Spacer(Modifier.height(16.dp))

            // Bullets follow list order and show each position's name with its abbreviation in
            // parentheses. Duplicate entries are printed twice.
            missingPositions.forEach { position ->
                Text(
                    text = "• ${position.name} (${position.abbreviatedName})",
                    style = NorletixTheme.typography.body2,
                    color = NorletixTheme.color.gray.gray900
                )
            }

            Spacer(Modifier.height(16.dp))

            // The flag only picks the arrangement. Both branches send the same two events under
            // the same showNotNowButton condition.
            if (isCompactWidth) {
                Column {
                    // The create button comes first here and reuses the title string as its label,
                    // clipped to one line.
                    OutlinedButton(
                        onClick = { onEvent(TiresInspectionItemContract.Event.CreateMissingTires) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.outlinedButtonColors(containerColor = NorletixTheme.color.black)
                    ) {
                        Text(
                            text = stringResource(R.string.install_missing_tires_title),
                            maxLines = 1
                        )
                    }
                    if (state.showNotNowButton) {
                        // The 8dp gap sits inside the condition, so no empty space is left under
                        // the create button when "Not now" is hidden.
                        Spacer(Modifier.height(8.dp))
                        OutlinedButton(
                            onClick = { onEvent(TiresInspectionItemContract.Event.DismissInstallMissingTiresAlert) },
                            modifier = Modifier.fillMaxWidth(),
                            border = BorderStroke(1.dp, NorletixTheme.color.gray.gray600)
                        ) {
                            Text(
                                text = stringResource(R.string.not_now),
                                maxLines = 1
                            )
                        }
                    }
                }
            } else {
                Row {
                    // Buttons side by side when the width is not compact
                    if (state.showNotNowButton) {
                        // In the row the order is reversed: "Not now" is on the left and the
                        // create button is on the right.
                        OutlinedButton(
                            onClick = { onEvent(TiresInspectionItemContract.Event.DismissInstallMissingTiresAlert) },
                            modifier = Modifier.weight(1f),
                            border = BorderStroke(1.dp, NorletixTheme.color.gray.gray600)
                        ) {
                            Text(
                                text = stringResource(R.string.not_now),
                                maxLines = 1,
                                style = NorletixTheme.typography.body2,
                                color = NorletixTheme.color.gray.gray900
                            )
                        }
                        // The gap is added only together with "Not now", which keeps the create
                        // button flush with the row's start when it stands alone.
                        Spacer(Modifier.width(8.dp))
                    }

                    OutlinedButton(
                        onClick = { onEvent(TiresInspectionItemContract.Event.CreateMissingTires) },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(containerColor = NorletixTheme.color.black)
                    ) {
                        Text(
                            text = stringResource(R.string.install_missing_tires_title),
                            maxLines = 1,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray900
                        )
                    }
                }
            }
        }
    }
}
