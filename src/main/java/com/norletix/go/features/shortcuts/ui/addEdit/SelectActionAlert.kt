/*
 * Shows a modal dialog in which the user picks one record route from a list and then confirms it.
 * SelectActionAlert wraps SelectActionAlertContent in a dialog. The content keeps the pending
 * choice in local remembered state. Each ActionItem row replaces that choice when tapped, and only
 * the confirm button passes the choice to onSelect. Two previews render the dialog, one with an
 * initial selection and one without.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.norletix.go.common.ui.R
import com.norletix.go.features.shortcuts.ui.key
import com.norletix.go.features.shortcuts.ui.title
import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.MeterEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import divider.HorizontalDivider as horizontalDivider
import app.theme.ThemeSchemes.AppTheme
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * The opt-in is needed because BasicAlertDialog is marked experimental in Material 3; the dialog's
 * only job is to host the content and forward its confirmed choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SelectActionAlert(
    list: List<RecordRoute>,
    selected: RecordRoute? = null,
    onSelect: (RecordRoute) -> Unit,
) {
    // The dialog can only be closed by selecting an action.
    BasicAlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        SelectActionAlertContent(
            list = list,
            selected = selected,
            onSelect = { newSelection -> onSelect(newSelection) },
        )
    }
}

@Composable
internal fun SelectActionAlertContent(
    list: List<RecordRoute>,
    selected: RecordRoute?,
    onSelect: (RecordRoute) -> Unit,
) {
    // The remember call has no key, so `selected` seeds the state only on first composition, and
    // later changes to that parameter are ignored while the content stays composed. Row taps
    // change only this local value, and the caller hears about a choice only through the confirm
    // button.
    var currentSelection by remember { mutableStateOf(selected) }

    Column(
        modifier = Modifier.background(ThemeAccessor.colors.fills.background.default.paper),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.shortcuts),
            modifier = Modifier.padding(Spacing2.twentyFour),
            style = ThemeAccessor.typography.copy.copy(fontSize = 24.sp, lineHeight = 32.sp),
            color = ThemeAccessor.colors.text.copy.ink,
        )
        horizontalDivider(Modifier)
        // Rows are drawn in list order with no de-duplication. A row counts as checked when its
        // key equals the current choice's key, not when it is the same object, so if two entries
        // share a key, tapping either marks both as checked.
        list.forEach { item ->
            ActionItem(
                item = item,
                checked = currentSelection?.key == item.key,
                onClick = {
                    currentSelection = item
                },
            )
        }
        horizontalDivider(Modifier)
        // The button stays disabled until some row has been tapped, and the let guard keeps a null
        // choice from ever reaching onSelect. Together with the non-dismissable dialog, this means
        // the dialog can only end with a real route.
        TextButton(
            enabled = currentSelection != null,
            onClick = {
                currentSelection?.let { onSelect.invoke(it) }
            },
            modifier = Modifier.align(Alignment.End).padding(Spacing2.twentyFour),
        ) {
            Text(
                text = stringResource(R.string.select),
                style = ThemeAccessor.typography.metaMediumAlt,
                color = if (currentSelection != null) {
                    ThemeAccessor.colors.text.button.link.primary
                } else {
                    ThemeAccessor.colors.text.copy.inactive
                },
            )
        }
    }
}

/**
 * The parameter accepts any DeepLinkRoute, not only a RecordRoute, because it only reads the
 * route's title.
 */
@Composable
internal fun ActionItem(
    item: DeepLinkRoute,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Placing clickable before padding puts the padded area inside the touch target. The
    // RadioButton calls the same onClick, so tapping the circle or the rest of the row has the
    // same effect.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(Spacing2.sixteen),
        horizontalArrangement = Arrangement.spacedBy(Spacing2.sixteen),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = checked,
            onClick = { onClick.invoke() },
            modifier = Modifier.size(IconSpacing.twentyFour),
            colors = RadioButtonDefaults.colors(
                selectedColor = ThemeAccessor.colors.roles.brand,
                unselectedColor = ThemeAccessor.colors.roles.mediumGray,
            ),
        )
        Text(
            text = item.title.asString(),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.copy.ink,
        )
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SelectActionAlertPreview() {
    // No selection is passed here, so the Select button renders disabled and no row is checked.
    val list = listOf<RecordRoute>(
        FuelEntryRoute(),
        FuelEntryRoute(),
        InspectionRoute(),
        WorkOrderRoute(),
    )
    // The theme follows the device setting, so the night-mode preview renders with dark colours.
    AppTheme(
        darkTheme = isSystemInDarkTheme(),
    ) {
        SelectActionAlert(list = list, onSelect = {})
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SelectedActionAlertPreview() {
    // The same instance is placed in the list and passed as `selected`, so its row renders checked
    // and the Select button renders enabled.
    val selected = InspectionRoute()
    val list = listOf<RecordRoute>(
        FuelEntryRoute(),
        MeterEntryRoute(),
        selected,
        WorkOrderRoute(),
    )
    AppTheme(
        darkTheme = isSystemInDarkTheme(),
    ) {
        SelectActionAlert(list, selected, {})
    }
}
