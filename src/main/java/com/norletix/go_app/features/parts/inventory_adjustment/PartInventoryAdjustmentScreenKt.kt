/*
 * Builds the part inventory adjustment form in Compose and ties it to
 * PartInventoryAdjustmentViewModel. The screen observes the view model's LiveData state and draws
 * a top bar. When the state is Display, it also draws the form body under a loading overlay.
 * PartInventoryAdjustmentContent holds no state of its own: it renders a Display state and turns
 * each user action into a PartInventoryAdjustmentEvent handed to onEvent, so shown values change
 * only when a new state comes back. A local flag shows a discard dialog whose confirm button sends
 * NavigateBack.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.R
import com.norletix.go_app.models.getSanitizedError
import com.norletix.go_app.views.compose.BulletedList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLLabelCell
import com.norletix.go_app.views.compose.LoadingIndicator
import com.norletix.go_app.views.compose.Stepper
import app.theme.ThemeAccessor
import app.theme.ThemeSchemes
import androidx.compose.runtime.State
import java.util.Locale

/**
 * ExperimentalMaterial3Api is opted into because TopAppBar is used here. Nothing is drawn in the
 * body until the view model has published a Display state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartInventoryAdjustmentScreen(viewModel: PartInventoryAdjustmentViewModel = viewModel()) {
    // observeAsState is called without an initial value, so the holder yields null until the
    // LiveData first emits.
    val stateHolder = viewModel.state.observeAsState()
    val state by stateHolder
    // The state is null until the first value; the save action treats that as not savable.
    @Suppress("UNCHECKED_CAST")
    val topBarState = stateHolder as State<PartInventoryAdjustmentState>
    // remember keeps the dialog flag across recompositions only, so an open dialog closes if the
    // screen is recreated.
    val showConfirmation = remember {
        mutableStateOf(false)
    }
    // A null state or any non-Display state counts as unedited. The back icon then has no unsaved
    // changes to guard.
    val hasBeenEdited =
        (state as? PartInventoryAdjustmentState.Display)?.hasBeenEdited ?: false

    // Tapping outside the dialog and pressing cancel both just lower the flag. Only the confirm
    // button goes on to send NavigateBack, which leaves without saving.
    if (showConfirmation.value) {
        AlertDialog(
            onDismissRequest = {
                showConfirmation.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    showConfirmation.value = false
                    viewModel.onEvent(PartInventoryAdjustmentEvent.NavigateBack())
                }) { Text(stringResource(id = R.string.form_discard_changes_button)) }
            },
            dismissButton = {
                TextButton(onClick = { showConfirmation.value = false }) {
                    Text(stringResource(id = R.string.form_cancel_button))
                }
            },
            title = {
                Text(stringResource(id = R.string.form_discard_confirm_title))
            },
            text = {
                Text(stringResource(id = R.string.form_discard_confirm_message))
            }
        )
    }
    // WindowInsets(bottom = 0.dp) sets every side to zero, so innerPadding carries only the top
    // bar's height. consumeWindowInsets then marks that padding as used, so inset-aware children
    // don't add it a second time.
    Scaffold(
        topBar = {
            TopAppBar(
                title = partInventoryAdjustmentScreenLambda5,
                // With unsaved edits the back icon raises showConfirmation instead of leaving.
                navigationIcon = { PartInventoryAdjustmentNavigationIcon(hasBeenEdited, viewModel, showConfirmation)() },
                actions = { PartInventoryAdjustmentTopBarActions(viewModel, topBarState)(this) }
            )
        },
        contentWindowInsets = WindowInsets(bottom = 0.dp),
    ) { innerPadding ->
        Box(
            Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
        ) {
            (state as? PartInventoryAdjustmentState.Display)?.let { displayState ->
                LoadingIndicator(
                    showProgress = displayState.isLoading,
                    color = ThemeAccessor.colors.fills.tint.brand,
                    content = { PartInventoryAdjustmentBody(displayState, viewModel)() },
                )
            }

        }
    }

}

/**
 * Takes the state and callback as parameters, which lets previews render it with a hand-built
 * state. The default onEvent ignores every event, so controls shown that way never change.
 */
