/*
 * Shows the labs settings screen as a lazy column built from LabsContract.State and sends every
 * switch change back through onEvent. A participation switch appears only when
 * state.showProgramToggle is true, and one card per feature appears only when state.programEnabled
 * is true. Flipping the participation switch emits ToggleProgram, and flipping a feature emits
 * UpdateFeature with that feature's key. The caller is expected to update the state in response.
 * Fixed items from ComposableSingletonsLabsScreen open and close the list, and another is added
 * when the feature list is empty.
 */
package com.norletix.go_app.features.settings.labs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor
import app.ui.label.LabelSwitchListItem
import switches.LabelSwitchState
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.R
import ui.featurecard.FeatureCard

@Composable
fun LabsScreen(
    modifier: Modifier,
    state: LabsContract.State,
    onEvent: (LabsContract.Event) -> Unit
) {
    // Local copy so the switch reflects the tap immediately, before the state round-trips
    var programEnabledLocalValue by remember(state.programEnabled) { mutableStateOf(state.programEnabled) }

    // Background comes before padding, so the fill covers the full width while the rows are inset
    // by sixteen on each side.
    Material3LazyColumnCsWrapper(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.fills.background.default.clipboard)
            .padding(horizontal = Spacing2.sixteen),
    ) {
        item {
            // This is always the first row, whatever the state holds.
            ComposableSingletonsLabsScreen.lambda1(this)
        }

        // The switch and its background read the local copy, reseeded from state.programEnabled by
        // remember whenever that value changes, and otherwise kept across recompositions.
        if (state.showProgramToggle) {
            item {
                // The spacer sets this row sixteen below the row above it.
                Spacer(modifier = Modifier.height(Spacing2.sixteen))
                LabelSwitchListItem(
                    label = stringResource(R.string.fragment_settings_go_labs_participate),
                    switch = LabelSwitchState(
                        enabled = true,
                        checked = programEnabledLocalValue,
                        onCheckedChange = { newValue ->
                            programEnabledLocalValue = newValue
                            onEvent(LabsContract.Event.ToggleProgram(newValue))
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (programEnabledLocalValue) {
                                // The row is brand-tinted while the local value is on and
                                // paper-coloured while it is off.
                                ThemeAccessor.colors.fills.tint.brand
                            } else {
                                ThemeAccessor.colors.fills.background.default.paper
                            },
                            shape = RoundedCornerShape(CornerRadius.twentyFour),
                        )
                )
            }
        }

        // This reads the state and not the local copy. If state.programEnabled is false and the
        // user turns the switch on, the switch shows on but no cards appear until the state itself
        // becomes true.
        if (state.programEnabled) {
            state.features.forEach { feature ->
                item {
                    Spacer(modifier = Modifier.height(Spacing2.sixteen))
                    // The title falls back to feature.name when it is null, and the description
                    // falls back to an empty string. The image is drawn only when one is set. The
                    // checked value comes straight from feature.isEnabled with no local copy, so
                    // the switch moves only after the state is updated.
                    FeatureCard(
                        label = feature.title?.let { stringResource(id = it) } ?: feature.name,
                        description = feature.description?.let { stringResource(id = it) } ?: "",
                        switchHelper = LabelSwitchState(
                            enabled = true,
                            checked = feature.isEnabled,
                            onCheckedChange = { isChecked ->
                                onEvent(LabsContract.Event.UpdateFeature(feature.key, isChecked))
                            }
                        ),
                        content = {
                            feature.image?.let { image ->
                                Image(
                                    painter = painterResource(id = image),
                                    contentDescription = stringResource(id = R.string.cd_image),
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                    )
                }
            }
        }

        // This row depends only on the list being empty, not on programEnabled, so it also appears
        // while the program is off.
        if (state.features.isEmpty()) {
            item {
                ComposableSingletonsLabsScreen.lambda2(this)
            }
        }

        item {
            // This is always the last row.
            ComposableSingletonsLabsScreen.lambda3(this)
        }
    }
}