@Composable
fun PartInventoryAdjustmentContent(
    state: PartInventoryAdjustmentState.Display,
    onEvent: (PartInventoryAdjustmentEvent) -> Unit = {},
    locale: Locale = Locale.getDefault(),
) {
    // The same focus manager goes to the quantity card and the comment field, so both work on one
    // focus chain.
    val focusManager = LocalFocusManager.current
    // The whole form scrolls as one. The scroll state is remembered, so the position survives
    // recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.fills.background.default.paper)
            .instrumentModifierVerticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {

            // Only errors filed under the "base" key are listed here, in the error color. If
            // errors is null or has nothing for that key, no list is drawn and the first label
            // moves up.
            state.errors?.getSanitizedError("base")?.let { errors ->
                BulletedList(
                    errors,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    textStyle = ThemeAccessor.typography.metaMedium.copy(color = ThemeAccessor.colors.roles.error)
                )
            }

            CardLabel(text = stringResource(R.string.part_inventory_adjustment_title_total_stepper), modifier = Modifier.padding(bottom = 12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            ) {
                // The stepper shows state.total and reports each new value as UpdateTotal rather
                // than storing it. A step from 3.0 appears on screen only once the view model
                // publishes a state with the new total, and in the previews the no-op onEvent
                // leaves it at 3.0.
                Stepper(
                    value = state.total,
                    onValueChange = { onEvent(PartInventoryAdjustmentEvent.UpdateTotal(it)) },
                    label = stringResource(R.string.part_inventory_adjustment_total_stepper_qty_label),
                    iconColor = ThemeAccessor.colors.roles.brand,
                    textStyle = ThemeAccessor.typography.featureHeading.copy(color = ThemeAccessor.colors.text.copy.ink),
                    labelStyle = ThemeAccessor.typography.metaMedium.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper),
                )
            }

            // The top padding of 16.dp keeps this label apart from the total card above. That card
            // has no bottom padding of its own.
            CardLabel(text = stringResource(R.string.part_inventory_adjustment_title_quantity_stepper), modifier = Modifier.padding(top = 16.dp, bottom = 12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            ) {
                // The locale is passed through, so the card can format its numbers for the region.
                // The previews use Locale.UK and Locale.US.
                PartInventoryAdjustmentCardContent(
                    state,
                    onEvent,
                    focusManager,
                    locale
                )
            }

            Card(
                modifier = Modifier.padding(top = 16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard)
            ) {
                Column {
                    // Taps reach the view model through the clickable modifier, which sends
                    // SelectReason. This works even though the cell is built with enabled = false.
                    // Its trailing slot holds PartInventoryAdjustmentReasonError for the current
                    // state.
                    FLLabelCell(
                        label = stringResource(R.string.part_inventory_adjustment_title_reason),
                        modifier = Modifier.clickable { onEvent(PartInventoryAdjustmentEvent.SelectReason()) },
                        labelColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        valueColor = ThemeAccessor.colors.roles.error,
                        enabled = false,
                        showChevron = true,
                    ) {
                        PartInventoryAdjustmentReasonError(state)
                    }
                    // The divider uses the default stroke color between the reason and comment
                    // rows.
                    FLDivider(color = ThemeAccessor.colors.stroke.default)
                    FLLabelCell(
                        label = stringResource(R.string.part_inventory_adjustment_title_comment),
                        labelColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        valueColor = ThemeAccessor.colors.roles.error,
                        enabled = false,
                    ) {
                        // The helper returns a composable that is invoked at once. It gets the
                        // shared focus manager and onEvent, so comment edits go back as events
                        // like every other field.
                        PartInventoryAdjustmentCommentField(state, focusManager, onEvent)()
                    }
                }
            }
        }
    }
}

/**
 * Text with the form's label defaults, metaMedium in ink. Callers here set only text and modifier.
 */
@Composable
private fun CardLabel(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = ThemeAccessor.typography.metaMedium,
    color: Color = ThemeAccessor.colors.text.copy.ink
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style
    )
}

/**
 * The form has been edited here: the total drops from 5.0 to 3.0, with unit cost shown. The theme
 * follows isSystemInDarkTheme, which the night uiMode makes true.
 */
@Preview(name = "Advanced", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewAdvanced() {
    // No onEvent is passed, so taps and stepper changes in this preview are dropped and the edited
    // state stays fixed.
    ThemeSchemes.AppTheme(isSystemInDarkTheme()) {
        PartInventoryAdjustmentContent(
            PartInventoryAdjustmentState.DisplayAdvanced(
                total = 3.0,
                adjustment = -2.0,
                hasBeenEdited = true,
                displayUnitCost = true,
            ),
            locale = Locale.UK,
        )
    }
}

/**
 * This shows the empty case: zero totals and US formatting.
 */
@Preview(name = "Static", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewStatic() {
    // As in the other preview, the default onEvent discards events, so the stepper stays at 0.0.
    ThemeSchemes.AppTheme(isSystemInDarkTheme()) {
        PartInventoryAdjustmentContent(
            PartInventoryAdjustmentState.DisplayStatic(
                total = 0.0,
            ),
            locale = Locale.US,
        )
    }
}
